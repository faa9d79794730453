package com.oppo.mobad.interapi.ad;

import android.app.Activity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.biz.ui.data.AdData;

import java.util.HashMap;
import java.util.Map;

public abstract class d extends b implements com.oppo.mobad.biz.ui.listener.b {
    protected Activity j;
    protected com.oppo.mobad.biz.ui.a.b.b i_3;
    protected IInterstitialAdListener h;

    public d(Activity activity, String posId) {
        super(activity, posId);
        this.j = activity;
        this.i_3 = new com.oppo.mobad.biz.ui.a.b.c(this.j, this);
        a(this.j);
    }

    protected final void a(int errorNo, String msg) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg != null ? msg : XorCodec.decode("", "")));
            Map<String, String> data = new HashMap<>();
            data.put(XorCodec.decode("", ""), String.valueOf(errorNo));
            com.oppo.mobad.utils.c.a(this.b_3, "", this.c_3, XorCodec.decode("", ""), "", data);
            g().onAdFailed(XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg == null ? "" : msg));
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final void b(int errorNo, String msg) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + msg);
            Map<String, String> data = new HashMap<>();
            data.put(XorCodec.decode("", ""), String.valueOf(errorNo));
            com.oppo.mobad.utils.c.a(this.b_3, "", this.c_3, XorCodec.decode("", ""), "", data);
            g().onAdFailed(XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + msg);
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final void c(AdData ad) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (ad != null) {
                com.oppo.mobad.utils.c.a(this.b_3, a(ad), this.c_3, XorCodec.decode("", ""), b(ad), null);
                g().onAdReady();
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final void d(AdData ad) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (ad != null) {
                com.oppo.mobad.utils.c.a(this.b_3, a(ad), this.c_3, XorCodec.decode("", ""), b(ad), null);
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final IInterstitialAdListener g() {
        return this.h != null ? this.h : IInterstitialAdListener.NONE;
    }
}
