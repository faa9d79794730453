package com.oppo.mobad.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import org.robolectric.shadows.ShadowPackageManager;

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
        // Releases the singleton cache, so ads registered in one test do not stay for the next.
        AdCacheManager.getInstance(app).release();
    }

    /** The system's install broadcast for pkg (its actions and data scheme are hidden strings). */
    private void installed(String pkg) {
        // Calls SystemBR directly, so no receiver has to be registered with the system.
        new SystemBR().onReceive(app, new Intent(XorCodec.decode("", ""), Uri.fromParts(XorCodec.decode("", ""), pkg, null)));
    }

    /** Waits until the dispatcher's thread has handled every broadcast sent so far. */
    private static void drain() throws InterruptedException {
        final String marker = "drain";
        final CountDownLatch done = new CountDownLatch(1);
        SystemEventDispatcher dispatcher = SystemEventDispatcher.getInstance();
        int id = dispatcher.addCallback(args -> {
            // Compared by reference, so only this exact String object ends the wait, not an equal
            // string from another event.
            if (args[0] == marker) {
                done.countDown();
            }
        });
        // Relies on the dispatcher handling events in the order sent: once the marker is seen,
        // every earlier broadcast is done.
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
            // listFiles gives null when the directory is missing; every file in it is read as
            // stats records.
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

    /** A reward controller whose listener records "name:package" for each reward. */
    private RewardVideoAdController controller(final String name) {
        IRewardVideoAdListener listener = (IRewardVideoAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IRewardVideoAdListener.class}, (proxy, method, args) -> {
                    // Only onReward is recorded; args[0] is its varargs array, whose first element
                    // is the package.
                    if (method.getName().equals("onReward")) {
                        rewards.add(name + ":" + ((Object[]) args[0])[0]);
                    }
                    return null;
                });
        return new RewardVideoAdController(app, "slot-" + name, listener);
    }

    /** A cached ad item for pkg: its click-report id, reward scene and install-complete action. */
    private static AdItemData item(String pkg, String transparent, int rewardScene, int installCompleteAction) {
        MaterialData material = new MaterialData();
        material.setAppPackage(pkg);
        material.setTransparent(transparent);
        material.setInstallCompleteAction(installCompleteAction);
        AdItemData item = new AdItemData();
        item.setMaterials(Collections.singletonList(material));
        item.setRewardScene(rewardScene);
        return item;
    }

    @Test
    public void installOfCachedPackageReportsClickAndTellsTheController() throws Exception {
        // Interapi init does these after its permission checks, which the hidden permission names stop.
        StatsReporter.init2(app, DeviceBuildInfo.getBrand());
        AdCacheManager cache = AdCacheManager.getInstance(app);
        cache.init();
        RewardVideoAdController game = controller("game");
        // As downloadWithChannel registers them once the store router took the download (with the router's hidden
        // strings, IntentRouter.canHandle is false and the click path never gets here).
        cache.registerAd("slot-game", "com.example.game", game, item("com.example.game", "install-click", 2, 0));
        // Another package with scene 3 and action 2 must stay silent: only the game's reward is
        // expected.
        cache.registerAd("slot-other", "com.example.other", controller("other"), item("com.example.other", "other", 3, 2));

        // The cached package is reported as a click. The activity service is asked for under a hidden name, so the app
        // is never in the foreground: the ad leaves the cache after its deep-link notice, which pays reward scene 2.
        installed("com.example.game");
        drain();
        // The event id recorded is the item's transparent value, "install-click".
        assertEquals(Collections.singletonList("install-click"), awaitRecords(1));
        // The reward is delivered through the main looper, so it must be idled first.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("game:com.example.game"), rewards);

        // With the host answering under that name, the app on top and the installed app openable, install-complete
        // action 2 opens it and tells the controller handlePackageLink with its item: reward scene 3 is paid.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, "Top");
        Shadows.shadowOf(am).setTasks(Collections.singletonList(top));
        Shadows.shadowOf(app).setSystemService(XorCodec.decode("", ""), am);
        ComponentName launcher = new ComponentName("com.example.game", "com.example.game.Main");
        ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        rewards.clear();
        // Registered again, because the first install took the ad out of the cache.
        cache.registerAd("slot-game", "com.example.game", game, item("com.example.game", "install-click", 3, 2));
        installed("com.example.game");
        drain();
        // Runs tasks posted up to 2 s ahead, then whatever those tasks posted in turn.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // Exactly one reward, since the list was cleared before this install.
        assertEquals(Collections.singletonList("game:com.example.game"), rewards);
    }
}
