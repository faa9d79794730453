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

public final class AdLoader$5
extends Handler {
    final /* synthetic */ AdCallback val$callback;
    final /* synthetic */ String val$fallback;
    final /* synthetic */ Activity val$activity;
    final /* synthetic */ AdLoader val$loader;

    public AdLoader$5(AdLoader adLoader, Looper looper, AdCallback adCallback, Activity activity, String string) {
        super(looper);
        this.val$loader = adLoader;
        this.val$callback = adCallback;
        this.val$activity = activity;
        this.val$fallback = string;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            if (message.obj == null) {
                if (this.val$callback != null) {
                    this.val$callback.onResult(GsAdResult.ށ);
                }
                AdLoader.report(this.val$activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.ށ);
                return;
            }
            JSONObject config = new JSONObject(message.obj + "");
            int enabled = config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
            int commonFlag = config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
            int displayFlag = config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
            int settingValue = config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
            config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
            int extraSettingValue = config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
            int interstitialFlag = config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
            config.optString(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
            int interstitialDefaultFlag = config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), 1);
            String adIdConfig = config.optString(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
            int loadFlag = config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), 0);
            if (TextUtils.isEmpty(adIdConfig)) {
                adIdConfig = this.val$fallback;
            }
            this.val$loader.remoteSetting = settingValue;
            this.val$loader.remoteSettingExtra = extraSettingValue;
            if (!TextUtils.isEmpty(adIdConfig)) {
                if (TextUtils.isEmpty(this.val$loader.idManager.lastIds) || !this.val$loader.idManager.lastIds.equals(adIdConfig)) {
                    List<AdIds.u58f> list = new ArrayList<AdIds.u58f>();
                    String[] entries = adIdConfig.split(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
                    if (entries != null && entries.length > 0) {
                        int count = entries.length;
                        // Each entry holds an ad id and its numeric type.
                        for (int i = 0; i < count; ++i) {
                            String[] parts = entries[i].split(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
                            list.add(new AdIds.u58f(parts[0], Integer.valueOf(parts[1]).intValue()));
                        }
                        if (list.size() > 0) {
                            this.val$loader.idManager.lastIds = adIdConfig;
                            this.val$loader.idManager.setEntries(list);
                        }
                    }
                }
                AdIds.u58f entry = this.val$loader.idManager.nextEntry();
                if (enabled == 0 || entry == null) {
                    if (this.val$callback != null) {
                        this.val$callback.onResult(GsAdResult.ޅ);
                    }
                    AdLoader.reportError(this.val$activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.ޅ, String.valueOf(config));
                    return;
                }
                AdCallback adCallback = new AdCallback(){

                    @Override
                    public final void onResult(GsAdResult gsAdResult) {
                        if (AdLoader$5.this.val$callback != null) {
                            AdLoader$5.this.val$callback.onResult(gsAdResult);
                            if (GsAdResult.ؠ == gsAdResult) {
                                AdLoader$5.this.val$callback.onResult(GsAdResult.ބ);
                            } else if (GsAdResult.ނ == gsAdResult) {
                                AdLoader$5.this.val$loader.stop();
                            } else if (GsAdResult.ށ == gsAdResult || GsAdResult.ޅ == gsAdResult) {
                                AdLoader$5.this.val$callback.onResult(GsAdResult.ކ);
                            }
                        }
                    }
                };
                AdCallback adCallback2 = new AdCallback(){

                    @Override
                    public final void onResult(GsAdResult gsAdResult) {
                        if (AdLoader$5.this.val$callback != null) {
                            AdLoader$5.this.val$callback.onResult(gsAdResult);
                            if (GsAdResult.ނ == gsAdResult || GsAdResult.ރ == gsAdResult) {
                                AdLoader$5.this.val$callback.onResult(GsAdResult.ބ);
                            } else if (GsAdResult.ށ == gsAdResult || GsAdResult.ހ == gsAdResult || GsAdResult.ޅ == gsAdResult) {
                                AdLoader$5.this.val$callback.onResult(GsAdResult.ކ);
                            }
                        }
                    }

                };
                this.val$loader.stop();
                if (entry.ؠ == AdIds.AdIdType.ށ.ordinal()) {
                    this.val$loader.loadAndShowAd(this.val$activity, entry.֏, displayFlag == 1, commonFlag == 1, adCallback, loadFlag == 1);
                    return;
                }
                if (entry.ؠ == AdIds.AdIdType.ހ.ordinal()) {
                    this.val$loader.showInterstitial(this.val$activity, entry.֏, displayFlag == 1, commonFlag == 1, interstitialFlag == 1, interstitialDefaultFlag == 1, adCallback);
                    return;
                }
                if (entry.ؠ == AdIds.AdIdType.ނ.ordinal()) {
                    this.val$loader.loadRewardVideo(this.val$activity, entry.֏, commonFlag == 1, adCallback2);
                    return;
                }
            } else {
                if (this.val$callback != null) {
                    this.val$callback.onResult(GsAdResult.ށ);
                }
                AdLoader.report(this.val$activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.ށ);
            }
            return;
        }
        catch (Throwable throwable) {
            AdLoader.reportError(this.val$activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.ށ, throwable.getMessage());
            return;
        }
    }
}
