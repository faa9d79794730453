package com.oppo.mobad.interapi.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base for reward video ads. It holds the listener, the current ad item and the material file, and
 * reports results on the main thread.
 */
public abstract class BaseRewardAd extends AbstractAdController implements com.oppo.cmn.module.ui.webview.callback.WebViewCallback, com.oppo.mobad.biz.ui.listener.AdInteractionListener {
    // Shared by all instances: guard the cached ad item and material file.
    private static final ReadWriteLock k = new ReentrantReadWriteLock();
    private static final ReadWriteLock l = new ReentrantReadWriteLock();
    private AdItemData n;
    private IRewardVideoAdListener m_3;
    private MaterialFileData o;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    protected int adType = 0;
    protected com.oppo.mobad.tasks.AdPreloader downloader;

    public BaseRewardAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(context, posId);
        this.m_3 = listener;
        this.downloader = new com.oppo.mobad.tasks.AdFetcher(this.context);
    }

    /**
     * Logs at once, then reports the failure and calls onAdFailed later on the main thread. The
     * catch covers only the posting, not the posted work.
     */
    protected final void notifyError(final int errorNo, final String msg) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg != null ? msg : XorCodec.decode("", "")));
            // Report and notify the listener on the main thread.
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> data = new HashMap<>();
                    data.put(XorCodec.decode("", ""), errorNo + "");
                    com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(BaseRewardAd.this.context, "", BaseRewardAd.this.slotId, XorCodec.decode("", ""), "", data);
                    BaseRewardAd.this.getListener().onAdFailed(XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg == null ? "" : msg));
                }
            });
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * Stored under the write lock so that getAdItem, which takes the read lock, sees the new
     * value.
     */
    protected final void setAdItem(AdItemData item) {
        try {
            k.writeLock().lock();
            this.n = item;
        } finally {
            k.writeLock().unlock();
        }
    }

    /**
     * Only stores the material file; getAdData returns it.
     */
    protected final void preloadMaterial(MaterialFileData file) {
        try {
            l.writeLock().lock();
            this.o = file;
        } finally {
            l.writeLock().unlock();
        }
    }

    /**
     * Falls back to IRewardVideoAdListener.NONE, so callers never check for a missing listener.
     */
    protected final IRewardVideoAdListener getListener() {
        return this.m_3 != null ? this.m_3 : IRewardVideoAdListener.NONE;
    }

    /**
     * Same path as notifyError, but the listener receives onVideoPlayError instead of onAdFailed.
     */
    protected final void reportErrorCode(final int errorNo, final String msg) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg != null ? msg : XorCodec.decode("", "")));
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> data = new HashMap<>();
                    data.put(XorCodec.decode("", ""), errorNo + "");
                    com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(BaseRewardAd.this.context, "", BaseRewardAd.this.slotId, XorCodec.decode("", ""), "", data);
                    BaseRewardAd.this.getListener().onVideoPlayError(XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg == null ? "" : msg));
                }
            });
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * With a null ad the post still happens, but nothing is reported and onAdSuccess is not
     * called.
     */
    protected final void notifyCached(final AdData ad) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        com.oppo.mobad.utils.AdReporter.reportAdSourceResponse(BaseRewardAd.this.context, getFirstSourceType(ad), BaseRewardAd.this.slotId, XorCodec.decode("", ""), getFirstExtraInfo(ad), null);
                        BaseRewardAd.this.getListener().onAdSuccess();
                    }
                }
            });
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    /**
     * Read under the shared lock that pairs with setAdItem.
     */
    protected final AdItemData getAdItem() {
        try {
            k.readLock().lock();
            return this.n;
        } finally {
            k.readLock().unlock();
        }
    }

    /**
     * Read under the shared lock that pairs with preloadMaterial.
     */
    protected final MaterialFileData getAdData() {
        try {
            l.readLock().lock();
            return this.o;
        } finally {
            l.readLock().unlock();
        }
    }
}
