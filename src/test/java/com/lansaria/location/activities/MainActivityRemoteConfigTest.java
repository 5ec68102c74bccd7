/*
 * Checks how launching MainActivity sets up its RemoteConfig: XML defaults, the stored minimum
 * fetch interval, fetch then activate, and the copy of the activated numverify_key into the static
 * ha0.s. flush runs the config executor and the main looper in turn, so chained background and
 * main-thread steps finish before anything is asserted. The first test launches once, then
 * relaunches twice with a held fetched snapshot and checks whether that snapshot is activated or
 * replaced. The second test feeds malformed defaults XML through a proxied parser.
 */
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

/** MainActivity's remote config - defaults, settings, fetch and activate, the key in ha0.s. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRemoteConfigTest {

    /** Runs the config's background steps and the main-thread steps between them. */
    public static void flush(Executor executor) throws InterruptedException {
        // Each round queues a latch countdown and blocks until the executor runs it, then idles
        // the main looper so callbacks posted by background work run. Three rounds leave room for
        // steps that pass back and forth between executor and main thread.
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            executor.execute(done::countDown);
            done.await();
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void launchStoresSettingsFetchesAndActivatesRespectingStoredInterval() throws Exception {
        // ha0.s is static and outlives each test, so it is cleared here and the later check proves
        // this launch wrote it.
        ha0.s = "";
        RemoteConfig config = Robolectric.buildActivity(MainActivity.class).setup().get().remoteConfig;
        flush(config.executor);
        assertEquals("standin-numverify-key", ha0.s);
        // The launch stored 3 s as the minimum fetch interval in the settings prefs.
        assertEquals(3L, config.fetchHandler.settings.prefs.getLong("minimum_fetch_interval_in_seconds", 0));
        // The defaults cache keeps the XML default apart from the fetched value.
        assertEquals("default-numverify-key",
                ParameterHandler.getConfig(config.defaultsCache).entries.getString("numverify_key"));
        ConfigSnapshot fetched = ParameterHandler.getConfig(config.parameterHandler.activatedCache);
        // assertSame proves activation put the very fetched snapshot object into the activated
        // cache.
        assertSame(fetched, ParameterHandler.getConfig(config.fetchHandler.fetchedCache));

        // The stored interval decides: a fetch held 60 s is kept under 3600 s (stored while the
        // executor is held, so this launch reads it), and refetched under 3 s.
        CountDownLatch busy = new CountDownLatch(1);
        // The task parks the executor until busy is counted down. If busy were never released,
        // flush would wait for ever.
        config.executor.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                // Runnable cannot throw a checked exception, so the interrupt is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        });
        // commit() writes synchronously, so the 3600 s value is in prefs before the relaunch reads
        // it.
        config.fetchHandler.settings.prefs.edit().putLong("minimum_fetch_interval_in_seconds", 3600).commit();
        ConfigSnapshot held = hold(config);
        // Later assertions read the first launch's config, so this relaunch must act on the same
        // caches.
        Robolectric.buildActivity(MainActivity.class).setup();
        busy.countDown();
        flush(config.executor);
        // The held snapshot is 60 s old, which is under 3600 s, so it is activated as is and its
        // key reaches ha0.s.
        assertSame(held, ParameterHandler.getConfig(config.parameterHandler.activatedCache));
        assertEquals("held", ha0.s);
        // This time the executor is not parked, so the relaunch reads the 3 s interval. 60 s
        // exceeds 3 s, so a new fetch replaces the held snapshot.
        held = hold(config);
        Robolectric.buildActivity(MainActivity.class).setup();
        flush(config.executor);
        assertNotSame(held, ParameterHandler.getConfig(config.parameterHandler.activatedCache));
        assertEquals("standin-numverify-key", ha0.s);
    }

    /**
     * Puts a snapshot whose fetch time is 60 000 ms ago into the fetched cache and returns it for
     * identity checks. org.json accepts the unquoted key and single quotes.
     */
    private static ConfigSnapshot hold(RemoteConfig config) throws Exception {
        ConfigSnapshot held = new ConfigSnapshot(new JSONObject("{numverify_key: 'held'}"),
                new Date(System.currentTimeMillis() - 60_000), new JSONArray(), new JSONObject());
        config.fetchHandler.fetchedCache.put(held);
        return held;
    }

    @Test
    public void badDefaultsEntryIsLoggedAndDropped() throws Exception {
        // The first entry has a key but no value; the second is complete.
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<defaultsMap><entry><key>numverify_key</key></entry>"
                + "<entry><key>other</key><value>v</value></entry></defaultsMap>"));
        // The proxy forwards every XmlResourceParser call by reflection to the plain pull parser.
        XmlResourceParser xml = (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> method.invoke(parser, args));
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        // The wrapped context returns the proxied parser for any XML resource id, so the defaults
        // read at launch get the inline XML.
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
        // The executor is not flushed, so the defaults must already be cached when setup returns.
        RemoteConfig config = Robolectric.buildActivity(MainActivity.class).setup().get().remoteConfig;
        // Only the complete entry survives.
        assertEquals("{\"other\":\"v\"}", ParameterHandler.getConfig(config.defaultsCache).entries.toString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseRemoteConfig").stream()
                .anyMatch(log -> log.msg.contains("invalid key and/or value")));
    }
}
