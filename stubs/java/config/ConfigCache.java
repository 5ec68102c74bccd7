package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's config cache (not served): holds one snapshot in memory.
 */
public class ConfigCache {
    private volatile ConfigSnapshot snapshot;

    /** The held snapshot, null when none. */
    public Task<ConfigSnapshot> get() {
        return Tasks.forResult(snapshot);
    }

    /** Holds the given snapshot. */
    public Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }
}
