package com.oppo.mobad.interapi.ad;

import android.app.Activity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.biz.ui.data.AdData;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for interstitial ads. The dialog is created and permissions are requested in the
 * constructor.
 */
public abstract class InterstitialAdBase extends AbstractAdController implements com.oppo.mobad.biz.ui.widget.interstitial.InterstitialConfig {
    protected Activity activity;
    protected com.oppo.mobad.biz.ui.widget.interstitial.InterstitialDialog interstitialView;
    protected IInterstitialAdListener listener;

    public InterstitialAdBase(Activity activity, String posId) {
        super(activity, posId);
        this.activity = activity;
        this.interstitialView = new com.oppo.mobad.biz.ui.widget.interstitial.InterstitialDialog(this.activity, this);
        // Runs every time an instance is built, after the dialog exists.
        requestPermissions(this.activity);
    }

    protected final void reportFailure(int errorNo, String msg) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg != null ? msg : XorCodec.decode("", "")));
            Map<String, String> data = new HashMap<>();
            data.put(XorCodec.decode("", ""), String.valueOf(errorNo));
            com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(this.context, "", this.slotId, XorCodec.decode("", ""), "", data);
            getListener().onAdFailed(XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg == null ? "" : msg));
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * Unlike reportFailure, a null msg is not replaced, so the text then contains "null".
     */
    protected final void reportError(int errorNo, String msg) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + msg);
            Map<String, String> data = new HashMap<>();
            data.put(XorCodec.decode("", ""), String.valueOf(errorNo));
            com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(this.context, "", this.slotId, XorCodec.decode("", ""), "", data);
            getListener().onAdFailed(XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + msg);
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * onAdReady fires only for a non-null ad, after the response has been reported.
     */
    protected final void reportReady(AdData ad) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (ad != null) {
                com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(this.context, getFirstSourceType(ad), this.slotId, XorCodec.decode("", ""), getFirstExtraInfo(ad), null);
                getListener().onAdReady();
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * Reports the exposure only; the listener is not called.
     */
    protected final void reportExposure(AdData ad) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (ad != null) {
                com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(this.context, getFirstSourceType(ad), this.slotId, XorCodec.decode("", ""), getFirstExtraInfo(ad), null);
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * NONE stands in for a missing listener, so callers need no null check.
     */
    protected final IInterstitialAdListener getListener() {
        return this.listener != null ? this.listener : IInterstitialAdListener.NONE;
    }
}
