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

public abstract class f extends b {
    protected NativeAdSize h;
    private INativeTempletAdListener i;

    public f(Context context, String posId, NativeAdSize adSize, INativeTempletAdListener listener) {
        super(context, posId);
        this.h = adSize;
        this.i = listener;
    }

    protected final void a(NativeAdError error) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + error.toString());
            Map<String, String> data = new HashMap<>();
            data.put(XorCodec.decode("", ""), error.code + "");
            com.oppo.mobad.utils.c.a(this.b_3, "", this.c_3, XorCodec.decode("", ""), "", data);
            b().onAdFailed(error);
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final void a(AdData ad, List<INativeTempletAdView> data) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (ad != null && data != null) {
                com.oppo.mobad.utils.c.a(this.b_3, a(ad), this.c_3, XorCodec.decode("", ""), b(ad), null);
                b().onAdSuccess(data);
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    public final INativeTempletAdListener b() {
        return this.i != null ? this.i : INativeTempletAdListener.NONE;
    }
}
