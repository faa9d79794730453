package com.elnorel.spycatsquad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.gs.mad.GsAdResult;
import com.android.gs.oppo.AdIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This handles one banner round. It parses the fetched config, sets the loader's delay and limit,
 * picks the next id from the banner list, and loads a banner or native ad. It runs on the looper
 * it was given; AdHelper passes the main looper.
 */
public final class BannerLoadHandler extends Handler {
    final AdLoader adLoader;
    final AdCallback callback;
    final Activity activity;
    final String defaultIds;
    final ViewGroup container;

    public BannerLoadHandler(final AdLoader adLoader, final Looper looper, final AdCallback callback, final Activity activity, final String defaultIds, final ViewGroup container) {
        super(looper);
        this.adLoader = adLoader;
        this.callback = callback;
        this.activity = activity;
        this.defaultIds = defaultIds;
        this.container = container;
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
            jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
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
            final int preload = jsonObject.optInt(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")), 0);
            final AdLoader adLoader = this.adLoader;
            // These are set before any id check, so even a round with no ad changes the banner
            // loop's timing.
            adLoader.priority = priority;
            adLoader.limit = limit;
            String optString;
            final String s = optString = jsonObject.optString(AdLogger.tag(StringCipher.decode("", ""),
                    StringCipher.decode("", "")));
            // Config ids win; defaultIds is used only when the config holds none.
            if (TextUtils.isEmpty(s)) {
                optString = defaultIds;
            }
            if (!TextUtils.isEmpty(optString)) {
                // Rebuild the id list only when the configured id string changed
                if (TextUtils.isEmpty(adLoader.bannerIds.idsText) || !adLoader.bannerIds.idsText.equals(optString)) {
                    // An unchanged text keeps the rotation going, whereas setIds would restart it
                    // at the first entry.
                    final List<AdIds.IdEntry> list = new ArrayList<>();
                    final String[] split = optString.split(AdLogger.tag(StringCipher.decode("", ""),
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
                            // idsText is stored only together with a non-empty list.
                            adLoader.bannerIds.idsText = optString;
                            adLoader.bannerIds.setIds(list);
                        }
                    }
                }
                // The id is picked before start is checked, so the rotation advances even when ads
                // are off.
                final AdIds.IdEntry pickIds = adLoader.bannerIds.pickIds();
                if (start != 0 && pickIds != null) {
                    // The request is counted before the type check, so an entry of another type
                    // still counts toward limit.
                    adLoader.markRequested();
                    if (pickIds.type == AdIds.AdIdType.BANNER.ordinal()) {
                        // startOnWifi is passed on as the report flag.
                        AdLoader.loadBanner(adLoader, activity, pickIds.id, startOnWifi == 1, container, callback, preload == 1);
                        return;
                    }
                    if (pickIds.type == AdIds.AdIdType.NATIVE.ordinal()) {
                        adLoader.loadNativeAd(activity, pickIds.id, startOnWifi == 1, interval == 1, webView == 1, container, callback);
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
