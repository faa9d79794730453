package com.oppo.mobad.interapi.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.digest.HashUtils;
import com.oppo.cmn.an.digest.UrlUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.cmn.module.ui.webview.callback.WebViewCallback;
import com.oppo.cmn.third.launcher.AppLauncher;
import com.oppo.cmn.third.imei.ImeiProvider;
import com.oppo.cmn.third.report.StatsReporter;
import com.oppo.mobad.activity.AdActivity;
import com.oppo.mobad.biz.tasks.entity.AdRequest;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.callback.IFetchPkgChannelTaskListener;
import com.oppo.mobad.listener.FetchAdListener;
import com.oppo.mobad.mgr.AdCacheManager;
import com.oppo.mobad.mgr.SystemEventDispatcher;
import com.oppo.mobad.tasks.AdLoader;
import com.oppo.mobad.tasks.AdTaskImpl;
import com.oppo.mobad.tasks.IFetchPkgChannelTask;
import com.oppo.mobad.tasks.PkgChannelFetcher;
import com.oppo.mobad.utils.AdReporter;
import com.oppo.mobad.utils.AdUtils;
import com.oppo.mobad.utils.ListenerCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractAdController implements FetchAdListener, IFetchPkgChannelTaskListener {
    private static final String[] PERMISSIONS = new String[]{XorCodec.decode("", ""), XorCodec.decode("", "")};
    private static Map<String, Long> requestTimes = new ConcurrentHashMap();
    private static Map<String, Long> requestIntervals = new ConcurrentHashMap();
    protected int requestId = 313;
    protected String slotId;
    protected Context context;
    protected AdLoader adTask;
    protected boolean destroyed;
    private long interval = 1500;
    private IFetchPkgChannelTask channelFetcher;
    protected long lastCloseTime = 0;
    private int[] pendingCoordinate;
    private Map<String, String> pendingExtraMap;
    protected long lastShowTime = 0;
    private AdItemData pendingAdData;
    private MaterialData pendingMaterial;
    private boolean pendingValid = false;

    public AbstractAdController(Context context, String slotId) {
        this.context = context.getApplicationContext();
        this.slotId = slotId;
        this.adTask = new AdTaskImpl(this.context);
        this.channelFetcher = new PkgChannelFetcher(this.context);
        SystemEventDispatcher.getInstance().registerReceiver(this.context);
    }

    protected static int initByType(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                if (!AdUtils.isNetworkReady() && !AdUtils.isPlatformMatch()) {
                    AdUtils.isDebugEnabled();
                }
                break;
            default:
                break;
        }
        return 0;
    }

    public final void handleDeepLink(AdItemData adItemData, String str) {
        try {
            if (adItemData != null) {
                if (!StringUtils.isEmpty(str)) {
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(str).toString());
                    onDeepLink(adItemData, str);
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    public final void handlePackageLink(AdItemData adItemData, String str) {
        try {
            if (adItemData != null) {
                if (!StringUtils.isEmpty(str)) {
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(str).toString());
                    onPackageLink(adItemData, str);
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected static String getFirstSourceType(AdData adData) {
        String str = "";
        if (!(adData == null || adData.getAdItemList() == null || adData.getAdItemList().size() <= 0)) {
            AdItemData adItemData = adData.getAdItemList().get(0);
            if (adItemData != null) {
                str = adItemData.getAdSource();
            }
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(str != null ? str : "").toString());
        return str;
    }

    public final void reportTimedStartUrls(AdItemData adItemData, long timeout) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null && materialData.getTimedStartUrls() != null && materialData.getTimedStartUrls().size() > 0) {
                    AdReporter.reportUrlsWithPosition(this.context, materialData.getTimedStartUrls(), null, timeout);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    protected static String formatCoordinate(int[] iArr) {
        String str = "";
        if (iArr != null && 4 == iArr.length) {
            str = new StringBuilder(XorCodec.decode("", "")).append(iArr[0]).append(XorCodec.decode("", "")).append(iArr[1]).append(XorCodec.decode("", "")).append(iArr[2]).append(XorCodec.decode("", "")).append(iArr[3]).toString();
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(str).toString());
        return str;
    }

    // Runs the click handling for the given action type on a worker thread.
    private void dispatchAction(int actionType, AdItemData adItemData, MaterialData materialData, boolean isValid, int[] coordinate, Map<String, String> extraMap) {
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public void run() {
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(adItemData != null ? adItemData.toString() : XorCodec.decode("", "")).toString());
                String sourceType = adItemData.getAdSource();
                switch (actionType) {
                    case 1:
                        openDeepLinkOrUrl(adItemData, materialData, isValid, coordinate, extraMap);
                        break;
                    case 2:
                        if (PackageUtils.isPackageInstalled(context, materialData.getAppPackage())) {
                            handleInstalledApp(adItemData, materialData, isValid, coordinate, extraMap);
                        } else if (XorCodec.decode("", "").equalsIgnoreCase(sourceType)) {
                            pendingAdData = adItemData;
                            pendingValid = isValid;
                            pendingCoordinate = coordinate;
                            pendingMaterial = materialData;
                            pendingExtraMap = extraMap;
                            channelFetcher.fetchChannelAsync(materialData.getAppPackage(), AbstractAdController.this);
                        } else {
                            downloadWithChannel(adItemData, materialData, materialData.getPkgChannel(), isValid, coordinate, extraMap);
                        }
                        break;
                    case 3:
                        if (PackageUtils.isPackageInstalled(context, materialData.getAppPackage())) {
                            handleInstalledApp(adItemData, materialData, isValid, coordinate, extraMap);
                        } else {
                            openUrlAndReport(adItemData, materialData, isValid, coordinate, extraMap);
                        }
                        break;
                    case 4:
                        trackAd(adItemData, materialData, isValid, coordinate, extraMap);
                        break;
                    case 5:
                        handleTargetUrl(adItemData, materialData, isValid, coordinate, extraMap);
                        break;
                    case 6:
                        launchInstantApp(adItemData, materialData, isValid, coordinate, extraMap);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void openDeepLinkOrUrl(AdItemData adItemData, MaterialData materialData, boolean isValid, int[] coordinate, Map<String, String> extraMap) {
        if (adItemData != null && materialData != null) {
            try {
                String deepLink = materialData.getDeepLinkUrl();
                if (!StringUtils.isEmpty(deepLink) && AdUtils.isChannelMatch(this.context, deepLink)) {
                    AdReporter.reportDeepLinkClick(this.context, this.slotId, adItemData, materialData, isValid, coordinate, extraMap);
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(deepLink).toString());
                    return;
                }
                dispatchByType(materialData.getTargetUrl(), adItemData, isValid, coordinate);
                AdReporter.reportAdClickPosition(this.context, this.slotId, adItemData, materialData, isValid, coordinate, extraMap);
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    private void handleInstalledApp(AdItemData adItemData, MaterialData materialData, boolean isValid, int[] coordinate, Map<String, String> extraMap) {
        switch (materialData.getInstalledAction()) {
            case 1:
                trackAd(adItemData, materialData, isValid, coordinate, extraMap);
                break;
            case 2:
                if (adItemData != null && materialData != null) {
                    try {
                        String deepLink = materialData.getDeepLinkUrl();
                        if (!StringUtils.isEmpty(deepLink) && AdUtils.isChannelMatch(this.context, deepLink)) {
                            AdReporter.reportDeepLinkClick(this.context, this.slotId, adItemData, materialData, isValid, coordinate, extraMap);
                            LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(deepLink).toString());
                            return;
                        }
                        trackAd(adItemData, materialData, isValid, coordinate, extraMap);
                        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    } catch (Exception e) {
                        LogTool.debug(XorCodec.decode("", ""), "", e);
                    }
                }
                return;
            default:
                break;
        }
    }

    private void downloadWithChannel(AdItemData adItemData, MaterialData materialData, String pkgChannel, boolean isValid, int[] coordinate, Map<String, String> extraMap) {
        if (adItemData != null && materialData != null) {
            LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(materialData.getAppPackage()).append(XorCodec.decode("", "")).append(this.slotId).append(XorCodec.decode("", "")).append(pkgChannel != null ? pkgChannel : XorCodec.decode("", "")).toString());
            Map<String, String> hashMap = new HashMap<>();
            if (extraMap != null && extraMap.size() > 0) {
                hashMap.putAll(extraMap);
            }
            if (!StringUtils.isEmpty(pkgChannel)) {
                hashMap.put(XorCodec.decode("", ""), pkgChannel);
            }
            if (StatsReporter.reportEvent(this.context, materialData.getAppPackage(), this.slotId, pkgChannel, materialData.getTrackContent())) {
                AdCacheManager.getInstance(this.context).registerAd(this.slotId, materialData.getAppPackage(), this, adItemData);
                hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(materialData.getAppPackage()).append(XorCodec.decode("", "")).toString());
            } else {
                hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(materialData.getAppPackage()).append(XorCodec.decode("", "")).toString());
            }
            AdReporter.reportAdClickPosition(this.context, this.slotId, adItemData, materialData, isValid, coordinate, hashMap);
        }
    }

    private void handleTargetUrl(AdItemData adItemData, MaterialData materialData, boolean isValid, int[] coordinate, Map<String, String> extraMap) {
        if (adItemData != null && materialData != null) {
            try {
                Map hashMap = new HashMap();
                if (extraMap != null && extraMap.size() > 0) {
                    hashMap.putAll(extraMap);
                }
                String targetUrl = materialData.getTargetUrl();
                if (!StringUtils.isEmpty(targetUrl) && AdUtils.isChannelMatch(this.context, targetUrl)) {
                    hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(targetUrl).append(XorCodec.decode("", "")).toString());
                } else {
                    hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(targetUrl == null ? XorCodec.decode("", "") : targetUrl).append(XorCodec.decode("", "")).toString());
                }
                AdReporter.reportAdClickPosition(this.context, this.slotId, adItemData, materialData, isValid, coordinate, hashMap);
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    protected static String getFirstExtraInfo(AdData adData) {
        String str = "";
        if (adData != null) {
            try {
                if (adData.getAdItemList() != null && adData.getAdItemList().size() > 0) {
                    AdItemData adItemData = adData.getAdItemList().get(0);
                    if (adItemData != null) {
                        str = adItemData.getExtraInfo();
                    }
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(str).toString());
        return str;
    }

    protected static long getDuration(AdItemData adItemData) {
        long duration = 0;
        if (adItemData != null) {
            try {
                duration = adItemData.getMaterialList().get(0).getDuration();
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(duration).toString());
        return duration;
    }

    public final void reportWithCoordinate(AdItemData adItemData, boolean isValid, int[] coordinate, Map<String, String> extraMap) {
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(adItemData != null ? adItemData.toString() : XorCodec.decode("", "")).toString());
        if (adItemData != null) {
            MaterialData materialData = adItemData.getMaterialList().get(0);
            if (materialData != null) {
                Map<String, String> hashMap = new HashMap<>();
                if (!(extraMap == null || extraMap.isEmpty())) {
                    hashMap.putAll(extraMap);
                }
                hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                dispatchAction(materialData.getInteractionType(), adItemData, materialData, isValid, coordinate, hashMap);
            }
        }
    }

    public final void reportClick(AdItemData adItemData, boolean isValid, int[] coordinate, Map<String, String> extraMap, ClickArea clickArea) {
        switch (clickArea) {
            case PRIMARY:
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(adItemData != null ? adItemData.toString() : XorCodec.decode("", "")).toString());
                if (adItemData != null) {
                    MaterialData materialData = adItemData.getMaterialList().get(0);
                    if (materialData != null) {
                        Map<String, String> hashMap = new HashMap<>();
                        if (extraMap != null && !extraMap.isEmpty()) {
                            hashMap.putAll(extraMap);
                        }
                        hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                        dispatchAction(materialData.getPrimaryActionType(), adItemData, materialData, isValid, coordinate, hashMap);
                    }
                }
                break;
            case DEFAULT:
            default:
                reportWithCoordinate(adItemData, isValid, coordinate, extraMap);
                return;
            case SECONDARY: {
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(adItemData != null ? adItemData.toString() : XorCodec.decode("", "")).toString());
                if (adItemData == null) {
                    return;
                }
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData == null) {
                    return;
                }
                Map<String, String> hashMap = new HashMap<>();
                if (extraMap != null && !extraMap.isEmpty()) {
                    hashMap.putAll(extraMap);
                }
                hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                dispatchAction(materialData.getSecondaryActionType(), adItemData, materialData, isValid, coordinate, hashMap);
                break;
            }
        }
    }

    private void openUrlAndReport(AdItemData adItemData, MaterialData materialData, boolean isValid, int[] coordinate, Map<String, String> extraMap) {
        if (adItemData != null && materialData != null) {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            dispatchByType(materialData.getTargetUrl(), adItemData, isValid, coordinate);
            Map hashMap = new HashMap();
            if (extraMap != null && extraMap.size() > 0) {
                hashMap.putAll(extraMap);
            }
            if (!StringUtils.isEmpty(materialData.getPkgChannel())) {
                hashMap.put(XorCodec.decode("", ""), materialData.getPkgChannel());
            }
            AdReporter.reportLandingPageClick(this.context, this.slotId, adItemData, materialData, isValid, coordinate, hashMap);
        }
    }

    protected static boolean isActivityGone(Activity activity) {
        boolean z = activity == null || activity.isFinishing();
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(z).toString());
        return z;
    }

    // Cuts the URL off just before the marker found by findTokenIndex.
    private static String stripToken(String str) {
        try {
            int index = findTokenIndex(str);
            if (-1 != index) {
                index--;
                str = str.substring(0, index);
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(str).toString());
        return str;
    }

    private String buildSign(AdItemData adItemData, String str) {
        String sign = "";
        if (!(adItemData == null || StringUtils.isEmpty(str) || adItemData.getMaterialList() == null || adItemData.getMaterialList().size() <= 0)) {
            try {
                String stripped = stripToken(str);
                sign = HashUtils.hashString(new StringBuilder().append(ImeiProvider.getImei(this.context)).append(UrlUtils.encode(stripped, XorCodec.decode("", ""))).append(this.slotId).append(adItemData.getAdId() != null ? adItemData.getAdId() : "").append(adItemData.getMaterialList().get(0).getId() != null ? adItemData.getMaterialList().get(0).getId() : "").toString());
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(sign).toString());
        return sign;
    }

    // Lets ResponseCallback reach the private URL dispatcher.
    static void openTargetUrl(AbstractAdController controller, String url, AdItemData adItemData, boolean isValid, int[] coordinate) {
        controller.dispatchByType(url, adItemData, isValid, coordinate);
    }

    private void dispatchByType(String url, AdItemData adItemData, boolean isValid, int[] coordinate) {
        if (!(StringUtils.isEmpty(url) || adItemData == null || adItemData.getMaterialList() == null || adItemData.getMaterialList().size() <= 0)) {
            try {
                List<MaterialData> materialList = adItemData.getMaterialList();
                int openMode = 0;
                MaterialData materialData = materialList.get(0);
                if (materialData != null) {
                    openMode = materialData.getOpenMode();
                }
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(openMode).toString());
                switch (openMode) {
                    case 0:
                        openAdActivity(url, adItemData, isValid, coordinate);
                        break;
                    case 1:
                        if (!StringUtils.isEmpty(url)) {
                            LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(url).toString());
                            AppLauncher.openUriInApp(this.context, url);
                        }
                        return;
                    default:
                        openAdActivity(url, adItemData, isValid, coordinate);
                        break;
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    // Position of the marker in the URL, or -1 when absent.
    private static int findTokenIndex(String str) {
        int i = -1;
        try {
            if (!StringUtils.isEmpty(str)) {
                i = str.lastIndexOf(XorCodec.decode("", ""));
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(i).toString());
        return i;
    }

    private void launchInstantApp(AdItemData adItemData, MaterialData materialData, boolean isValid, int[] coordinate, Map<String, String> extraMap) {
        if (adItemData != null && materialData != null) {
            try {
                Map hashMap = new HashMap();
                if (extraMap != null && extraMap.size() > 0) {
                    hashMap.putAll(extraMap);
                }
                if (!StringUtils.isEmpty(materialData.getDeepLinkUrl()) && !StringUtils.isEmpty(adItemData.getInstantAppId()) && !StringUtils.isEmpty(adItemData.getInstantAppKey())) {
                    AdUtils.launchInstant(this.context, adItemData.getInstantAppId(), adItemData.getInstantAppKey(), materialData.getDeepLinkUrl(), new ResponseCallback(this, hashMap, materialData, adItemData, isValid, coordinate), materialData.getTrackContent());
                    return;
                }
                dispatchByType(materialData.getTargetUrl(), adItemData, isValid, coordinate);
                hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                AdReporter.reportAdClickPosition(this.context, this.slotId, adItemData, materialData, isValid, coordinate, hashMap);
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    private void trackAd(AdItemData adItemData, MaterialData materialData, boolean isValid, int[] coordinate, Map<String, String> extraMap) {
        if (adItemData != null && materialData != null) {
            try {
                Map hashMap = new HashMap();
                if (extraMap != null && extraMap.size() > 0) {
                    hashMap.putAll(extraMap);
                }
                String h = materialData.getAppPackage();
                if (StringUtils.isEmpty(h) || !AdUtils.isAppInstalled(this.context, h)) {
                    hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(h == null ? XorCodec.decode("", "") : h).append(XorCodec.decode("", "")).toString());
                } else {
                    hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(h).append(XorCodec.decode("", "")).toString());
                }
                AdReporter.reportAdClickWithCoordinatesAndExtras(this.context, adItemData, materialData, isValid, coordinate, hashMap);
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    protected final void requestPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT > 22 && !AdUtils.hasPermissions(this.context, PERMISSIONS)) {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 10000);
        }
    }

    protected final boolean isWithinShowWindow(AdItemData adItemData) {
        boolean z = false;
        if (adItemData != null) {
            try {
                if (getRequestTime() < this.lastShowTime && this.lastShowTime - getRequestTime() <= adItemData.getShowExpireTime() * 60 * 1000) {
                    z = true;
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(z).toString());
        return z;
    }

    protected final boolean isWithinClickWindow(AdItemData adItemData) {
        boolean z = false;
        if (adItemData != null) {
            try {
                if (this.lastShowTime < this.lastCloseTime && this.lastCloseTime - this.lastShowTime <= adItemData.getClickExpireTime() * 60 * 1000) {
                    z = true;
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(z).toString());
        return z;
    }

    protected final boolean isRequestAllowed(long currentTime) {
        long requestTime = getRequestTime();
        boolean z = currentTime - requestTime >= getInterval();
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(currentTime).append(XorCodec.decode("", "")).append(requestTime).append(XorCodec.decode("", "")).append(z).toString());
        return z;
    }

    protected final long getInterval() {
        long longValue;
        try {
            longValue = requestIntervals.containsKey(this.slotId) ? requestIntervals.get(this.slotId).longValue() : this.interval;
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
            longValue = this.interval;
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(longValue).toString());
        if (longValue < this.interval) {
            longValue = this.interval;
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(longValue).toString());
        return longValue;
    }

    protected final void saveInterval(int i, AdData adData) {
        try {
            if (10000 == i && adData != null && adData.getAdItemList() != null && adData.getAdItemList().size() > 0 && adData.getAdItemList().get(0) != null) {
                long intervalMillis = adData.getAdItemList().get(0).getRequestIntervalSeconds() * 1000;
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(intervalMillis).toString());
                requestIntervals.put(this.slotId, Long.valueOf(intervalMillis));
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    private long getRequestTime() {
        long currentTimeMillis;
        try {
            currentTimeMillis = requestTimes.containsKey(this.slotId) ? requestTimes.get(this.slotId).longValue() : 0;
        } catch (Exception e) {
            currentTimeMillis = 0;
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(currentTimeMillis).toString());
        return currentTimeMillis;
    }

    protected final void saveRequestTime(long requestTime) {
        try {
            LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(requestTime).toString());
            requestTimes.put(this.slotId, Long.valueOf(requestTime));
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final String buildRequestId() {
        return this.slotId + XorCodec.decode("", "") + System.currentTimeMillis();
    }

    protected final boolean canHandleAction(AdItemData adItemData, ClickArea clickArea) {
        return BitmapLoader.isActionEnabled(this.context, adItemData, clickArea);
    }

    protected abstract void onDeepLink(AdItemData adItemData, String str);

    protected abstract void onPackageLink(AdItemData adItemData, String str);

    protected abstract AdRequest createTaskEntity();

    public final void reportClick(AdItemData adItemData, Map<String, String> map) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null) {
                    AdReporter.reportAdPosEvent(this.context, this.slotId, adItemData, materialData, map);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    protected final void reportClose(AdItemData adItemData, boolean z) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null) {
                    AdReporter.reportAdSkipEvent(this.context, this.slotId, z, adItemData, materialData);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportWithFlagMap(AdItemData adItemData, boolean z, Map<String, String> map) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null) {
                    AdReporter.reportAdBackKeyEvent(this.context, this.slotId, z, adItemData, materialData, map);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportShow(AdItemData adItemData, boolean isValid, Map<String, String> extraMap) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null) {
                    AdReporter.reportAdPosValidEvent(this.context, this.slotId, adItemData, materialData, isValid, extraMap);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportEvent(AdItemData adItemData, Map<String, String> map) {
        try {
            if (adItemData != null) {
                AdReporter.reportAdPosSimpleEvent(this.context, this.slotId, adItemData, adItemData.getMaterialList().get(0), map);
            } else {
                AdReporter.reportAdPosSimpleEvent(this.context, this.slotId, null, null, map);
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    public final void reportEndWithMap(AdItemData adItemData, Map<String, String> map) {
        try {
            if (adItemData != null) {
                AdReporter.reportAdPosEndEvent(this.context, this.slotId, adItemData, adItemData.getMaterialList().get(0), map);
            } else {
                AdReporter.reportAdPosEndEvent(this.context, this.slotId, null, null, map);
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    public final void reportExtraUrls(AdItemData adItemData) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null && materialData.getExtraTrackUrls() != null && materialData.getExtraTrackUrls().size() > 0) {
                    AdReporter.reportUrlsWithPosition(this.context, materialData.getExtraTrackUrls(), null, 0L);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportKeyUrls(AdItemData adItemData) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null && materialData.getKeyTrackUrls() != null && materialData.getKeyTrackUrls().size() > 0) {
                    AdReporter.reportUrlsWithPosition(this.context, materialData.getKeyTrackUrls(), null, 0L);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportShowMonitor(AdItemData adItemData) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null && materialData.getAltTrackUrls() != null && materialData.getAltTrackUrls().size() > 0) {
                    AdReporter.reportUrls(this.context, materialData.getAltTrackUrls(), null);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportCoordinateList(AdItemData adItemData, int[] position) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null && materialData.getCoordinateTrackUrls() != null && materialData.getCoordinateTrackUrls().size() > 0) {
                    AdReporter.reportUrls(this.context, materialData.getCoordinateTrackUrls(), position);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportTimedPositionUrls(AdItemData adItemData, int[] position, long timeout) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null && materialData.getTimedPositionUrls() != null && materialData.getTimedPositionUrls().size() > 0) {
                    AdReporter.reportUrlsWithPosition(this.context, materialData.getTimedPositionUrls(), position, timeout);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportTimedUrls(AdItemData adItemData, long timeout) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null && materialData.getTimedTrackUrls() != null && materialData.getTimedTrackUrls().size() > 0) {
                    AdReporter.reportUrlsWithPosition(this.context, materialData.getTimedTrackUrls(), null, timeout);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportTimedEndUrls(AdItemData adItemData, long timeout) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null && materialData.getTimedEndUrls() != null && materialData.getTimedEndUrls().size() > 0) {
                    AdReporter.reportUrlsWithPosition(this.context, materialData.getTimedEndUrls(), null, timeout);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportTimedMidUrls(AdItemData adItemData, long timeout) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null && materialData.getTimedMidUrls() != null && materialData.getTimedMidUrls().size() > 0) {
                    AdReporter.reportUrlsWithPosition(this.context, materialData.getTimedMidUrls(), null, timeout);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void reportTimedCoordinateList(AdItemData adItemData, int[] position, long timeout) {
        if (adItemData != null) {
            try {
                MaterialData materialData = adItemData.getMaterialList().get(0);
                if (materialData != null && materialData.getTimedCoordinateUrls() != null && materialData.getTimedCoordinateUrls().size() > 0) {
                    AdReporter.reportUrlsWithPosition(this.context, materialData.getTimedCoordinateUrls(), position, timeout);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    private void openAdActivity(String url, AdItemData adItemData, boolean isValid, int[] coordinate) {
        if (!StringUtils.isEmpty(url) && adItemData != null && adItemData.getMaterialList() != null && adItemData.getMaterialList().size() > 0) {
            try {
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(url).toString());
                Intent intent = new Intent(this.context, AdActivity.class);
                intent.putExtra(XorCodec.decode("", ""), 1);
                String str = XorCodec.decode("", "");
                String sign = findTokenIndex(url) != -1 ? buildSign(adItemData, url) : "";
                intent.putExtra(str, sign);
                String targetUrl = AdUtils.replacePlaceholders(this.context, url, coordinate, 0L);
                intent.putExtra(XorCodec.decode("", ""), targetUrl);
                intent.putExtra(XorCodec.decode("", ""), adItemData);
                intent.putExtra(XorCodec.decode("", ""), this.slotId);
                intent.putExtra(XorCodec.decode("", ""), isValid);
                intent.addFlags(268435456);
                AdUtils.setAd(this);
                this.context.startActivity(intent);
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    protected final void openLandingPage(AdItemData adItemData, WebViewCallback callback) {
        try {
            if (adItemData != null && adItemData.getMaterialList() != null && adItemData.getMaterialList().size() > 0) {
                String t = adItemData.getMaterialList().get(0).getLandingPageUrl();
                if (!StringUtils.isEmpty(t) && adItemData != null && adItemData.getMaterialList() != null && adItemData.getMaterialList().size() > 0) {
                    try {
                        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(t).toString());
                        Intent intent = new Intent(this.context, AdActivity.class);
                        intent.putExtra(XorCodec.decode("", ""), 1);
                        String str = XorCodec.decode("", "");
                        String sign = findTokenIndex(t) != -1 ? buildSign(adItemData, t) : "";
                        intent.putExtra(str, sign);
                        String targetUrl = AdUtils.replacePlaceholders(this.context, t, null, 0L);
                        intent.putExtra(XorCodec.decode("", ""), targetUrl);
                        intent.putExtra(XorCodec.decode("", ""), adItemData);
                        intent.putExtra(XorCodec.decode("", ""), this.slotId);
                        intent.putExtra(XorCodec.decode("", ""), true);
                        intent.addFlags(268435456);
                        String buildRequestId = buildRequestId();
                        intent.putExtra(XorCodec.decode("", ""), buildRequestId);
                        ListenerCache.setWebViewCache(buildRequestId, callback);
                        AdUtils.setAd(this);
                        this.context.startActivity(intent);
                    } catch (Exception e) {
                        LogTool.debug(XorCodec.decode("", ""), "", e);
                    }
                }
            }
        } catch (Exception e2) {
            LogTool.debug(XorCodec.decode("", ""), "", e2);
        }
    }

    @Override
    public final void onResult(String downloadPkgName, String pkgChannel) {
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public void run() {
                LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(downloadPkgName == null ? XorCodec.decode("", "") : downloadPkgName).append(XorCodec.decode("", "")).append(pkgChannel == null ? XorCodec.decode("", "") : pkgChannel).toString());
                downloadWithChannel(pendingAdData, pendingMaterial, pkgChannel, pendingValid, pendingCoordinate, pendingExtraMap);
            }
        });
    }
}
