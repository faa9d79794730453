package com.elnorel.spycatsquad;

import android.content.Context;

import com.android.gs.mad.GsAdResult;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;

final class AdLoader$8
implements IRewardVideoAdListener {
    final /* synthetic */ AdCallback val$callback;
    final /* synthetic */ Context val$context;
    final /* synthetic */ String val$adId;
    final /* synthetic */ boolean val$flag;
    final /* synthetic */ AdLoader val$loader;

    AdLoader$8(AdLoader adLoader, AdCallback adCallback, Context context, String adId, boolean flag) {
        this.val$loader = adLoader;
        this.val$callback = adCallback;
        this.val$context = context;
        this.val$adId = adId;
        this.val$flag = flag;
    }

    @Override
    public final void onAdClick(long position) {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        this.val$callback.onResult(GsAdResult.ނ);
        AdLoader.reportResult(this.val$context, this.val$adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.val$flag, GsAdResult.ނ);
    }

    @Override
    public final void onAdFailed(String message) {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        this.val$callback.onResult(GsAdResult.ERROR);
        AdLoader.reportError(this.val$context, this.val$adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.val$flag, GsAdResult.ERROR, message);
    }

    @Override
    public final void onAdSuccess() {
        this.val$loader.rewardVideo.showAd();
        this.val$callback.onResult(GsAdResult.ؠ);
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        AdLoader.reportResult(this.val$context, this.val$adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.val$flag, GsAdResult.ؠ);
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
        this.val$callback.onResult(GsAdResult.ބ);
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        AdLoader.reportResult(this.val$context, this.val$adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.val$flag, GsAdResult.ބ);
    }

    @Override
    public final void onVideoPlayClose(long position) {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        this.val$callback.onResult(GsAdResult.ހ);
    }

    @Override
    public final void onVideoPlayComplete() {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        this.val$callback.onResult(GsAdResult.ރ);
        AdLoader.reportResult(this.val$context, this.val$adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.val$flag, GsAdResult.ރ);
    }

    @Override
    public final void onVideoPlayError(String message) {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        this.val$callback.onResult(GsAdResult.ERROR);
        AdLoader.reportError(this.val$context, this.val$adId, "", TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", "")), this.val$flag, GsAdResult.ERROR, message);
    }

    @Override
    public final void onVideoPlayStart() {
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
        TextDecoder.decode(EncodedText.decode("", ""), EncodedText.decode("", ""));
    }

}
