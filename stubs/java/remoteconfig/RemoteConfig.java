package remoteconfig;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

import config.ConfigCache;

/**
 * Stand-in for Firebase Remote Config (not served): its caches, fetch handler and background executor.
 */
public class RemoteConfig {
    /**
     * Always Android's serial AsyncTask executor; Firebase's Remote Config is given its executor
     * instead.
     */
    public final Executor executor = AsyncTask.SERIAL_EXECUTOR;
    public final Context context;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigFetchHandler fetchHandler;
    public final ParameterHandler parameterHandler;

    RemoteConfig(Context context) {
        this.context = context;
        fetchHandler = new ConfigFetchHandler(context, executor);
        parameterHandler = new ParameterHandler(defaultsCache, executor);
    }
}
