package com.elnorel.spycatsquad;

/**
 * The app's ad settings. The real ids are not in the code: these are placeholders, to be set to
 * the ids the game centre and the ads platform gave the app.
 */
public final class AdConfig {
    /** Game-centre app id (GameCenterSDK.init). */
    public static String GAME_APP_ID = "placeholder-game-app-id";
    /** Ads app id (MobAdManager.init); the ads library refuses an empty one. */
    public static String MOB_APP_ID = "placeholder-mob-app-id";
    /** Position id of the splash ad. */
    public static String SPLASH_AD_ID = "placeholder-splash-ad-id";
    /**
     * Where AdLoader fetches its remote ad config; the kind of request (banner, interstitial, reward)
     * is appended. Here: the stand-in config server on this machine (stubs/, AdConfigServer).
     */
    public static String AD_CONFIG_URL = "http://localhost:8787/adconfig/";
}
