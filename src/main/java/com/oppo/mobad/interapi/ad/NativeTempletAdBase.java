package com.oppo.mobad.interapi.ad;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.api.listener.INativeTempletAdListener;
import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdSize;
import com.oppo.mobad.biz.ui.data.AdData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for template native ads. It follows NativeAdBase but delivers template views as results.
 */
public abstract class NativeTempletAdBase extends AbstractAdController {
    protected NativeAdSize adSize;
    private INativeTempletAdListener i;

    public NativeTempletAdBase(Context context, String posId, NativeAdSize adSize, INativeTempletAdListener listener) {
        super(context, posId);
        this.adSize = adSize;
        this.i = listener;
    }

    /**
     * error must not be null. A null is caught and logged, and onAdFailed is skipped.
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
     * Nothing is reported or delivered unless both ad and data are non-null.
     */
    protected final void reportSuccess(AdData ad, List<INativeTempletAdView> data) {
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

    public final INativeTempletAdListener getListener() {
        return this.i != null ? this.i : INativeTempletAdListener.NONE;
    }
}
