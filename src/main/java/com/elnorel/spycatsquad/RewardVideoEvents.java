package com.elnorel.spycatsquad;

import android.content.Context;

import com.android.gs.mad.GsAdResult;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;

/**
 * Listener for one reward video load. It forwards events as GsAdResult values: click as ނ, load as
 * ؠ, reward as ބ, play complete as ރ, play close as ހ, failures as ERROR. It reports most of them
 * with the adId and flag it was built with. callback must not be null, because every forwarding
 * method calls it directly.
 */
final class RewardVideoEvents
implements IRewardVideoAdListener {
    final AdCallback callback;
    final Context context;
    final String adId;
    final boolean flag;
    final AdLoader adLoader;

    RewardVideoEvents(AdLoader adLoader, AdCallback adCallback, Context context, String adId, boolean flag) {
        this.adLoader = adLoader;
        this.callback = adCallback;
        this.context = context;
        this.adId = adId;
        this.flag = flag;
    }

    @Override
    public final void onAdClick(long position) {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        this.callback.onResult(GsAdResult.ނ);
        AdLoader.reportResult(this.context, this.adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.flag, GsAdResult.ނ);
    }

    @Override
    public final void onAdFailed(String message) {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        this.callback.onResult(GsAdResult.ERROR);
        AdLoader.reportError(this.context, this.adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.flag, GsAdResult.ERROR, message);
    }

    @Override
    public final void onAdSuccess() {
        // The video is shown as soon as it loads, before ؠ is sent, so a receiver of ؠ sees an ad
        // already asked to show.
        this.adLoader.rewardVideo.showAd();
        this.callback.onResult(GsAdResult.ؠ);
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        AdLoader.reportResult(this.context, this.adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.flag, GsAdResult.ؠ);
    }

    @Override
    public final void onLandingPageClose() {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
    }

    @Override
    public final void onLandingPageOpen() {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
    }

    @Override
    public final void onReward(Object ... data) {
        this.callback.onResult(GsAdResult.ބ);
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        AdLoader.reportResult(this.context, this.adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.flag, GsAdResult.ބ);
    }

    @Override
    public final void onVideoPlayClose(long position) {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        // Play close sends ހ with no report, unlike click, load, reward and complete.
        this.callback.onResult(GsAdResult.ހ);
    }

    @Override
    public final void onVideoPlayComplete() {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        this.callback.onResult(GsAdResult.ރ);
        AdLoader.reportResult(this.context, this.adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.flag, GsAdResult.ރ);
    }

    @Override
    public final void onVideoPlayError(String message) {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        this.callback.onResult(GsAdResult.ERROR);
        AdLoader.reportError(this.context, this.adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.flag, GsAdResult.ERROR, message);
    }

    /**
     * Play start sends nothing to the callback and makes no report.
     */
    @Override
    public final void onVideoPlayStart() {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
    }

}
