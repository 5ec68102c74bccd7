/*
 * setUp launches MainActivity, drains its config work and registers a listener that records each
 * key and snapshot into heard. Each test then replaces the activated or defaults snapshot and
 * calls RemoteConfigListener.onComplete directly with an already finished Task. Listener notices
 * run on the parameter handler's executor, so the tests flush it before reading heard.
 */
package ui;

import static com.lansaria.location.activities.MainActivityRemoteConfigTest.flush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.tasks.Tasks;
import com.lansaria.location.activities.MainActivity;

import config.ConfigSnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.ParameterHandler;

/** RemoteConfigListener: ha0.s from the activated value, else the default, else ""; who is told. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigListenerTest {
    private MainActivity activity;
    private ParameterHandler params;
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        flush(activity.remoteConfig.executor);
        params = activity.remoteConfig.parameterHandler;
        // Each notice appends two items: the key, then the snapshot.
        params.listeners.add((key, config) -> heard.addAll(Arrays.asList(key, config)));
    }

    private static ConfigSnapshot snapshot(String json) throws Exception {
        // The fetch time is DEFAULT_DATE, so no test depends on fetch age.
        return new ConfigSnapshot(new JSONObject(json), ConfigSnapshot.DEFAULT_DATE, new JSONArray(), new JSONObject());
    }

    @Test
    public void activatedValueIsUsedAndListenersAreNotified() throws Exception {
        ConfigSnapshot active = snapshot("{numverify_key: 'active'}");
        params.activatedCache.put(active);
        // A true result means activation changed values.
        new RemoteConfigListener(activity).onComplete(Tasks.forResult(true));
        flush(params.executor);
        assertEquals("active", ha0.s);
        // Exactly one notice, for numverify_key with the activated snapshot.
        assertEquals(Arrays.asList("numverify_key", active), heard);
    }

    @Test
    public void defaultElseEmptyWithoutNotice_failureKeepsValue() throws Exception {
        params.activatedCache.put(snapshot("{}"));
        params.defaultsCache.put(snapshot("{numverify_key: 'fallback'}"));
        // With a false result the activated snapshot lacks the key, so the default is used.
        new RemoteConfigListener(activity).onComplete(Tasks.forResult(false));
        assertEquals("fallback", ha0.s);
        params.defaultsCache.put(snapshot("{}"));
        new RemoteConfigListener(activity).onComplete(Tasks.forResult(false));
        // With neither holding the key, ha0.s becomes empty.
        assertEquals("", ha0.s);
        flush(params.executor);
        // The default and empty cases notify no one.
        assertTrue(heard.isEmpty());

        ha0.s = "kept";
        // A failed task leaves ha0.s as it was.
        new RemoteConfigListener(activity).onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("kept", ha0.s);
    }
}
