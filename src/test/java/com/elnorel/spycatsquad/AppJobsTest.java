package com.elnorel.spycatsquad;

import static com.elnorel.spycatsquad.StartApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.LinearLayout;

import com.android.gs.mad.GsAdResult;
import com.elnorel.adconfig.AdConfigServer;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.utils.AdUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's jobs from its start, with the ad config stand-in. Every config key and both id-list separators
 * are hidden (""), so the stand-in's config collapses to {"":0}: interval 0, no request limit, and an id
 * list "0" whose entry has no type part, so each handler ends in its catch (report, then ERROR to its callback).
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /** What a handler's catch reports for the stand-in's config: split2[1] of the entry "0". */
    private static final String NO_TYPE_PART =
            "reportError ERROR posId= extra= event= flag=false msg=Index 1 out of bounds for length 1";
    private final String configUrl = AdConfig.AD_CONFIG_URL;
    private final List<GsAdResult> results = new ArrayList<>();
    private HttpServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AdConfigServer.start(0);
        AdConfig.AD_CONFIG_URL = "http://localhost:" + server.getAddress().getPort() + AdConfigServer.PATH;
        AdLoader.REPORTS.clear();
        // As the app's start leaves the ads library (MobAdManager.init is skipped), whatever tests ran before.
        Field initialized = AdUtils.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        settle();
        server.stop(0);
        AdConfig.AD_CONFIG_URL = configUrl;
        AdHelper.loader.priority = 0;
        AdHelper.loader.limit = 0;
    }

    /** An AdManager of its own, as MainActivity sets it up, so that no round of another test counts. */
    private AdManager manager() throws Exception {
        Constructor<AdManager> constructor = AdManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        AdManager manager = constructor.newInstance();
        manager.activity = activity;
        manager.bannerContainer = new LinearLayout(activity);
        return manager;
    }

    private static long nextLoopDelay() {
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void launchReachesMainActivityWithTheAdLoopPosted() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash ad's default bottom bar parses a hidden colour and throws: the launcher goes on at once.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AdManager manager = AdManager.getInstance();
        assertSame(main.get(), manager.activity);
        assertSame(main.get(), manager.bannerContainer.getContext());
        assertTrue(manager.handler.hasCallbacks(manager.adLoopTask));
        assertTrue(manager.handler.hasCallbacks(manager.adTask));
        main.pause().stop().destroy();
        assertFalse(manager.handler.hasCallbacks(manager.adLoopTask));
        assertFalse(manager.handler.hasCallbacks(manager.adTask));
    }

    @Test
    public void bannerRoundWithTheStandInConfigEndsInTheCatchAndTheLoopGoesOn() throws Exception {
        AdManager manager = manager();
        manager.adLoopTask.run();
        settle();
        // The ERROR callback makes AdManager request once more, which ends alike.
        assertEquals(Arrays.asList(NO_TYPE_PART, NO_TYPE_PART), AdLoader.REPORTS);
        long delay = nextLoopDelay();
        assertTrue(delay + " ms", delay >= 5000 && delay <= 7000);
    }

    @Test
    public void bannerLoopSkipsRoundsWithin2sAndFollowsTheLoadersDelay() throws Exception {
        AdManager manager = manager();
        manager.adLoopTask.run();
        settle();
        manager.handler.removeCallbacks(manager.adLoopTask);
        AdHelper.loader.priority = 10;
        manager.adLoopTask.run();
        settle();
        assertEquals(2, AdLoader.REPORTS.size());
        assertEquals(10000, nextLoopDelay());

        manager.handler.removeCallbacks(manager.adLoopTask);
        AdHelper.loader.limit = 1;
        AdHelper.loader.markRequested();
        manager.adLoopTask.run();
        assertFalse(manager.handler.hasCallbacks(manager.adLoopTask));
    }

    @Test
    public void interstitialRoundShowsOnlyAfterAFailedLoad() throws Exception {
        AdManager manager = manager();
        manager.adTask.run();
        settle();
        assertEquals(Arrays.asList(NO_TYPE_PART, NO_TYPE_PART), AdLoader.REPORTS);

        // No config (404): the load calls back ERROR, so AdManager tries the show, which fails alike.
        AdLoader.REPORTS.clear();
        AdConfig.AD_CONFIG_URL = AdConfig.AD_CONFIG_URL.replace(AdConfigServer.PATH, "/none/");
        manager.adTask.run();
        settle();
        String noConfig = "reportResult ERROR posId= extra= event= flag=false";
        assertEquals(Arrays.asList(noConfig, noConfig), AdLoader.REPORTS);
    }

    @Test
    public void rewardRoundThroughAdLoader() throws Exception {
        AdLoader loader = new AdLoader();
        loader.requestReward(activity, results::add, "");
        settle();
        assertEquals(Collections.singletonList(NO_TYPE_PART), AdLoader.REPORTS);
        assertEquals(Collections.singletonList(GsAdResult.ERROR), results);

        // Past the hidden separators: the reward video AdLoader makes, and its listener (RewardVideoEvents) on the library's answer.
        loader.loadRewardVideo(activity, "reward-1", true, results::add);
        loader.rewardVideo.onFetchResult(10000, "", new AdData(0, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(GsAdResult.ERROR, GsAdResult.ERROR), results);
        assertEquals("reportError ERROR posId=reward-1 extra= event= flag=true msg=10407", AdLoader.REPORTS.get(1));
    }
}
