package com.oppo.mobad.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.device.DeviceBuildInfo;
import com.oppo.cmn.third.stats.StatsReporter;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.interapi.ad.RewardVideoAdController;
import com.oppo.mobad.receiver.SystemBR;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Install tracking: the install broadcast, through SystemBR and SystemEventDispatcher, to the ad cached for that package. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> rewards = Collections.synchronizedList(new ArrayList<Object>());

    @After
    public void tearDown() {
        AdCacheManager.getInstance(app).release();
    }

    /** The system's install broadcast for pkg (its actions and data scheme are hidden strings). */
    private void installed(String pkg) {
        new SystemBR().onReceive(app, new Intent(XorCodec.decode("", ""), Uri.fromParts(XorCodec.decode("", ""), pkg, null)));
    }

    /** Waits until the dispatcher's thread has handled every broadcast sent so far. */
    private static void drain() throws InterruptedException {
        final String marker = "drain";
        final CountDownLatch done = new CountDownLatch(1);
        SystemEventDispatcher dispatcher = SystemEventDispatcher.getInstance();
        int id = dispatcher.addCallback(args -> {
            if (args[0] == marker) {
                done.countDown();
            }
        });
        dispatcher.dispatch(0, marker);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        dispatcher.removeCallback(id);
    }

    /** The event ids of the stats records written so far, once there are count of them. */
    private List<String> awaitRecords(int count) throws Exception {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < 250 && ids.size() < count; i++) {
            Thread.sleep(20);
            ids.clear();
            File[] files = app.getFilesDir().listFiles();
            try {
                for (File f : files != null ? files : new File[0]) {
                    for (String line : Files.readAllLines(f.toPath())) {
                        ids.add(new JSONObject(line).getString("eventId"));
                    }
                }
            } catch (JSONException e) {
                ids.clear(); // a record still being written: read again
            }
        }
        return ids;
    }

    @Test
    public void installOfCachedPackageReportsClickAndTellsTheController() throws Exception {
        // Interapi init does these after its permission checks, which the hidden permission names stop.
        StatsReporter.init2(app, DeviceBuildInfo.getBrand());
        AdCacheManager cache = AdCacheManager.getInstance(app);
        cache.init();
        IRewardVideoAdListener listener = (IRewardVideoAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IRewardVideoAdListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onReward")) {
                        rewards.add(((Object[]) args[0])[0]);
                    }
                    return null;
                });
        RewardVideoAdController controller = new RewardVideoAdController(app, "slot-reward", listener);
        MaterialData material = new MaterialData();
        material.setAppPackage("com.example.game");
        material.setTransparent("install-click");
        AdItemData item = new AdItemData();
        item.setMaterials(Collections.singletonList(material));
        item.setRewardScene(2);
        // As downloadWithChannel registers it once the store router took the download (with the router's hidden
        // strings, IntentRouter.canHandle is false and the click path never gets here).
        cache.registerAd("slot-reward", "com.example.game", controller, item);

        // Another package does nothing; the cached one is reported as a click.
        installed("com.example.other");
        installed("com.example.game");
        drain();
        assertEquals(Collections.singletonList("install-click"), awaitRecords(1));
        // The activity service is asked for under a hidden name, so the app is never in the foreground: the ad leaves
        // the cache before the deep-link notice runs, and the controller hears nothing.
        ShadowLooper.idleMainLooper();
        assertTrue(rewards.isEmpty());

        // With the host answering under that name and the app on top, the controller gets handleDeepLink:
        // reward scene 2 rewards the installed package.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, "Top");
        Shadows.shadowOf(am).setTasks(Collections.singletonList(top));
        Shadows.shadowOf(app).setSystemService(XorCodec.decode("", ""), am);
        cache.registerAd("slot-reward", "com.example.game", controller, item);
        installed("com.example.game");
        drain();
        assertEquals(Arrays.asList("install-click", "install-click"), awaitRecords(2));
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("com.example.game"), rewards);
    }
}
