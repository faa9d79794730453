package com.oppo.mobad.interapi.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.e.network.NetworkUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.file.FileUtils;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.AdUtils;
import com.oppo.mobad.utils.VideoCacheHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SplashAdImpl extends com.oppo.mobad.interapi.ad.BaseSplashAdImpl implements com.oppo.mobad.api.ad.SplashAd {
    private boolean dismissed = false;
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg == null) {
                    return;
                }
                switch (msg.what) {
                    case 0:
                        final Bundle data = msg.getData();
                        if (data == null) {
                            return;
                        }
                        int code = data.getInt(XorCodec.decode("", ""));
                        String message = data.getString(XorCodec.decode("", ""));
                        SplashAdImpl.this.notifyAdFailed(code, message);
                        break;
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    };
    
    static Map<String, DownloadItem> preloadingFiles = new ConcurrentHashMap<>();

    public SplashAdImpl(Activity activity, String adPlaceId, ISplashAdListener adListener, SplashAdParams params) {
        super(activity, adPlaceId, adListener, params);
        if (AdUtils.checkInitialized()) {
            if (destroyed) {
                Message msg = this.messageHandler.obtainMessage(0);
                Bundle bundle = new Bundle();
                bundle.putInt(XorCodec.decode("", ""), 11001);
                bundle.putString(XorCodec.decode("", ""), XorCodec.decode("", ""));
                msg.setData(bundle);
                this.messageHandler.sendMessage(msg);
                return;
            }
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + j.showPreLoadPage);
            if (j.showPreLoadPage) {
                adView.addContainer();
            }
            long currentTime = SystemClock.elapsedRealtime();
            if (isRequestAllowed(currentTime)) {
                initByType(3);
                this.adTask.loadAd(this.slotId, createTaskEntity(), this, this.j.fetchTimeout, true);
                saveRequestTime(currentTime);
                return;
            }
            Message msg = this.messageHandler.obtainMessage(0);
            Bundle bundle = new Bundle();
            bundle.putInt(XorCodec.decode("", ""), 11003);
            bundle.putString(XorCodec.decode("", ""), XorCodec.decode("", ""));
            msg.setData(bundle);
            this.messageHandler.sendMessage(msg);
            return;
        }
        Message msg = this.messageHandler.obtainMessage(0);
        Bundle bundle = new Bundle();
        bundle.putInt(XorCodec.decode("", ""), 11000);
        bundle.putString(XorCodec.decode("", ""), XorCodec.decode("", ""));
        msg.setData(bundle);
        this.messageHandler.sendMessage(msg);
    }

    @Override
    public final void destroyAd() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        if (AdUtils.checkInitialized()) {
            if (!destroyed) {
                this.adView.release();
                destroyed = true;
            }
        }
    }

    @Override
    public final synchronized void onFetchResult(final int code, final String message, final AdData data, final Object... params) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (data != null ? data.toString() : XorCodec.decode("", "")));
        if (this.activityRef.get() == null || isActivityGone(this.activityRef.get())) {
            LogTool.info(XorCodec.decode("", ""), XorCodec.decode("", ""));
            return;
        }
        this.activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    notifyAdFailed(11001, XorCodec.decode("", ""));
                    return;
                }
                if (10000 == code && data != null) {
                    if (System.currentTimeMillis() > data.getExpireTime()) {
                        LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
                        notifyAdFailed(10003, XorCodec.decode("", ""));
                        return;
                    } else if (DisplayInfo.isFullScreen(activityRef.get())) {
                        if (hasSpecialMaterial(data)) {
                            if (isMaterialReady(data)) {
                                saveAdData(data);
                                adView.render(data, 1);
                            } else {
                                LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
                                preload:{
                                    LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
                                    if (data != null) {
                                        List<AdItemData> adList = data.getAdItemList();
                                        if (adList != null) {
                                            if (adList.size() > 0) {
                                                for (int i = 0; i < adList.size(); i++) {
                                                    MaterialFileData mfd = null;
                                                    AdItemData adItemData = adList.get(i);
                                                    if (adItemData != null) {
                                                        List<MaterialData> materialList = adItemData.getMaterialList();
                                                        if (materialList != null && materialList.size() > 0) {
                                                            MaterialData materialData = materialList.get(0);
                                                            if (materialData != null) {
                                                                List<MaterialFileData> materialFileList = materialData.getMaterialFileList();
                                                                if (materialFileList != null && materialFileList.size() > 0) {
                                                                    mfd = materialFileList.get(0);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (mfd != null && !VideoCacheHelper.isValidCache(mfd.getUrl(), mfd.getMd5())) {
                                                        String uniId = AdUtils.encodeString(mfd.getUrl());
                                                        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + preloadingFiles.size());
                                                        // 仅在WIFI下且剩余存储空间大于2GB时预下载素材
                                                        if (preloadingFiles.size() < 2 && !preloadingFiles.containsKey(uniId) && NetworkUtils.isWifiConnected(context) && FileUtils.getAvailableStorageBytes() > 2 * 1024 * 1024 * 1024L) {
                                                            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + mfd.toString());
                                                            ThreadPoolTool.executeTask(new MaterialPreloadTask(SplashAdImpl.this, mfd));
                                                        } else {
                                                            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
                                                            break preload;
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                notifyAdFailed(10207, XorCodec.decode("", ""));
                            }
                        } else {
                            saveAdData(data);
                            adView.render(data, 1);
                        }
                    } else {
                        LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
                        notifyAdFailed(10206, XorCodec.decode("", ""));
                    }
                } else {
                    LogTool.info(XorCodec.decode("", ""), XorCodec.decode("", "") + code + XorCodec.decode("", "") + (message == null ? "" : message));
                    notifyAdFailed(code, message);
                }
            }
        });
    }

    @Override
    public final void onRenderSuccess(final View view, final AdItemData data) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? Integer.valueOf(view.getId()) : XorCodec.decode("", ""))
                + XorCodec.decode("", "") + (data != null ? data.toString() : XorCodec.decode("", "")));
        if (destroyed) {
            return;
        }
        lastShowTime = SystemClock.elapsedRealtime();
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + lastShowTime);
        reportShow(data, isWithinShowWindow(data), null);
        reportShowMonitor(data);
        getAdListener().onAdShow();
    }

    @Override
    public final void onCloseClick(final View view, final int[] location, final AdItemData data) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? Integer.valueOf(view.getId()) : XorCodec.decode("", "")) + XorCodec.decode("", "") +
                formatCoordinate(location) + XorCodec.decode("", "") + (data != null ? data.toString() : XorCodec.decode("", "")));
        if (destroyed) {
            return;
        }
        synchronized (SplashAdImpl.class) {
            if (!dismissed) {
                reportClose(data, true);
                reportKeyUrls(data);
                getAdListener().onAdDismissed();
                dismissed = true;
            }
        }
    }

    @Override
    public final void onAdViewClick(final View view, final int[] location, final AdItemData data, final ClickArea clickArea) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (view != null ? Integer.valueOf(view.getId()) : XorCodec.decode("", "")) + XorCodec.decode("", "") +
                formatCoordinate(location) + XorCodec.decode("", "") + clickArea + XorCodec.decode("", "") + (data != null ? data.toString() : XorCodec.decode("", "")));
        if (destroyed) {
            return;
        }
        lastCloseTime = SystemClock.elapsedRealtime();
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + lastCloseTime);
        if (isWithinClickWindow(data)) {
            handleClick(data, true, location, clickArea);
        } else {
            handleClick(data, false, location, clickArea);
        }
    }

    @Override
    protected final void onDeepLink(AdItemData adItemData, String str) {

    }

    private void handleClick(final AdItemData adItemData, boolean auto, final int[] location, ClickArea clickArea) {
        reportClick(adItemData, auto, location, null, clickArea);
        reportCoordinateList(adItemData, location);
        if (canHandleAction(adItemData, clickArea)) {
            getAdListener().onAdClick();
        }
    }

    @Override
    public final void onAdItemSelected(AdItemData adItemData) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")));
        if (destroyed) {
            return;
        }
        synchronized (SplashAdImpl.class) {
            if (!dismissed) {
                reportClose(adItemData, false);
                reportKeyUrls(adItemData);
                getAdListener().onAdDismissed();
                dismissed = true;
            }
        }
    }


    @Override
    public final void onRenderError(String cause) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (cause == null ? XorCodec.decode("", "") : cause));
        if (destroyed) {
            return;
        }
        synchronized (SplashAdImpl.class) {
            if (!dismissed) {
                getAdListener().onAdDismissed();
                dismissed = true;
            }
        }
    }

    @Override
    protected final void onPackageLink(AdItemData adItemData, String str) {

    }

    @Override
    protected final com.oppo.mobad.biz.tasks.entity.AdRequest createTaskEntity() {
        return AdUtils.buildTaskEntity(this.context, this.slotId, 3);
    }

    private static boolean hasSpecialMaterial(AdData adData) {
        boolean special = false;
        try {
            if (adData != null && adData.getAdItemList() != null && adData.getAdItemList().size() > 0) {
                AdItemData adItemData = adData.getAdItemList().get(0);
                if (adItemData != null && adItemData.getMaterialList() != null && adItemData.getMaterialList().size() > 0 && adItemData.getMaterialList().get(0) != null) {
                    MaterialData materialData = adItemData.getMaterialList().get(0);
                    if (4 == materialData.getCreativeType() || 11 == materialData.getCreativeType()) {
                        special = true;
                    }
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + special);
        return special;
    }

    private static boolean isMaterialReady(AdData adData) {
        boolean ready = false;
        try {
            if (adData != null && adData.getAdItemList() != null && adData.getAdItemList().size() > 0) {
                AdItemData adItemData = adData.getAdItemList().get(0);
                if (adItemData != null && adItemData.getMaterialList() != null && adItemData.getMaterialList().size() > 0 && adItemData.getMaterialList().get(0) != null) {
                    MaterialData materialData = adItemData.getMaterialList().get(0);
                    if (materialData.getMaterialFileList() != null && materialData.getMaterialFileList().size() > 0) {
                        MaterialFileData fileData = materialData.getMaterialFileList().get(0);
                        if (fileData != null && VideoCacheHelper.isValidCache(fileData.getUrl(), fileData.getMd5())) {
                            ready = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + ready);
        return ready;
    }
}
