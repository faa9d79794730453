package com.oppo.mobad.interapi.ad;

import android.app.Activity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.widget.host.AdClickListener;
import com.oppo.mobad.biz.ui.widget.host.BannerContainer;
import com.oppo.mobad.utils.AdReporter;

import java.util.HashMap;
import java.util.Map;

public abstract class BannerAdBase extends AbstractAdController implements AdClickListener {
    protected Activity activity;

    protected BannerContainer adView;

    protected IBannerAdListener adListener;

    public BannerAdBase(final Activity activity, final String s) {
        super(activity, s);
        this.activity = activity;
        this.adView = new BannerContainer(this.activity, this);
        requestPermissions(this.activity);
    }

    protected final IBannerAdListener getListener() {
        if (this.adListener != null) {
            return this.adListener;
        }
        return IBannerAdListener.NONE;
    }

    protected final void notifyFailure(final int code, final String str) {
        try {
            LogTool.debug(XorCodec.decode("", ""),
                    new StringBuilder(XorCodec.decode("", "")).append(code).append(XorCodec.decode("", "")).append((str != null) ? str : XorCodec.decode("", "")).toString());
            final Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put(XorCodec.decode("", ""), String.valueOf(code));
            AdReporter.reportAdSourceResponse(context, "", slotId, XorCodec.decode("", ""), "", hashMap);
            this.getListener().onAdFailed(new StringBuilder(XorCodec.decode("", "")).append(code).append(XorCodec.decode("", "")).append((str == null) ? "" : str).toString());
        } catch (Exception ex) {
            LogTool.debug(XorCodec.decode("", ""), "", ex);
        }
    }

    protected final void notifyReady(final AdData adData) {
        try {
            LogTool.debug(XorCodec.decode("", ""),
                    XorCodec.decode("", ""));
            if (adData != null) {
                final String firstItemKey = getFirstSourceType(adData);
                final String firstItemValue = getFirstExtraInfo(adData);
                AdReporter.reportAdSourceResponse(
                        context,
                        firstItemKey,
                        slotId,
                        XorCodec.decode("", ""),
                        firstItemValue,
                        null);
                this.getListener().onAdReady();
            }
        } catch (Exception ex) {
            LogTool.debug(XorCodec.decode("", ""), "", ex);
        }
    }
}
