package com.elnorel.spycatsquad;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;

import com.android.gs.mad.GsAdResult;
import com.nearme.game.sdk.GameCenterSDK;
import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;

public class AdManager {
    private static volatile AdManager instance;
    Activity activity;
    Handler handler = new Handler(Looper.getMainLooper());
    LinearLayout bannerContainer;
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    boolean initialized = false;

    Runnable adLoopTask = new Runnable() {
        @Override
        public void run() {

            // 检查距离上次请求是否 > 2 秒
            long now = System.currentTimeMillis();
            if (now - lastRequestTime > 2000) {
                lastRequestTime = now;

                AdHelper.loadBanner(activity, bannerContainer, new AdCallback() {
                    @Override
                    public void onResult(GsAdResult result) {

                        XorCodec.decode("", "");
                        new StringBuilder().append(XorCodec.decode("", "")).append(result);
                        // 加载失败时再请求一次（成功时广告已展示）
                        if (result == GsAdResult.ERROR) {
                            AdHelper.loadBanner(activity, bannerContainer, new AdCallback() {
                                @Override
                                public void onResult(GsAdResult result) {
                                    XorCodec.decode("", "");
                                    new StringBuilder().append(XorCodec.decode("", "")).append(result);
                                }
                            }, XorCodec.decode("", ""));
                        }
                    }
                }, XorCodec.decode("", ""));
            }

            // 设置下一次循环时间
            int delayTime = AdHelper.getNextDelay();
            XorCodec.decode("", "");
            new StringBuilder().append(XorCodec.decode("", "")).append(delayTime);
            if (delayTime >= 0) {
                if (delayTime < 5000) delayTime = (int)(Math.random() * 2000) + 5000;
                handler.postDelayed(this, delayTime);
            }
        }
    };

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }
    /**
     * Application 中初始化广告
     */
    public static void init(Application app) {
        try {
            GameCenterSDK.init(AdConfig.GAME_APP_ID, app);
            AdInitializer.initialize();
            AdHelper.init(app, AdConfig.SPLASH_AD_ID, MainActivity.class);

            // Oppo MobAdManager 初始化
            InitParams params = new InitParams.Builder()
                    .setDebug(false)
                    .build();

            MobAdManager.getInstance().init(app, AdConfig.MOB_APP_ID, params);

        } catch (Throwable t) {
            XorCodec.decode("", "");
            Log.getStackTraceString(t);
        }
    }

    Runnable adTask = new Runnable() {
        @Override
        public void run() {
            // 广告请求
            requestAd();
        }
    };

    private long lastRequestTime = 0;

    public final void requestAd() {
        AdHelper.loadInterstitial(activity, new AdCallback() {
            @Override
            public void onResult(GsAdResult result) {
                XorCodec.decode("", "");
                new StringBuilder().append(XorCodec.decode("", "")).append(result);

                if (result == GsAdResult.ERROR) {

                    AdHelper.showInterstitial(activity, new AdCallback() {
                        @Override
                        public void onResult(GsAdResult error) {
                            XorCodec.decode("", "");
                            new StringBuilder().append(XorCodec.decode("", "")).append(error);
                        }
                    }, XorCodec.decode("", ""));
                }
            }
        }, XorCodec.decode("", ""));
    }
}
