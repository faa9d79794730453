package com.elnorel.spycatsquad;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * The ad calls AdManager makes. Each load or show is one round through AdLoader: the remote config,
 * then the ad it names. Interstitial loads and shows keep separate id lists; banners one.
 */
public final class AdHelper {
    /**
     * One loader serves every kind, so banner and interstitial rounds share its delay, limit and
     * request count.
     */
    static final AdLoader loader = new AdLoader();
    /** What the launcher reads: the splash ad id and the activity it opens after the splash ad. */
    static String splashPosId = AdConfig.SPLASH_AD_ID;
    static Class<?> mainActivity = MainActivity.class;

    /**
     * Called by AdManager.init before the ads library is initialised; the loader needs nothing from it.
     * Keeps the splash ad id and the main activity for the launcher.
     */
    public static void init(Application app, String splashPosId, Class<?> mainActivity) {
        AdHelper.splashPosId = splashPosId;
        AdHelper.mainActivity = mainActivity;
    }

    public static void loadBanner(Activity activity, ViewGroup container, AdCallback callback, String defaultIds) {
        // The handlers use the main looper, so the config is parsed and ad views are added on the
        // UI thread.
        loader.fetchConfig(AdLoader.BANNER, new BannerLoadHandler(loader, Looper.getMainLooper(), callback, activity, defaultIds, container));
    }

    public static void loadInterstitial(Activity activity, AdCallback callback, String defaultIds) {
        loader.fetchConfig(AdLoader.INTERSTITIAL, new InterstitialLoadHandler(loader, Looper.getMainLooper(), callback, activity, defaultIds));
    }

    public static void showInterstitial(Activity activity, AdCallback callback, String defaultIds) {
        // Shows rotate through their own id list, apart from loadInterstitial's list.
        loader.fetchConfig(AdLoader.INTERSTITIAL, new InterstitialShowHandler(loader, Looper.getMainLooper(), callback, activity, defaultIds));
    }

    /** Delay before AdManager's next banner round in ms; below 0 stops the loop. */
    public static int getNextDelay() {
        // For example, a config priority of 30 gives 30000 here.
        return loader.getNextDelay();
    }
}
