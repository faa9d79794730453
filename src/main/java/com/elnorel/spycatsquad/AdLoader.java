package com.elnorel.spycatsquad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.gs.mad.GsAdResult;
import com.android.gs.oppo.AdIds;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdParams;
import com.oppo.mobad.interapi.ad.BannerAd;
import com.oppo.mobad.interapi.ad.InterstitialAd;
import com.oppo.mobad.interapi.ad.NativeAd;
import com.oppo.mobad.interapi.ad.RewardVideoAdController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the app's ads. Each request fetches the remote ad config (AdConfig.AD_CONFIG_URL + kind) off the
 * main thread and hands it to the request's handler (BannerLoadHandler, InterstitialLoadHandler,
 * InterstitialShowHandler, RewardRequestHandler) as Message.obj, null when it can't be had; the handler
 * picks an ad id and calls back here to make the ads library's ad.
 * The config flags the handlers pass on besides the report flag (their labels: stopWhenLostFocus,
 * interval, webView, preload) switch nothing that the code shows, so the ads are made the same either way.
 */
public final class AdLoader {
    /**
     * These are appended to AdConfig.AD_CONFIG_URL to form each kind's config address.
     */
    static final String BANNER = "banner";
    static final String INTERSTITIAL = "interstitial";
    static final String REWARD = "reward";

