package com.lansaria.location.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import com.google.android.gms.internal.ads.ha0;

import config.ConfigSnapshot;
import firebase.AppRegistry;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import remoteconfig.ParameterHandler;
import remoteconfig.RemoteConfig;

/** Job 6: MainActivity's remote config - defaults, settings, fetch and activate, the key in ha0.s. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRemoteConfigTest {

    /** Runs the config's background steps and the main-thread steps between them. */
    public static void flush(Executor executor) throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            executor.execute(done::countDown);
            done.await();
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void launchStoresSettingsFetchesAndActivatesWithinInterval() throws Exception {
        ha0.s = "";
        RemoteConfig config = Robolectric.buildActivity(MainActivity.class).setup().get().remoteConfig;
        flush(config.executor);
        assertEquals("standin-numverify-key", ha0.s);
        assertEquals(3L, config.fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", 0));
        assertEquals("default-numverify-key",
                ParameterHandler.getConfig(config.defaultsCache).entries.getString("numverify_key"));
        ConfigSnapshot fetched = ParameterHandler.getConfig(config.parameterHandler.activatedCache);
        assertSame(fetched, ParameterHandler.getConfig(config.fetchHandler.f));

        // Within the stored 3 s a new launch keeps the held fetch; one held longer is fetched again.
        Robolectric.buildActivity(MainActivity.class).setup();
        flush(config.executor);
        assertSame(fetched, ParameterHandler.getConfig(config.fetchHandler.f));
        ConfigSnapshot old = new ConfigSnapshot(new JSONObject("{numverify_key: 'old'}"),
                new Date(System.currentTimeMillis() - 4000), new JSONArray(), new JSONObject());
        config.fetchHandler.f.c(old);
        Robolectric.buildActivity(MainActivity.class).setup();
        flush(config.executor);
        assertNotSame(old, ParameterHandler.getConfig(config.parameterHandler.activatedCache));
        assertEquals("standin-numverify-key", ha0.s);
    }

    @Test
    public void badDefaultsEntryIsLoggedAndDropped() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<defaultsMap><entry><key>numverify_key</key></entry>"
                + "<entry><key>other</key><value>v</value></entry></defaultsMap>"));
        XmlResourceParser xml = (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> method.invoke(parser, args));
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        AppRegistry.initializeApp(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public XmlResourceParser getXml(int id) {
                        return xml;
                    }
                };
            }
        });
        RemoteConfig config = Robolectric.buildActivity(MainActivity.class).setup().get().remoteConfig;
        assertEquals("{\"other\":\"v\"}", ParameterHandler.getConfig(config.defaultsCache).entries.toString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseRemoteConfig").stream()
                .anyMatch(log -> log.msg.contains("invalid key and/or value")));
    }
}
