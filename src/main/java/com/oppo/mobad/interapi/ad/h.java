package com.oppo.mobad.interapi.ad;

import android.app.Activity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.biz.ui.data.AdData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class h extends b implements com.oppo.mobad.biz.ui.listener.g {
    protected SplashAdParams j;
    protected WeakReference<Activity> h;
    protected ISplashAdListener i;
    protected com.oppo.mobad.biz.ui.a.e.b k;
    protected com.oppo.mobad.tasks.e l;

    public h(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(activity, posId);
        this.h = new WeakReference<>(activity);
        this.i = listener;
        this.j = params;
        String title;
        String desc;
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + this.j.toString());
        com.oppo.mobad.biz.ui.data.c viewData = new com.oppo.mobad.biz.ui.data.c();
        // Without a configured title, fall back to a value looked up for the host package.
        if (com.oppo.cmn.an.text.StringUtils.isEmpty(this.j.title)) {
            title = com.oppo.mobad.utils.d.d(this.b_3, this.b_3.getPackageName());
        } else {
            title = this.j.title;
        }
        if (com.oppo.cmn.an.text.StringUtils.isEmpty(this.j.desc)) {
            desc = XorCodec.decode("", "");
        } else {
            desc = this.j.desc;
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + title + XorCodec.decode("", "") + desc);
        viewData.a(title);
        viewData.b(desc);
        viewData.a(this.j.bottomArea);
        viewData.a = this.j.isUseSurfaceView;
        this.k = new com.oppo.mobad.biz.ui.a.e.c(activity, viewData, this);
        this.l = new com.oppo.mobad.tasks.b(this.b_3);
    }

    protected final void a(int errorNo, String msg) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg != null ? msg : XorCodec.decode("", "")));
            Map<String, String> data = new HashMap<>();
            data.put(XorCodec.decode("", ""), String.valueOf(errorNo));
            com.oppo.mobad.utils.c.a(this.b_3, "", this.c_3, XorCodec.decode("", ""), "", data);
            b().onAdFailed(XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg == null ? "" : msg));
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final ISplashAdListener b() {
        return this.i != null ? this.i : ISplashAdListener.NONE;
    }

    protected final void c(AdData ad) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (ad != null) {
                com.oppo.mobad.utils.c.a(this.b_3, a(ad), this.c_3, XorCodec.decode("", ""), b(ad), null);
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }
}
