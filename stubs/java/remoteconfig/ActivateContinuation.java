package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigSnapshot;

/**
 * Stand-in for Firebase Remote Config's activate step (not served): makes the fetched values active;
 * true when that changed the active values.
 */
public class ActivateContinuation implements SuccessContinuation<Void, Boolean> {
    private final RemoteConfig remoteConfig;

    public ActivateContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        ConfigSnapshot fetched = ParameterHandler.getConfig(remoteConfig.fetchHandler.fetchedCache);
        ParameterHandler parameters = remoteConfig.parameterHandler;
        if (fetched == null || fetched == ParameterHandler.getConfig(parameters.activatedCache)) {
            return Tasks.forResult(false);
        }
        parameters.activatedCache.put(fetched);
        return Tasks.forResult(true);
    }
}
