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
 * Like the interstitial handler, but for rewardIds. It adds a third entry type, ނ, which is loaded
 * as a reward video, and it wraps the callback so that some results send a follow-up result.
 */
public final class RewardRequestHandler
extends Handler {
    final AdCallback callback;
    final String defaultIds;
    final Activity activity;
    final AdLoader adLoader;

    public RewardRequestHandler(AdLoader adLoader, Looper looper, AdCallback adCallback, Activity activity, String defaultIds) {
        super(looper);
        this.adLoader = adLoader;
        this.callback = adCallback;
        this.activity = activity;
        this.defaultIds = defaultIds;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            if (message.obj == null) {
                if (this.callback != null) {
                    this.callback.onResult(GsAdResult.ERROR);
                }
                AdLoader.reportResult(this.activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.ERROR);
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
            // interstitialDefaultFlag is 1 when its key is missing; loadFlag falls back to 0.
            int interstitialDefaultFlag = config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), 1);
            String adIdConfig = config.optString(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
            int loadFlag = config.optInt(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), 0);
            if (TextUtils.isEmpty(adIdConfig)) {
                adIdConfig = this.defaultIds;
            }
            // Written to the loader before the ids are checked, so they apply even when the
            // request ends as NO_AD or ERROR.
            this.adLoader.priority = settingValue;
            this.adLoader.limit = extraSettingValue;
            if (!TextUtils.isEmpty(adIdConfig)) {
                // The list is rebuilt only when the id text differs from the cached text, so
                // repeated messages with the same ids keep the current list.
                if (TextUtils.isEmpty(this.adLoader.rewardIds.idsText) || !this.adLoader.rewardIds.idsText.equals(adIdConfig)) {
                    List<AdIds.IdEntry> list = new ArrayList<AdIds.IdEntry>();
                    String[] entries = adIdConfig.split(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
                    if (entries != null && entries.length > 0) {
                        int count = entries.length;
                        // Each entry holds an ad id and its numeric type.
                        for (int i = 0; i < count; ++i) {
                            String[] parts = entries[i].split(TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")));
                            // An entry without a second part, or with a type that is not an
                            // integer, throws; the catch reports ERROR and the cached list is left
                            // unchanged.
                            list.add(new AdIds.IdEntry(parts[0], Integer.valueOf(parts[1]).intValue()));
                        }
                        if (list.size() > 0) {
                            this.adLoader.rewardIds.idsText = adIdConfig;
                            this.adLoader.rewardIds.setIds(list);
                        }
                    }
                }
                AdIds.IdEntry entry = this.adLoader.rewardIds.pickIds();
                // enabled == 0 turns the request off and is reported as NO_AD, like a missing
                // entry.
                if (enabled == 0 || entry == null) {
                    if (this.callback != null) {
                        this.callback.onResult(GsAdResult.NO_AD);
                    }
                    AdLoader.reportError(this.activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.NO_AD, String.valueOf(config));
                    return;
                }
                // Wrapper for FULL_SCREEN and STANDARD loads. It passes each result on; after ؠ it
                // also sends ބ, ނ stops the loader, and ERROR or NO_AD also sends ކ. Nothing is
                // forwarded when callback is null.
                AdCallback adCallback = new AdCallback(){

                    @Override
                    public final void onResult(GsAdResult gsAdResult) {
                        if (RewardRequestHandler.this.callback != null) {
                            RewardRequestHandler.this.callback.onResult(gsAdResult);
                            if (GsAdResult.ؠ == gsAdResult) {
                                RewardRequestHandler.this.callback.onResult(GsAdResult.ބ);
                            } else if (GsAdResult.ނ == gsAdResult) {
                                RewardRequestHandler.this.adLoader.stop();
                            } else if (GsAdResult.ERROR == gsAdResult || GsAdResult.NO_AD == gsAdResult) {
                                RewardRequestHandler.this.callback.onResult(GsAdResult.ކ);
                            }
                        }
                    }
                };
                // Wrapper for reward video loads: ނ or ރ also sends ބ, and ERROR, ހ or NO_AD also
                // sends ކ. Since RewardVideoEvents sends ނ on a click and ބ on the reward, the
                // outer callback can get ބ more than once for one video.
                AdCallback adCallback2 = new AdCallback(){

                    @Override
                    public final void onResult(GsAdResult gsAdResult) {
                        if (RewardRequestHandler.this.callback != null) {
                            RewardRequestHandler.this.callback.onResult(gsAdResult);
                            if (GsAdResult.ނ == gsAdResult || GsAdResult.ރ == gsAdResult) {
                                RewardRequestHandler.this.callback.onResult(GsAdResult.ބ);
                            } else if (GsAdResult.ERROR == gsAdResult || GsAdResult.ހ == gsAdResult || GsAdResult.NO_AD == gsAdResult) {
                                RewardRequestHandler.this.callback.onResult(GsAdResult.ކ);
                            }
                        }
                    }

                };
                // stop() runs before the type is checked, so it also runs for an entry of a type
                // none of the branches below loads.
                this.adLoader.stop();
                if (entry.type == AdIds.AdIdType.FULL_SCREEN.ordinal()) {
                    AdLoader.loadFullScreen(this.adLoader, this.activity, entry.id, displayFlag == 1, commonFlag == 1, adCallback, loadFlag == 1);
                    return;
                }
                if (entry.type == AdIds.AdIdType.STANDARD.ordinal()) {
                    this.adLoader.loadAd(this.activity, entry.id, displayFlag == 1, commonFlag == 1, interstitialFlag == 1, interstitialDefaultFlag == 1, adCallback);
                    return;
                }
                if (entry.type == AdIds.AdIdType.ނ.ordinal()) {
                    this.adLoader.loadRewardVideo(this.activity, entry.id, commonFlag == 1, adCallback2);
                    return;
                }
            } else {
                if (this.callback != null) {
                    this.callback.onResult(GsAdResult.ERROR);
                }
                AdLoader.reportResult(this.activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.ERROR);
            }
            // A picked entry of any type not listed above reaches this return with no callback
            // result.
            return;
        }
        catch (Throwable throwable) {
            // Any Throwable from parsing or from starting a load is reported as ERROR with its
            // message.
            if (this.callback != null) {
                this.callback.onResult(GsAdResult.ERROR);
            }
            AdLoader.reportError(this.activity, "", "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), false, GsAdResult.ERROR, throwable.getMessage());
            return;
        }
    }
}