    /** The calls made to the report sink, in order. */
    public static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<String>());

    /** Seconds between banner rounds, from the config. */
    int priority;
    /** Ad requests allowed before the banner loop stops, from the config; 0: no limit. */
    int limit;
    /** Id lists of the handlers: interstitial loads, interstitial shows, banner and native, reward. */
    final AdIds interstitialLoadIds = new AdIds();
    final AdIds interstitialShowIds = new AdIds();
    final AdIds bannerIds = new AdIds();
    final AdIds rewardIds = new AdIds();
    RewardVideoAdController rewardVideo;
    private InterstitialAd interstitial;
    private BannerAd banner;
    private NativeAd nativeAd;
    /**
     * This counts every request that picked an id, of any kind. It is never reset, so the banner
     * loop stays stopped while limit stays the same.
     */
    private int requests;

    /** Fetches the config of this kind of request for the handler. */
    void fetchConfig(String kind, Handler handler) {
        // The fetch runs off the main thread, where Android refuses network I/O. As a daemon
        // thread, a pending fetch does not keep the JVM alive.
        Thread thread = new Thread(new ConfigRequest(AdConfig.AD_CONFIG_URL + kind, handler));
        thread.setDaemon(true);
        thread.start();
    }

    /** A reward video round, per the config's reward list. */
    public void requestReward(Activity activity, AdCallback callback, String defaultIds) {
        fetchConfig(REWARD, new RewardRequestHandler(this, Looper.getMainLooper(), callback, activity, defaultIds));
    }

    void markRequested() {
        requests++;
    }

    /** Delay before the next banner round in ms; below 0 once the config's request limit is reached. */
    int getNextDelay() {
        // With limit 5, the delay turns -1 after the fifth request; with limit 0 it never does.
        // Priority 30 gives 30000 ms.
        if (limit > 0 && requests >= limit) {
            return -1;
        }
        return priority * 1000;
    }

    /** Destroys the current interstitial and reward video. */
    void stop() {
        // Banner and native ads are left as they are.
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
        if (rewardVideo != null) {
            rewardVideo.destroyAd();
            rewardVideo = null;
        }
    }

    /** FULL_SCREEN entry: a full-screen video, through the library's reward video controller. */
    static void loadFullScreen(AdLoader loader, Activity activity, String posId, boolean stopWhenLostFocus, boolean flag,
                               AdCallback callback, boolean preload) {
        // stopWhenLostFocus and preload are not passed on.
        loader.loadRewardVideo(activity, posId, flag, callback);
    }

    /** STANDARD entry: an interstitial, shown once ready. */
    void loadAd(Activity activity, String posId, boolean stopWhenLostFocus, boolean flag, boolean interval, boolean webView,
                AdCallback callback) {
        interstitial = new InterstitialAd(activity, posId);
        AdEvents events = new AdEvents(activity, posId, flag, callback);
        // This is set before loadAd, so onAdReady can show this interstitial.
        events.interstitial = interstitial;
        interstitial.setAdListener(events);
        interstitial.loadAd();
    }

    /** BANNER entry: the library's banner view, in place of what the container held. */
    static void loadBanner(AdLoader loader, Activity activity, String posId, boolean flag, ViewGroup container,
                           AdCallback callback, boolean preload) {
        // Only one banner is kept: the previous one is destroyed before the new one is made.
        if (loader.banner != null) {
            loader.banner.destroy();
        }
        loader.banner = new BannerAd(activity, posId);
        loader.banner.setAdListener(new AdEvents(activity, posId, flag, callback));
        View view = loader.banner.getAdView();
        // If the library gives no view, the container keeps what it held.
        if (view != null) {
            container.removeAllViews();
            container.addView(view);
        }
        loader.banner.load();
    }

    /** NATIVE entry: the first ad's title, drawn into the container. */
    void loadNativeAd(Activity activity, String posId, boolean flag, boolean interval, boolean webView, ViewGroup container,
                      AdCallback callback) {
        // Only one native ad is kept at a time; the previous one is destroyed first.
        if (nativeAd != null) {
            nativeAd.destroyAd();
        }
        nativeAd = new NativeAd(activity, posId, new NativeEvents(new AdEvents(activity, posId, flag, callback), container));
        nativeAd.loadAd(new NativeAdParams.Builder().build());
    }

    /** Reward video, shown once loaded (RewardVideoEvents). */
    void loadRewardVideo(Activity activity, String posId, boolean flag, AdCallback callback) {
        rewardVideo = new RewardVideoAdController(activity, posId, new RewardVideoEvents(this, callback, activity, posId, flag));
        rewardVideo.loadAd(null);
    }

    static void reportResult(Context context, String posId, String extra, String event, boolean flag, GsAdResult result) {
        // This appends one line to REPORTS and does nothing else.
        REPORTS.add("reportResult " + result + " posId=" + posId + " extra=" + extra + " event=" + event + " flag=" + flag);
    }

    static void reportError(Context context, String posId, String extra, String event, boolean flag, GsAdResult result,
                            String message) {
        REPORTS.add("reportError " + result + " posId=" + posId + " extra=" + extra + " event=" + event + " flag=" + flag
                + " msg=" + message);
    }

    /** Fetches the config text and hands it to the handler as Message.obj. */
    static final class ConfigRequest implements Runnable {
        private final String url;
        private final Handler handler;

        ConfigRequest(String url, Handler handler) {
            this.url = url;
            this.handler = handler;
        }

        @Override
        public void run() {
            String config = null;
            HttpURLConnection connection = null;
            try {
                // A malformed URL is an IOException here and ends with a null config.
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Each wait is bounded at 10 s, so a silent server still leads to a handler call.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Any status other than 200 leaves config null, which the handlers report as
                // ERROR.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try {
                        // The stream is closed in finally, even when the copy fails.
                        IoUtils.copy(in, out, null, 8192);
                    } finally {
                        IoUtils.close(in);
                    }
                    // The body is decoded as UTF-8 whatever charset the response declares.
                    config = out.toString("UTF-8");
                }
            } catch (IOException e) {
                config = null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // This is sent on failure too, with null as obj, so the handler can report ERROR.
            handler.sendMessage(handler.obtainMessage(0, config));
        }
    }

    /** Banner and interstitial events to the request's callback and the report sink, as RewardVideoEvents does for a video. */
    static final class AdEvents implements IBannerAdListener, IInterstitialAdListener {
        private final Context context;
        private final String posId;
        private final boolean flag;
        private final AdCallback callback;
        /** Shown once ready; null for a banner. */
        InterstitialAd interstitial;

        AdEvents(Context context, String posId, boolean flag, AdCallback callback) {
            this.context = context;
            this.posId = posId;
            this.flag = flag;
            this.callback = callback;
        }

        @Override
        public void onAdReady() {
            // The interstitial is shown before ready is reported; a banner has nothing to show.
            if (interstitial != null) {
                interstitial.show();
            }
            callback.onResult(GsAdResult.ؠ);
            reportResult(context, posId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), flag, GsAdResult.ؠ);
        }

        /**
         * Nothing is reported on show; onAdReady stands for it.
         */
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
            callback.onResult(GsAdResult.ނ);
            reportResult(context, posId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), flag, GsAdResult.ނ);
        }

        /**
         * A close reaches the callback but is not reported.
         */
        @Override
        public void onAdClose() {
            callback.onResult(GsAdResult.ހ);
        }

        @Override
        public void onAdFailed(String message) {
            callback.onResult(GsAdResult.ERROR);
            reportError(context, posId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), flag, GsAdResult.ERROR, message);
        }
    }

    /** Draws the first native ad's title into the container; its events go on as a banner's. */
    static final class NativeEvents implements INativeAdListener, View.OnClickListener {
        private final AdEvents events;
        private final ViewGroup container;
        private INativeAdData shown;

        NativeEvents(AdEvents events, ViewGroup container) {
            this.events = events;
            this.container = container;
        }

        @Override
        public void onAdSuccess(List<INativeAdData> ads) {
            // A null or empty list counts as a failure with a null message.
            if (ads == null || ads.isEmpty()) {
                events.onAdFailed(null);
                return;
            }
            // Only the first ad is used.
            shown = ads.get(0);
            TextView view = new TextView(container.getContext());
            view.setText(shown.getTitle());
            // The listener is set after shown is assigned, so onClick never sees it null.
            view.setOnClickListener(this);
            container.removeAllViews();
            container.addView(view);
            // The library is told of the show before ready is reported.
            shown.onAdShow(view);
            events.onAdReady();
        }

        @Override
        public void onAdFailed(NativeAdError error) {
            events.onAdFailed(String.valueOf(error));
        }

        @Override
        public void onAdError(NativeAdError error, INativeAdData ad) {
            events.onAdFailed(String.valueOf(error));
        }

        @Override
        public void onClick(View view) {
            // The library is told of the click before the callback.
            shown.onAdClick(view);
            events.onAdClick();
        }
    }
}
