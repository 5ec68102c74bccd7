package config;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's fetch step (not served): unless the held fetch is younger
 * than the minimum interval, reads the stand-in server's values file into the fetched cache.
 */
public class FetchContinuation implements Continuation<ConfigSnapshot, Task<ConfigSnapshot>> {
    private final ConfigFetchHandler fetchHandler;
    private final long minimumFetchInterval;

    public FetchContinuation(ConfigFetchHandler fetchHandler, long minimumFetchInterval) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public Task<ConfigSnapshot> then(Task<ConfigSnapshot> held) throws Exception {
        long now = System.currentTimeMillis();
        ConfigSnapshot last = held.getResult();
        if (last != null && now - last.fetchTime.getTime() < minimumFetchInterval * 1000L) {
            return Tasks.forResult(last);
        }
        try (InputStream in = FetchContinuation.class.getResourceAsStream("/remoteconfig/server_values.json")) {
            JSONObject values = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return fetchHandler.fetchedCache.put(new ConfigSnapshot(values, new Date(now), new JSONArray(), new JSONObject()));
        }
    }
}
