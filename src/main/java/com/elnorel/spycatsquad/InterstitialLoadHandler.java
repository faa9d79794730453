package com.elnorel.spycatsquad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.gs.mad.GsAdResult;
import com.android.gs.oppo.AdIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This handles one interstitial load round. It parses the fetched config, picks the next id from
 * the interstitial load list, and loads a full-screen video or an interstitial. It runs on the
 * looper it was given; AdHelper passes the main looper.
 */
public final class InterstitialLoadHandler extends Handler {
    final AdLoader adLoader;
    final AdCallback callback;
    final Activity activity;
    final String defaultIds;

    public InterstitialLoadHandler(final AdLoader adLoader, final Looper looper, final AdCallback callback, final Activity activity, final String defaultIds) {
        super(looper);
        this.adLoader = adLoader;
        this.callback = callback;
        this.activity = activity;
        this.defaultIds = defaultIds;
    }

    @Override
    public final void handleMessage(final Message msg) {
        try {
            // A null obj means the fetch failed or the status was not 200.
            if (msg.obj == null) {
                if (callback != null) {
                    callback.onResult(GsAdResult.ERROR);
                }
                AdLoader.reportResult(activity, "", "",
                        AdLogger.tag(StringCipher.decode("", ""),
                        StringCipher.decode("", "")), false, GsAdResult.ERROR);
                return;
            }
            // optInt gives 0 for a missing or non-numeric key, so a config without the start key
            // turns ads off.
            final JSONObject jsonObject = new JSONObject(msg.obj + "");
            final int start = jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")));
            final int startOnWifi = jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")));
            final int stopWhenLostFocus = jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")));
            final int priority = jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")));
            jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")));
            final int limit = jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")));
            final int interval = jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")));
            jsonObject.optString(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")));
            // When the key is absent, webView defaults to 1 and preload to 0.
            final int webView = jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")), 1);
            final String optString = jsonObject.optString(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")));
            final int preload = jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")), 0);
            String ids = optString;
            // Config ids win; defaultIds is used only when the config holds none.
            if (TextUtils.isEmpty(optString)) {
                ids = defaultIds;
            }
            AdLoader adLoader = this.adLoader;
            // The loader is shared, so an interstitial config also sets the delay and limit the
            // banner loop reads.
            adLoader.priority = priority;
            adLoader.limit = limit;
            if (!TextUtils.isEmpty(ids)) {
                // Rebuild the id list only when the configured id string changed
                if (TextUtils.isEmpty(adLoader.interstitialLoadIds.idsText) || !adLoader.interstitialLoadIds.idsText.equals(ids)) {
                    // An unchanged text keeps the rotation going, whereas setIds would restart it
                    // at the first entry.
                    final List<AdIds.IdEntry> list = new ArrayList<>();
                    final String[] split = ids.split(AdLogger.tag(StringCipher.decode("", ""),
                            StringCipher.decode("", "")));
                    if (split != null && split.length > 0) {
                        final String[] array = split;
                        for (int length = split.length, i = 0; i < length; ++i) {
                            final String[] split2 = array[i].split(AdLogger.tag(StringCipher.decode("", ""),
                                    StringCipher.decode("", "")));
                            // Each entry is an id and then a type ordinal. A missing type or a
                            // non-number throws, and the catch reports ERROR.
                            list.add(new AdIds.IdEntry(split2[0], Integer.valueOf(split2[1])));
                        }
                        if (list.size() > 0) {
                            adLoader.interstitialLoadIds.idsText = ids;
                            adLoader.interstitialLoadIds.setIds(list);
                        }
                    }
                }
                // The id is picked before start is checked, so the rotation advances even when ads
                // are off.
                final AdIds.IdEntry pickIds = adLoader.interstitialLoadIds.pickIds();
                if (start != 0 && pickIds != null) {
                    // This count is shared with banners, so interstitials also bring the banner
                    // loop nearer its limit.
                    adLoader.markRequested();
                    if (pickIds.type == AdIds.AdIdType.FULL_SCREEN.ordinal()) {
                        // Full-screen entries go through the reward video controller; startOnWifi
                        // is passed on as the report flag.
                        AdLoader.loadFullScreen(adLoader, activity, pickIds.id, stopWhenLostFocus == 1, startOnWifi == 1, callback, preload == 1);
                        return;
                    }
                    if (pickIds.type == AdIds.AdIdType.STANDARD.ordinal()) {
                        adLoader.loadAd(activity, pickIds.id, stopWhenLostFocus == 1, startOnWifi == 1, interval == 1, webView == 1, callback);
                        return;
                    }
                    return;
                }
                else {
                    // Either start is 0 or the list yields no entry.
                    if (callback != null) {
                        callback.onResult(GsAdResult.NO_AD);
                    }
                    AdLoader.reportError(activity, "", "",
                            AdLogger.tag(StringCipher.decode("", ""),
                            StringCipher.decode("", "")), false, GsAdResult.NO_AD, String.valueOf(jsonObject));
                }
            }
            else {
                // Neither the config nor defaultIds holds ids.
                if (callback != null) {
                    callback.onResult(GsAdResult.ERROR);
                }
                AdLoader.reportResult(activity, "", "",
                        AdLogger.tag(StringCipher.decode("", ""),
                        StringCipher.decode("", "")), false, GsAdResult.ERROR);
            }
        }
        catch (Throwable t) {
            // Any failure, bad JSON included, ends as ERROR with its message.
            if (callback != null) {
                callback.onResult(GsAdResult.ERROR);
            }
            AdLoader.reportError(activity, "", "",
                    AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")), false, GsAdResult.ERROR, t.getMessage());
        }
    }
}
