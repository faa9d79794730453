package com.oppo.mobad.interapi.ad;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.biz.tasks.entity.AdRequest;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.utils.AdUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class InterstitialAd extends InterstitialAdBase implements com.oppo.mobad.api.ad.InterstitialAd {
    // guards adData, which is written on the UI thread and read from show()
    private static final ReadWriteLock lock = new ReentrantReadWriteLock();

    public InterstitialAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    private void performClick(AdItemData adItemData, boolean shouldReport, int[] coordinate, ClickArea clickArea) {
        reportClick(adItemData, shouldReport, coordinate, null, clickArea);
        reportCoordinateList(adItemData, coordinate);
        if (canHandleAction(adItemData, clickArea)) {
            getListener().onAdClick();
        }
    }

    private AdData adData;

    private AdData getAdData() {
        try {
            lock.readLock().lock();
            return adData;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public final void loadAd() {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("",""));
        if (!AdUtils.checkInitialized() || destroyed) return;
        long currentTime = SystemClock.elapsedRealtime();
        if (isRequestAllowed(currentTime)) {
            initByType(2);
            adTask.loadAd(slotId, createTaskEntity(), this, 30000L, true);
            saveRequestTime(currentTime);
        } else {
            LogTool.warn(XorCodec.decode("",""), XorCodec.decode("","") + getInterval() + XorCodec.decode("",""));
        }
    }

    @Override
    public final synchronized void onFetchResult(final int errorCode, final String errorMsg, final AdData ad, Object... extra) {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("","") + (ad != null ? ad.toString() : XorCodec.decode("","")));
        if (isActivityGone(this.activity)) {
            LogTool.warn(XorCodec.decode("",""), XorCodec.decode("",""));
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (10000 == errorCode && ad != null) {
                    try {
                        lock.writeLock().lock();
                        adData = ad;
                    } finally {
                        lock.writeLock().unlock();
                    }
                    reportReady(ad);
                } else {
                    LogTool.warn(XorCodec.decode("",""), XorCodec.decode("","") + errorCode + XorCodec.decode("","") + (errorMsg == null ? "" : errorMsg));
                    reportFailure(errorCode, errorMsg);
                }
                saveInterval(errorCode, ad);
            }
        });
    }

    @Override
    protected final void onDeepLink(AdItemData adItemData, String deepLink) {
    }

    @Override
    protected final void onPackageLink(AdItemData adItemData, String apkUri) {
    }

    @Override
    public final void onKeyClose(KeyEvent keyEvent, AdItemData adItemData) {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("","") + (keyEvent == null ? XorCodec.decode("","") : keyEvent) + XorCodec.decode("","") + (adItemData != null ? adItemData.toString() : XorCodec.decode("","")));
        if (!destroyed) {
            interstitialView.dismiss();
            getListener().onAdClose();
            reportWithFlagMap(adItemData, true, null);
            reportKeyUrls(adItemData);
        }
    }

    @Override
    public final void onAdShown(View view, AdItemData adItemData) {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("","") + (view != null ? view.getId() : XorCodec.decode("","")) + XorCodec.decode("","") + (adItemData != null ? adItemData.toString() : XorCodec.decode("","")));
        if (!destroyed) {
            getListener().onAdShow();
            lastShowTime = SystemClock.elapsedRealtime();
            LogTool.debug(XorCodec.decode("",""), XorCodec.decode("","") + lastShowTime);
            reportShow(adItemData, isWithinShowWindow(adItemData), null);
            reportShowMonitor(adItemData);
        }
    }

    @Override
    public final void onAdClosed(View view, int[] coor, AdItemData adItemData) {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("","") + (view != null ? view.getId() : XorCodec.decode("","")) + XorCodec.decode("","") + formatCoordinate(coor) + XorCodec.decode("","") + (adItemData != null ? adItemData.toString() : XorCodec.decode("","")));
        if (!destroyed) {
            interstitialView.dismiss();
            getListener().onAdClose();
            reportWithFlagMap(adItemData, false, null);
            reportKeyUrls(adItemData);
        }
    }

    @Override
    public final void onAdTouched(View view, int[] coor, AdItemData adItemData, ClickArea clickArea) {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("","") + (view != null ? view.getId() : XorCodec.decode("","")) + XorCodec.decode("","") + formatCoordinate(coor) + XorCodec.decode("","") + (adItemData != null ? adItemData.toString() : XorCodec.decode("","")));
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("","") + clickArea);
        if (!destroyed) {
            lastCloseTime = SystemClock.elapsedRealtime();
            LogTool.debug(XorCodec.decode("",""), XorCodec.decode("","") + lastCloseTime);
            if (isWithinClickWindow(adItemData)) {
                performClick(adItemData, true, coor, clickArea);
            } else {
                performClick(adItemData, false, coor, clickArea);
            }
        }
    }

    @Override
    public final void setAdListener(IInterstitialAdListener iInterstitialAdListener) {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("","") + (iInterstitialAdListener != null ? iInterstitialAdListener : XorCodec.decode("","")));
        if (AdUtils.checkInitialized() && !destroyed) {
            this.listener = iInterstitialAdListener;
        }
    }

    @Override
    public final synchronized void show() {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("",""));
        if (!AdUtils.checkInitialized() || destroyed) return;
        if (getAdData() != null && 10000 == getAdData().getCode()) {
            if (System.currentTimeMillis() <= getAdData().getExpireTime()) {
                reportExposure(getAdData());
                interstitialView.showAd(getAdData());
            } else {
                LogTool.error(XorCodec.decode("",""), XorCodec.decode("",""));
                reportError(10003, XorCodec.decode("",""));
            }
        } else {
            LogTool.error(XorCodec.decode("",""), XorCodec.decode("",""));
            reportError(10006, XorCodec.decode("",""));
        }
    }

    @Override
    public final synchronized void destroy() {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("",""));
        if (AdUtils.checkInitialized() && !destroyed) {
            interstitialView.dismiss();
            destroyed = true;
        }
    }

    @Override
    public final void pause() {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("",""));
        AdUtils.checkInitialized();
    }

    @Override
    public final void resume() {
        LogTool.debug(XorCodec.decode("",""), XorCodec.decode("",""));
        AdUtils.checkInitialized();
    }

    @Override
    protected final AdRequest createTaskEntity() {
        return AdUtils.buildTaskEntity(context, slotId, 2);
    }
}
