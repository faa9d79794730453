package com.oppo.mobad.interapi.ad;

import android.app.Activity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.biz.ui.data.AdData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Base for splash ads. It builds the splash view from the params and calls its listener on the
 * current thread.
 */
public abstract class BaseSplashAdImpl extends AbstractAdController implements com.oppo.mobad.biz.ui.widget.splash.AdActionListener {
    protected SplashAdParams j;
    protected WeakReference<Activity> activityRef;
    protected ISplashAdListener i;
    protected com.oppo.mobad.biz.ui.widget.splash.SplashController adView;
    protected com.oppo.mobad.tasks.AdPreloader downloader;

    public BaseSplashAdImpl(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(activity, posId);
        // Held weakly so the controller does not keep the activity alive after it goes away.
        this.activityRef = new WeakReference<>(activity);
        this.i = listener;
        this.j = params;
        String title;
        String desc;
        // params must not be null: this toString would throw before any view is built.
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + this.j.toString());
        com.oppo.mobad.biz.ui.data.SplashAdInfo viewData = new com.oppo.mobad.biz.ui.data.SplashAdInfo();
        // Without a configured title, fall back to a value looked up for the host package.
        if (com.oppo.cmn.an.text.StringUtils.isEmpty(this.j.title)) {
            title = com.oppo.mobad.utils.AdUtils.extractValue(this.context, this.context.getPackageName());
        } else {
            title = this.j.title;
        }
        // An empty description falls back to a fixed text.
        if (com.oppo.cmn.an.text.StringUtils.isEmpty(this.j.desc)) {
            desc = XorCodec.decode("", "");
        } else {
            desc = this.j.desc;
        }
        com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + title + XorCodec.decode("", "") + desc);
        viewData.setTitle(title);
        viewData.setDescription(desc);
        viewData.setExistingView(this.j.bottomArea);
        viewData.config = this.j.isUseSurfaceView;
        // The view gets the weak reference, not the activity itself.
        this.adView = new com.oppo.mobad.biz.ui.widget.splash.SplashController(this.activityRef, viewData, this);
        this.downloader = new com.oppo.mobad.tasks.AdFetcher(this.context);
    }

    /**
     * Unlike the reward base, the listener is called directly on the current thread, after the
     * report.
     */
    protected final void notifyAdFailed(int errorNo, String msg) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg != null ? msg : XorCodec.decode("", "")));
            Map<String, String> data = new HashMap<>();
            data.put(XorCodec.decode("", ""), String.valueOf(errorNo));
            com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(this.context, "", this.slotId, XorCodec.decode("", ""), "", data);
            getAdListener().onAdFailed(XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg == null ? "" : msg));
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final ISplashAdListener getAdListener() {
        return this.i != null ? this.i : ISplashAdListener.NONE;
    }

    /**
     * Only reports the response; the listener is not notified here. A null ad reports nothing.
     */
    protected final void saveAdData(AdData ad) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (ad != null) {
                com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(this.context, getFirstSourceType(ad), this.slotId, XorCodec.decode("", ""), getFirstExtraInfo(ad), null);
            }
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }
}
