package config;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's config snapshot (not served): parameter values and when
 * they were fetched.
 */
public class ConfigSnapshot {
    public static final Date DEFAULT_DATE = new Date(0L);

    public final JSONObject entries;
    public final Date fetchTime;

    public ConfigSnapshot(JSONObject entries, Date fetchTime, JSONArray abtExperiments, JSONObject personalization)
            throws JSONException {
        this.entries = entries;
        this.fetchTime = fetchTime;
    }
}
