package com.elnorel.spycatsquad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.elnorel.adconfig.AdConfigServer;
import com.nearme.game.sdk.GameCenterSDK;
import com.oppo.mobad.utils.AdUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;

/**
 * The start command (README): the app under Robolectric as Android would run it (the Application from the
 * manifest, then the launcher activity, then the activity it opens), with the ad config stand-in on this
 * machine, printing what happened. Its name keeps it out of `mvn test`; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** App time the run lasts after MainActivity opens, in s. */
    static final int RUN_SECONDS = 35;
    private static final PrintStream out = System.out;
    /**
     * Index into AdLoader.REPORTS of the first report not yet printed; showReports moves it
     * forward so each report prints once.
     */
    private int reportsShown;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        out.println("== Application " + app.getClass().getName() + " created: AdManager.init ran");
        gameCentreState();
        out.println("ads library initialised: " + AdUtils.checkInitialized());
        HttpServer server = AdConfigServer.start(new URL(AdConfig.AD_CONFIG_URL).getPort());
        out.println("ad config stand-in on " + AdConfig.AD_CONFIG_URL);
        // Registered after the Application was created, so only the screens opened from here on
        // are reported.
        app.registerActivityLifecycleCallbacks(new Screens());
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            out.println("== launcher " + launch.getComponent().getClassName());
            // setup() takes the launcher through create, start and resume as Android would.
            ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
            // Posted main-looper work and config fetches must finish before the launcher's log and
            // started intent are read.
            settle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SplashActivity")) {
                out.println("launcher log: " + item.msg + ": " + item.throwable);
            }
            // The launcher must have started an activity by now; a null intent ends the run here.
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            out.println("launcher finishing: " + splash.get().isFinishing() + ", started " + next.getComponent().getClassName());
            // The launcher is taken down before MainActivity is built, as its finish would do.
            splash.pause().stop().destroy();
            // Built from the intent the launcher sent, so MainActivity sees the same extras.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
            AdManager manager = AdManager.getInstance();
            out.println("AdManager.activity is MainActivity: " + (manager.activity == main.get())
                    + "; banner loop posted: " + manager.handler.hasCallbacks(manager.adLoopTask)
                    + "; interstitial task posted: " + manager.handler.hasCallbacks(manager.adTask));
            // App time goes on with real time: AdManager spaces banner rounds by System.currentTimeMillis.
            long start = System.currentTimeMillis();
            // Each step waits until wall time reaches its mark, then moves the looper one second,
            // so app time and real time stay within about a second. For example, step 3 sleeps
            // until start + 3000 ms.
            for (int second = 1; second <= RUN_SECONDS; second++) {
                // A slow step can already be past its mark, so a negative wait becomes 0.
                Thread.sleep(Math.max(0, start + second * 1000L - System.currentTimeMillis()));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                settle();
                showReports(second);
            }
            out.println("== after " + RUN_SECONDS + " s: banner container holds " + manager.bannerContainer.getChildCount()
                    + " view(s); AdHelper.getNextDelay() " + AdHelper.getNextDelay() + " ms (under 5000: 5-7 s); banner loop still posted: "
                    + manager.handler.hasCallbacks(manager.adLoopTask));
            main.pause().stop().destroy();
        } finally {
            // stop(0) closes at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    /** The game centre's client, and what stopped GameCenterSDK.init where AdManager.init's catch dropped it. */
    private static void gameCentreState() throws Exception {
        // Private fields are read by reflection: sInstance here and ready on the client's
        // superclass. A renamed field throws NoSuchFieldException and ends the run.
        Field instance = GameCenterSDK.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        Object client = instance.get(null);
        if (client != null) {
            Field ready = client.getClass().getSuperclass().getDeclaredField("ready");
            ready.setAccessible(true);
            out.println("game centre: client made, ready=" + ready.get(client));
            return;
        }
        out.println("game centre: no client; GameCenterSDK.init threw, so AdManager.init skipped AdInitializer, "
                + "AdHelper.init and MobAdManager.init. The same call again, to show the throw:");
        try {
            // The same call from the same state repeats the throw that AdManager.init swallowed,
            // so its cause can be printed.
            GameCenterSDK.init(AdConfig.GAME_APP_ID, RuntimeEnvironment.getApplication());
        } catch (RuntimeException e) {
            out.println("  " + e);
            for (StackTraceElement frame : e.getStackTrace()) {
                // Only game-centre frames are printed, which keeps the trace short.
                if (frame.getClassName().startsWith("com.nearme.")) {
                    out.println("    at " + frame);
                }
            }
        }
    }

    /** Runs what is due on the main looper until it and the config fetches in flight have been quiet a while. */
    static void settle() throws InterruptedException {
        // Ends after three quiet passes in a row, 10 ms apart, or after 1000 passes (about 10 s).
        // busy is read before idle(), so a pass that had work resets the count.
        for (int quiet = 0, i = 0; quiet < 3 && i < 1000; i++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || fetching();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(10);
        }
    }

    private static boolean fetching() {
        // A config fetch counts as in flight while any thread has an AdLoader.ConfigRequest frame
        // on its stack; the looper does not run those threads, so this is how settle waits for
        // them.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(AdLoader.ConfigRequest.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showReports(int second) {
        for (; reportsShown < AdLoader.REPORTS.size(); reportsShown++) {
            out.println("t=" + second + "s report: " + AdLoader.REPORTS.get(reportsShown));
        }
    }

    /**
     * Only creation and destruction are printed; the other callbacks stay empty.
     */
    private static final class Screens implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            out.println("screen opened: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            out.println("screen closed: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    }
}
