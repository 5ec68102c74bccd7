package remoteconfig;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import config.ConfigCache;
import config.ConfigSnapshot;

/**
 * Stand-in for Firebase Remote Config's parameter lookup (not served): active and default values,
 * and the listeners told of active values.
 */
public class ParameterHandler {
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache defaultsCache;
    public final Set<BiConsumer<String, ConfigSnapshot>> listeners = new HashSet<>();
    public final Executor executor;

    ParameterHandler(ConfigCache defaultsCache, Executor executor) {
        this.defaultsCache = defaultsCache;
        this.executor = executor;
    }

    public static ConfigSnapshot getConfig(ConfigCache cache) {
        return cache.get().getResult();
    }
}
