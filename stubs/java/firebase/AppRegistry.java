package firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigProvider;

/**
 * Stand-in for the Firebase app registry (not served): the default app, its context and components.
 */
public class AppRegistry {
    private static AppRegistry instance;

    public final Map<Class<?>, Object> components = new HashMap<>();

    private AppRegistry(Context context) {
        components.put(RemoteConfigProvider.class, new RemoteConfigProvider(context));
    }

    public static synchronized void initializeApp(Context context) {
        instance = new AppRegistry(context);
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default AppRegistry is not initialized in this process. Call AppRegistry.initializeApp(Context) first.");
        }
        return instance;
    }

    public void checkNotDeleted() {
        // Nothing deletes an app in this stand-in, so there is nothing to refuse.
    }
}
