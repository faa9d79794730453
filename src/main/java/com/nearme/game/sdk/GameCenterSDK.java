package com.nearme.game.sdk;

import android.content.Context;

import com.nearme.game.sdk.common.model.biz.GameCenterSettings;

public class GameCenterSDK extends GameCenterClient {
    /**
     * Set once by init and never cleared in this class.
     */
    static GameCenterSDK sInstance;

    private GameCenterSDK(Context context, GameCenterSettings settings) {
        super(context, settings);
    }

    /** Creates the single client on the first call; later calls are ignored. */
    public static synchronized void init(String appId, Context context) {
        // The method is synchronized on the class, so two threads calling it at once still create
        // only one client.
        if (sInstance != null) {
            return;
        }
        GameCenterSettings settings = new GameCenterSettings();
        settings.appId = appId;
        sInstance = new GameCenterSDK(context, settings);
    }

    @Override
    protected String getTargetComponent(int requestCode) {
        // The request code as decimal text, for example 7 gives "7".
        return String.valueOf(requestCode);
    }
}
