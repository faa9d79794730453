package com.oppo.mobad.api;

import android.content.Context;

/**
 * The ads library's public entry.
 */
public final class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    /**
     * Created with the singleton. init forwards to it with no init listener.
     */
    private final b impl = new com.oppo.mobad.interapi.MobAdManagerImpl();

    private MobAdManager() {
    }

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams initParams) {
        impl.a(context, appId, initParams, null);
    }
}
