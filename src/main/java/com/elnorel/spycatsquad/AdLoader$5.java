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
                    this.val$callback.onResult(GsAdResult.ERROR);
                }
                AdLoader.reportResult(this.val$activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.ERROR);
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
            this.val$loader.priority = settingValue;
            this.val$loader.limit = extraSettingValue;
            if (!TextUtils.isEmpty(adIdConfig)) {
                if (TextUtils.isEmpty(this.val$loader.idManager.idsText) || !this.val$loader.idManager.idsText.equals(adIdConfig)) {
                    List<AdIds.IdEntry> list = new ArrayList<AdIds.IdEntry>();
                    String[] entries = adIdConfig.split(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
                    if (entries != null && entries.length > 0) {
                        int count = entries.length;
                        // Each entry holds an ad id and its numeric type.
                        for (int i = 0; i < count; ++i) {
                            String[] parts = entries[i].split(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
                            list.add(new AdIds.IdEntry(parts[0], Integer.valueOf(parts[1]).intValue()));
                        }
                        if (list.size() > 0) {
                            this.val$loader.idManager.idsText = adIdConfig;
                            this.val$loader.idManager.setIds(list);
                        }
                    }
                }
                AdIds.IdEntry entry = this.val$loader.idManager.pickIds();
                if (enabled == 0 || entry == null) {
                    if (this.val$callback != null) {
                        this.val$callback.onResult(GsAdResult.NO_AD);
                    }
                    AdLoader.reportError(this.val$activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.NO_AD, String.valueOf(config));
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
                            } else if (GsAdResult.ERROR == gsAdResult || GsAdResult.NO_AD == gsAdResult) {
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
                            } else if (GsAdResult.ERROR == gsAdResult || GsAdResult.ހ == gsAdResult || GsAdResult.NO_AD == gsAdResult) {
                                AdLoader$5.this.val$callback.onResult(GsAdResult.ކ);
                            }
                        }
                    }

                };
                this.val$loader.stop();
                if (entry.type == AdIds.AdIdType.FULL_SCREEN.ordinal()) {
                    AdLoader.loadFullScreen(this.val$loader, this.val$activity, entry.id, displayFlag == 1, commonFlag == 1, adCallback, loadFlag == 1);
                    return;
                }
                if (entry.type == AdIds.AdIdType.STANDARD.ordinal()) {
                    this.val$loader.loadAd(this.val$activity, entry.id, displayFlag == 1, commonFlag == 1, interstitialFlag == 1, interstitialDefaultFlag == 1, adCallback);
                    return;
                }
                if (entry.type == AdIds.AdIdType.ނ.ordinal()) {
                    this.val$loader.loadRewardVideo(this.val$activity, entry.id, commonFlag == 1, adCallback2);
                    return;
                }
            } else {
                if (this.val$callback != null) {
                    this.val$callback.onResult(GsAdResult.ERROR);
                }
                AdLoader.reportResult(this.val$activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.ERROR);
            }
            return;
        }
        catch (Throwable throwable) {
            if (this.val$callback != null) {
                this.val$callback.onResult(GsAdResult.ERROR);
            }
            AdLoader.reportError(this.val$activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.ERROR, throwable.getMessage());
            return;
        }
    }
}
