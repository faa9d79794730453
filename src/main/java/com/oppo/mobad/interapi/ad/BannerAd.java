package com.oppo.mobad.interapi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.e.activity.ForegroundUtils;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.biz.tasks.entity.AdRequest;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.utils.AdUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BannerAd extends BannerAdBase implements com.oppo.mobad.api.ad.BannerAd {

    private static Map<String, Boolean> loadedSlots = new ConcurrentHashMap();

    // 1 when the ad view was found at the top offset, 0 when found at the bottom offset
    private static Map<String, Integer> slotPositions = new ConcurrentHashMap();

    private final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(final Message message) {
            if (message.what == 0) {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
                if (isActivityGone(activity) || !ForegroundUtils.isAppInForeground(context) || !AdUtils.isTopActivity(activity)) {
                    if (!isActivityGone(activity)) {
                        scheduleTimeout(-1, null);
                        return;
                    }
                    return;
                }
                if (!isLoaded() && !tryLoadAd()) {
                    try {
                        if (!slotPositions.containsKey(slotId)) {

                            if (AdUtils.isPointInView(getAdView(), getHalfHeight(), calcHeightOffset(true))) {
                                slotPositions.put(slotId, 1);
                                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
                            } else if (AdUtils.isPointInView(getAdView(), getHalfHeight(), calcHeightOffset(false))) {
                                slotPositions.put(slotId, 0);
                                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
                            }
                        }
                    } catch (Exception e) {
                        LogTool.debug(XorCodec.decode("", ""), "", e);
                    }
                    requestAd();
                    return;
                }
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("",
                                ""));
                BannerAd.this.notifyFailure(11004, XorCodec.decode("",
                        ""));
            }
        }
    };

    public BannerAd(final Activity activity, final String s) {
        super(activity, s);
        destroyed = false;
    }

    private void handleClick(final AdItemData data, final boolean withinWindow, final int[] coordinates, final ClickArea clickArea) {
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append((data != null) ? data.toString() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(clickArea).toString());
        reportClick(data, withinWindow, coordinates, null, clickArea);
        reportCoordinateList(data, coordinates);
        if (canHandleAction(data, clickArea)) {
            getListener().onAdClick();
        }
    }

    private float calcHeightOffset(final boolean top) {
        float offset;
        try {
            final float barHeight = 79.0f;
            offset = 0.0f;
            if (top) {
                offset = barHeight;
            } else {
                offset = DisplayInfo.getLongSide(context) - barHeight;
            }
        } catch (Exception ex) {
            LogTool.debug(XorCodec.decode("", ""), "", ex);
            offset = 0.0f;
        }
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(top).append(XorCodec.decode("", "")).append(offset).toString());
        return offset;
    }

    private boolean isLoaded() {
        boolean result;
        try {
            if (loadedSlots.containsKey(slotId)) {
                result = loadedSlots.get(slotId);
            } else {
                result = false;
            }
        } catch (Exception ex) {
            LogTool.debug(XorCodec.decode("", ""), "", ex);
            result = false;
        }
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(result).toString());
        return result;
    }

    private boolean isShownAtTop() {
        boolean result = false;
        try {
            final int position = this.getSlotPosition();
            boolean top = false;
            if (1 == position) {
                top = true;
            }
            result = top;
        } catch (Exception ex) {
            LogTool.debug(XorCodec.decode("", ""), "", ex);
        }
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(result).toString());
        return result;
    }

    private float getHalfHeight() {
        float height;
        try {
            height = DisplayInfo.getShortSide(context) / 2;
        } catch (Exception ex) {
            LogTool.debug(XorCodec.decode("", ""), "", ex);
            height = 0.0f;
        }
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(height).toString());
        return height;
    }

    private int getSlotPosition() {
        int intValue = 0;
        try {
            if (slotPositions.containsKey(slotId)) {
                intValue = slotPositions.get(slotId);
            }
        } catch (Exception ex) {
            LogTool.debug(XorCodec.decode("", ""), "", ex);
        }
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(intValue).toString());
        return intValue;
    }

    private void requestAd() {
        adTask.loadAd(slotId, createTaskEntity(), this, 30000L, true);
    }

    private boolean tryLoadAd() {
        boolean result;
        try {
            if (AdUtils.isAppAlive(context) && AdUtils.isPointInView(getAdView(), 540.0f, 79.0f)) {
                try {
                    LogTool.debug(XorCodec.decode("", ""),
                            new StringBuilder(XorCodec.decode("", "")).append(slotId).toString());
                    loadedSlots.put(slotId, true);
                    if (refreshHandler.hasMessages(0)) {
                        refreshHandler.removeMessages(0);
                    }
                    adView.close();
                    LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
                } catch (Exception ex) {
                    LogTool.debug(XorCodec.decode("", ""), "", ex);
                }
                result = true;
            } else {
                result = false;
            }
        } catch (Exception ex2) {
            LogTool.debug(XorCodec.decode("", ""), "", ex2);
            result = false;
        }
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(result).toString());
        return result;
    }

    @Override
    protected final AdRequest createTaskEntity() {
        return AdUtils.buildTaskEntity(context, slotId, 1);
    }

    @Override
    public final View getAdView() {
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        if (AdUtils.checkInitialized() && !destroyed) {
            return adView.getContainer();
        }
        return null;
    }

    @Override
    public final void load() {
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        if (!AdUtils.checkInitialized() || destroyed) {
            return;
        }
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (isRequestAllowed(elapsedRealtime)) {
            this.initByType(1);
            if (!this.isLoaded() && !this.tryLoadAd()) {
                this.requestAd();
                saveRequestTime(elapsedRealtime);
                return;
            }
            LogTool.debug(XorCodec.decode("", ""),
                    XorCodec.decode("",
                            ""));
            notifyFailure(11004, XorCodec.decode("",
                    ""));
            return;
        }
        LogTool.info(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("",
                        "")).append(this.getInterval()).append(XorCodec.decode("", "")).toString());
    }

    @Override
    public final synchronized void onFetchResult(final int code, final String msg, final AdData adData, final Object... array) {
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append((adData != null) ? adData.toString() : XorCodec.decode("", "")).toString());
        if (!isActivityGone(activity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        if (10000 == code && adData != null) {
                            if (System.currentTimeMillis() <= adData.getExpireTime()) {
                                notifyReady(adData);
                                adView.showAd(adData, isShownAtTop());
                            } else {
                                LogTool.warn(XorCodec.decode("", ""),
                                        XorCodec.decode("", ""));
                                notifyFailure(10003, XorCodec.decode("",
                                        ""));
                            }
                        } else {
                            notifyFailure(code, msg);
                        }
                        scheduleTimeout(code, adData);
                        saveInterval(code, adData);
                    }
                }
            });
            return;
        }
        LogTool.info(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
    }

    @Override
    public final void onKeyEvent(final KeyEvent keyEvent) {
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append((keyEvent == null) ? XorCodec.decode("", "") : keyEvent).append(XorCodec.decode("", "")).toString());
        if (!destroyed && this.refreshHandler.hasMessages(0)) {
            this.refreshHandler.removeMessages(0);
        }
    }

    @Override
    protected final void onPackageLink(final AdItemData adItemData, final String s) {
    }

    @Override
    protected final void onDeepLink(final AdItemData adItemData, final String s) {
    }

    @Override
    public final void onViewClicked(final View view, final int[] coordinates, final AdItemData adItemData, final ClickArea clickArea) {
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(((view != null) ? Integer.valueOf(view.getId()) : XorCodec.decode("", ""))).append(XorCodec.decode("", "")).append(formatCoordinate(coordinates)).append(XorCodec.decode("", "")).append((adItemData != null) ? adItemData.toString() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(clickArea).toString());
        if (!destroyed) {
            lastCloseTime = SystemClock.elapsedRealtime();
            LogTool.debug(XorCodec.decode("", ""),
                    new StringBuilder(XorCodec.decode("", "")).append(lastCloseTime).toString());
            if (isWithinClickWindow(adItemData)) {
                handleClick(adItemData, true, coordinates, clickArea);
            } else {
                handleClick(adItemData, false, coordinates, clickArea);
            }
        }
    }

    @Override
    public final void onViewClosed(final View view, final int[] coordinates, final AdItemData adItemData) {
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(((view != null) ? Integer.valueOf(view.getId()) : XorCodec.decode("", ""))).append(XorCodec.decode("", "")).append(formatCoordinate(coordinates)).append(XorCodec.decode("", "")).append((adItemData != null) ? adItemData.toString() : XorCodec.decode("", "")).toString());
        if (!destroyed) {
            if (this.refreshHandler.hasMessages(0)) {
                this.refreshHandler.removeMessages(0);
            }
            adView.close();
            getListener().onAdClose();
            reportWithFlagMap(adItemData, false, null);
            reportKeyUrls(adItemData);
        }
    }

    @Override
    public final void onViewShown(final View view, final AdItemData adItemData) {
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(((view != null) ? Integer.valueOf(view.getId()) : XorCodec.decode("", ""))).append(XorCodec.decode("", "")).append((adItemData != null) ? adItemData.toString() : XorCodec.decode("", "")).toString());
        if (!destroyed) {
            lastShowTime = SystemClock.elapsedRealtime();
            LogTool.debug(XorCodec.decode("", ""),
                    new StringBuilder(XorCodec.decode("", "")).append(lastShowTime).toString());
            reportShow(adItemData, isWithinShowWindow(adItemData), null);
            reportShowMonitor(adItemData);
            getListener().onAdShow();
        }
    }

    @Override
    public final void setAdListener(final IBannerAdListener adListener) {
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append((adListener != null) ? adListener : XorCodec.decode("", "")).toString());
        if (!AdUtils.checkInitialized() || destroyed) {
            return;
        }
        this.adListener = adListener;
    }

    @Override
    public final void destroy() {
        synchronized (this) {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (AdUtils.checkInitialized() && !destroyed) {
                if (refreshHandler.hasMessages(0)) {
                    refreshHandler.removeMessages(0);
                }
                adView.close();
                destroyed = true;
            }
        }
    }

    private synchronized void scheduleTimeout(final int code, final AdData adData) {
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(code).append(XorCodec.decode("", "")).append((adData != null) ? adData : XorCodec.decode("", "")).toString());
        int interval = 30;
        if (10000 == code && adData != null && adData != null && adData.getAdItemList() != null && adData.getAdItemList().size() > 0 && adData.getAdItemList().get(0) != null) {
            interval = adData.getAdItemList().get(0).getRefreshInterval();
        }
        LogTool.debug(XorCodec.decode("", ""),
                new StringBuilder(XorCodec.decode("", "")).append(interval).toString());
        if (!refreshHandler.hasMessages(0)) {
            refreshHandler.sendEmptyMessageDelayed(0, interval * 1000);
        }
    }
}
