package com.oppo.mobad.interapi.ad;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.listener.INativeRewardAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.biz.ui.data.AdData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for native ads. Listener callbacks run on the calling thread.
 */
public abstract class NativeAdBase extends AbstractAdController {
    protected int rewardMode;
    private INativeAdListener i;

    public NativeAdBase(Context context, String posId, int rewardMode, INativeAdListener listener) {
        super(context, posId);
        this.rewardMode = rewardMode;
        this.i = listener;
    }

    /**
     * With this constructor rewardMode keeps its default of 0.
     */
    public NativeAdBase(Context context, String posId, INativeAdListener listener) {
        super(context, posId);
        this.i = listener;
    }

    /**
     * error must not be null. Otherwise the exception is only logged and onAdFailed is never
     * called.
     */
    protected final void reportFailure(NativeAdError error) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + error.toString());
            Map<String, String> data = new HashMap<>();
            data.put(XorCodec.decode("", ""), error.code + "");
            com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(this.context, "", this.slotId, XorCodec.decode("", ""), "", data);
            getListener().onAdFailed(error);
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * Both ad and data must be non-null before anything is reported or delivered.
     */
    protected final void reportSuccess(AdData ad, List<INativeAdData> data) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (ad != null && data != null) {
                com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(this.context, getFirstSourceType(ad), this.slotId, XorCodec.decode("", ""), getFirstExtraInfo(ad), null);
                getListener().onAdSuccess(data);
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    public final INativeAdListener getListener() {
        return this.i != null ? this.i : INativeAdListener.NONE;
    }

    /**
     * Returns NONE unless the listener also implements INativeRewardAdListener.
     */
    public final INativeRewardAdListener getRewardListener() {
        return (this.i == null || !(this.i instanceof INativeRewardAdListener)) ? INativeRewardAdListener.NONE : (INativeRewardAdListener) this.i;
    }
}
