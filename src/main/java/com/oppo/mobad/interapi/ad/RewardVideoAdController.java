package com.oppo.mobad.interapi.ad;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.file.FileUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.e.network.NetworkUtils;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.mobad.activity.VideoActivity;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.oppo.mobad.biz.tasks.entity.AdRequest;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.listener.AdInteractionListener;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.AdReporter;
import com.oppo.mobad.utils.AdUtils;
import com.oppo.mobad.utils.ListenerCache;
import com.oppo.mobad.utils.VideoCacheHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardVideoAdController extends BaseRewardAd implements
    RewardVideoAd {

  // material downloads in progress, keyed by the encoded material url
  static Map<String, DownloadItem> activeDownloads = new ConcurrentHashMap<String, DownloadItem>();
  private long lastPlayProgress = 0;

  public RewardVideoAdController(Context context, String posId, IRewardVideoAdListener listener) {
    super(context, posId, listener);
  }

  @Override
  public final void destroyAd() {
    LogTool.debug(TAG, XorCodec.decode("", ""));
    if (AdUtils.checkInitialized() && !destroyed) {
      destroyed = true;
    }
  }

  private static float computeProgressRatio(long duration, long progress) {
    float ratio = 0.0f;
    if (0 != duration) {
      ratio = progress / (duration * 1.0f);
    }
    LogTool.debug(TAG, XorCodec.decode("", "") + ratio);
    return ratio;
  }

  private boolean isProgressCrossed(long duration, long currentProgress, float rate) {
    boolean result = false;
    try {
      if (0 != duration) {
        if (computeProgressRatio(duration, lastPlayProgress) < rate
            && computeProgressRatio(duration, currentProgress) >= rate) {
          result = true;
        }
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
    LogTool.debug(TAG, XorCodec.decode("", "") + rate
        + XorCodec.decode("", "") + result);
    return result;
  }

  @Override
  public final synchronized void onFetchResult(final int code, final String message, final AdData adData,
                                              Object... customObjects) {
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (adData != null ? adData.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (customObjects == null ? (Object) XorCodec.decode("", "") : (Object) customObjects));
    if (destroyed) {
      return;
    }
    try {
      if (10000 == code && adData != null) {
        int adType = 0;
        if (adData != null && adData.getAdItemList() != null && adData.getAdItemList().size() > 0
            && adData.getAdItemList().get(0) != null) {
          adType = adData.getAdItemList().get(0).getAdType();
        }
        LogTool.debug(TAG, XorCodec.decode("", "") + adType);
        this.adType = adType;
        switch (this.adType) {
          default:
            notifyError(10407, XorCodec.decode("", ""));
            break;
          case 2:
            final AdItemData item = findFirstItemWithMaterial(adData);
            if (item != null) {
              setAdItem(item);
              notifyCached(adData);
            } else {
              notifyError(10400, XorCodec.decode("", ""));
            }
            break;
          case 1:
            AdItemData cachedItem = findCachedItem(adData);
            if (cachedItem != null) {
              setAdItem(cachedItem);
              notifyCached(adData);
            } else {
              notifyError(10401, XorCodec.decode("", ""));
            }
            preloadFirstMaterial(adData);
            break;
        }
      } else {
        LogTool.info(TAG, XorCodec.decode("", "") + code
            + XorCodec.decode("", "") + (message != null ? message : ""));
        notifyError(code, message);
      }
      saveInterval(code, adData);
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  private AdItemData findCachedItem(AdData adData) {
    try {
      List<AdItemData> itemList = adData.getAdItemList();
      if (itemList != null && itemList.size() > 0) {
        for (int i = 0; i < itemList.size(); i++) {
          AdItemData item = itemList.get(i);
          MaterialFileData material = getFirstMaterial(item);
          if (material != null && VideoCacheHelper.isValidCache(material.getUrl(), material.getMd5())) {
            preloadMaterial(material);
            return item;
          }
        }
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
    return null;
  }

  private AdItemData findFirstItemWithMaterial(AdData adData) {
    try {
      List<AdItemData> itemList = adData.getAdItemList();
      if (itemList != null && itemList.size() > 0) {
        for (int i = 0; i < itemList.size(); i++) {
          AdItemData item = itemList.get(i);
          if (item != null) {
            MaterialData firstMater = item.getMaterialDataList().get(0);
            MaterialFileData materFileData = firstMater.getMaterialFileList().get(0);
            preloadMaterial(materFileData);
            return item;
          }
        }
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
    return null;
  }

  private static MaterialFileData getFirstMaterial(AdItemData item) {
    if (item != null) {
      List<MaterialData> materials = item.getMaterialDataList();
      if (materials != null && materials.size() > 0) {
        MaterialData material = materials.get(0);
        if (material != null) {
          List<MaterialFileData> materialFiles = material.getMaterialFileList();
          if (materialFiles != null && materialFiles.size() > 0) {
            return materialFiles.get(0);
          }
        }
      }
    }
    return null;
  }

  @Override
  public final void loadAd(RewardVideoAdParams params) {
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (params != null ? params.toString() : XorCodec.decode("", "")));
    if (!AdUtils.checkInitialized() || destroyed) {
      return;
    }
    long timestamp = SystemClock.elapsedRealtime();
    if (isRequestAllowed(timestamp)) {
      initByType(2);
      if (params == null) {
        params = new RewardVideoAdParams.Builder().build();
      }
      LogTool.debug(TAG, XorCodec.decode("", "") + params.toString());
      adTask.loadAd(slotId, createTaskEntity(), this, params.fetchTimeout, true);
      saveRequestTime(timestamp);
    } else {
      LogTool.info(TAG, XorCodec.decode("", "")
          + getInterval() + XorCodec.decode("", ""));
      return;
    }
  }

  private void preloadFirstMaterial(AdData adData) {
    LogTool.debug(TAG, XorCodec.decode("", ""));
    if (adData == null) {
      return;
    }
    List<AdItemData> list = adData.getAdItemList();
    if (list == null || list.size() <= 0) {
      return;
    }
    for (int i = 0; i < list.size(); i++) {
      MaterialFileData material = getFirstMaterial(list.get(i));
      if (material != null && !VideoCacheHelper.isValidCache(material.getUrl(), material.getMd5())) {
        final MaterialFileData materialUrl = material;
        String key = AdUtils.encodeString(materialUrl.getUrl());
        LogTool.debug(TAG, XorCodec.decode("", "") + activeDownloads.size());
        // at most two parallel downloads, only on wifi and with more than 2 GiB free
        if (activeDownloads.size() < 2 && !activeDownloads.containsKey(key) && NetworkUtils.isWifiConnected(context)
            && FileUtils.getAvailableStorageBytes() > 1024 * 1024 * 1024 * 2L) {
          LogTool.debug(TAG, XorCodec.decode("", "")
              + materialUrl.toString());
          ThreadPoolTool.executeTask(new Runnable() {

            @Override
            public void run() {
              try {
                if (materialUrl != null) {
                  Set<DownloadItem> set = new HashSet<DownloadItem>();
                  DownloadItem d = new DownloadItem();
                  d.setUrl(materialUrl.getUrl());
                  d.setMd5(materialUrl.getMd5());
                  d.setSavePath(VideoCacheHelper.getCacheFilePath(materialUrl.getUrl()));
                  set.add(d);
                  String key = AdUtils.encodeString(materialUrl.getUrl());
                  activeDownloads.put(key, d);
                  boolean dwn = downloader.download(set);
                  LogTool.debug(TAG, XorCodec.decode("", "")
                      + materialUrl.toString() + XorCodec.decode("", "") + dwn);
                  activeDownloads.remove(key);
                }
              } catch (Exception e) {
                LogTool.debug(TAG, "", e);
              }
            }
          });
        } else {
          LogTool.debug(TAG, XorCodec.decode("", ""));
        }
        break;
      }
    }
  }

  @Override
  protected final AdRequest createTaskEntity() {
    return AdUtils.buildTaskEntity(context, slotId, 5);
  }

  private static Map<String, String> buildBaseParams(AdItemData item) {
    Map<String, String> params = new HashMap<String, String>();
    try {
      params.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
      params.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
      if (item != null) {
        params.put(XorCodec.decode("", ""), "" + getDuration(item));
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
    return params;
  }

  private static Map<String, String> buildProgressParams(AdItemData item, long progress) {
    Map<String, String> params = new HashMap<String, String>();
    if (item != null) {
      try {
        params.put(XorCodec.decode("", ""), "" + getDuration(item));
        params.put(XorCodec.decode("", ""), String.valueOf(progress));
      } catch (Exception e) {
        LogTool.debug(TAG, "", e);
      }
    }
    return params;
  }

  private static Map<String, String> buildReportParams(String event, AdItemData item, long progress) {
    Map<String, String> params = new HashMap<String, String>();
    try {
      if (!StringUtils.isEmpty(event) && item != null) {
        params.put(XorCodec.decode("", ""), event);
        params.put(XorCodec.decode("", ""), "" + getDuration(item));
        params.put(XorCodec.decode("", ""), String.valueOf(progress));
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
    return params;
  }

  private static Map<String, String> buildErrorParams(int code) {
    Map<String, String> params = new HashMap<String, String>();
    try {
      params.put(XorCodec.decode("", ""), String.valueOf(code));
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
    return params;
  }

  private static int getRewardType(AdItemData item) {
    int type = 0;
    if (item != null) {
      type = item.getRewardScene();
    }
    LogTool.debug(TAG, XorCodec.decode("", "") + type);
    return type;
  }

  @Override
  protected final void onPackageLink(final AdItemData item, final String packageName) {
    try {
      if (!destroyed) {
        mainHandler.post(new Runnable() {

          @Override
          public void run() {
            LogTool.debug(TAG, XorCodec.decode("", "") + packageName);
            if (3 == getRewardType(item)) {
              getListener().onReward(packageName);
            }
          }
        });
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  protected final void onDeepLink(final AdItemData item, final String packageName) {
    try {
      if (!destroyed) {
        mainHandler.post(new Runnable() {

          @Override
          public void run() {
            LogTool.debug(TAG, XorCodec.decode("", "") + packageName);
            try {
              LogTool.debug(TAG, XorCodec.decode("", "")
                  + packageName);
              Intent intent = new Intent();
              intent.setAction(XorCodec.decode("", ""));
              intent.putExtra(XorCodec.decode("", ""), packageName);
              LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
            } catch (Exception e) {
              LogTool.debug(TAG, "", e);
            }
            if (2 == getRewardType(item)) {
              getListener().onReward(packageName);
            }
          }
        });
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void notifyLandingPageOpen() {
    try {
      onLandingPageOpen();
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void notifyLandingPageClose() {
    try {
      onLandingPageClose();
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void onLandingPageClose() {
    LogTool.debug(TAG, XorCodec.decode("", ""));
    try {
      if (!destroyed) {
        mainHandler.post(new Runnable() {

          @Override
          public void run() {
            getListener().onLandingPageClose();
          }
        });
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void onLandingPageOpen() {
    LogTool.debug(TAG, XorCodec.decode("", ""));
    try {
      if (!destroyed) {
        mainHandler.post(new Runnable() {

          @Override
          public void run() {
            getListener().onLandingPageOpen();
          }
        });
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final int getRewardValue() {
    int type = 0;
    if (AdUtils.checkInitialized() && !destroyed) {
      AdItemData item = getAdItem();
      type = getRewardType(item);
    }
    LogTool.debug(TAG, XorCodec.decode("", "") + type);
    return type;
  }

  @Override
  public final boolean isReady() {
    boolean available = (AdUtils.checkInitialized() && !destroyed
            && getAdItem() != null && getAdData() != null && System.currentTimeMillis() < getAdItem().getExpireTime() - 30000L);
    LogTool.debug(TAG, XorCodec.decode("", "") + available);
    return available;
  }

  @Override
  public final void showAd() {
    showVideoActivity(false);
  }

  public final synchronized void showVideoActivity(boolean reopen) {
    LogTool.debug(TAG, XorCodec.decode("", ""));
    if (!AdUtils.checkInitialized() || destroyed) {
      return;
    }
    try {
      Intent intent = new Intent(context, VideoActivity.class);
      intent.putExtra(XorCodec.decode("", ""), 1);
      intent.putExtra(XorCodec.decode("", ""), getAdItem());
      intent.putExtra(XorCodec.decode("", ""), getAdData());
      intent.putExtra(XorCodec.decode("", ""), adType);
      intent.putExtra(XorCodec.decode("", ""), reopen);
      String posId = buildRequestId();
      intent.putExtra(XorCodec.decode("", ""), posId);
      ListenerCache.setListener(posId, (AdInteractionListener) this);

      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      reportClick(getAdItem(), buildBaseParams(getAdItem()));
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void onVideoPlayStart(View videoView, AdItemData item, MaterialFileData fileData) {
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (videoView != null ? (Object) Integer.valueOf(videoView.getId()) : (Object) XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (item != null ? item.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (fileData != null ? fileData.toString() : XorCodec.decode("", "")));
    try {
      if (!destroyed) {
        reportShow(item, true, buildReportParams(XorCodec.decode("", ""), item, 0));
        reportEvent(item, buildReportParams(XorCodec.decode("", ""), item, 0));
        reportExtraUrls(item);
        mainHandler.post(new Runnable() {

          @Override
          public void run() {
            getListener().onVideoPlayStart();
          }
        });
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void onVideoClick(View videoView, int[] coordinates, AdItemData item, MaterialFileData fileData, final long progress,
                                 ClickArea area) {
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (videoView != null ? (Object) Integer.valueOf(videoView.getId()) : (Object) XorCodec.decode("", ""))
        + XorCodec.decode("", "") + formatCoordinate(coordinates)
        + XorCodec.decode("", "")
        + (fileData != null ? fileData.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "") + progress
        + XorCodec.decode("", "") + area);
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (item != null ? item.toString() : XorCodec.decode("", "")));
    try {
      if (!destroyed) {
        reportClick(item, true, coordinates, buildProgressParams(item, progress), area);
        reportTimedPositionUrls(item, coordinates, progress);
        if (canHandleAction(item, area)) {
          mainHandler.post(new Runnable() {

            @Override
            public void run() {
              getListener().onAdClick(progress);
            }
          });
        }
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void onVolumeSwitchClick(View videoView, int[] coordinates, AdItemData item, MaterialFileData fileData, long progress,
                                        boolean muted) {
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (videoView != null ? (Object) Integer.valueOf(videoView.getId()) : (Object) XorCodec.decode("", ""))
        + XorCodec.decode("", "") + formatCoordinate(coordinates)
        + XorCodec.decode("", "")
        + (item != null ? item.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (fileData != null ? fileData.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "") + progress
        + XorCodec.decode("", "") + muted);
  }

  @Override
  public final void onVideoClose(View videoView, int[] coordinates, AdItemData item, MaterialFileData fileData, final long progress) {
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (videoView != null ? (Object) Integer.valueOf(videoView.getId()) : (Object) XorCodec.decode("", ""))
        + XorCodec.decode("", "") + formatCoordinate(coordinates)
        + XorCodec.decode("", "")
        + (item != null ? item.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (fileData != null ? fileData.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "") + progress);
    try {
      if (!destroyed) {
        reportWithFlagMap(item, false, buildProgressParams(item, progress));
        reportTimedCoordinateList(item, coordinates, progress);
        mainHandler.post(new Runnable() {

          @Override
          public void run() {
            getListener().onVideoPlayClose(progress);
          }
        });
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void onVideoPlayProcess(View videoView, AdItemData item, MaterialFileData fileData, long progress) {
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (videoView != null ? (Object) Integer.valueOf(videoView.getId()) : (Object) XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (item != null ? item.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (fileData != null ? fileData.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "") + progress);
    try {
      if (!destroyed) {
        long duration = getDuration(item);
        if (isProgressCrossed(duration, progress, 0.25f)) {
          reportEvent(item, buildReportParams(XorCodec.decode("", ""), item, progress));
          reportTimedStartUrls(item, progress);
        } else if (isProgressCrossed(duration, progress, 0.5f)) {
          reportEvent(item, buildReportParams(XorCodec.decode("", ""), item, progress));
          reportTimedMidUrls(item, progress);
        } else if (isProgressCrossed(duration, progress, 0.75f)) {
          reportEvent(item, buildReportParams(XorCodec.decode("", ""), item, progress));
          reportTimedUrls(item, progress);
        }
        lastPlayProgress = progress;
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void onVideoPlayPause(View videoView, AdItemData item, MaterialFileData fileData, long progress) {
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (videoView != null ? (Object) Integer.valueOf(videoView.getId()) : (Object) XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (item != null ? item.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (fileData != null ? fileData.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "") + progress);
  }

  @Override
  public final void onLaunchApp(View videoView, int[] coordinates, AdItemData item, MaterialFileData fileData, long progress) {
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (videoView != null ? (Object) Integer.valueOf(videoView.getId()) : (Object) XorCodec.decode("", ""))
        + XorCodec.decode("", "") + formatCoordinate(coordinates)
        + XorCodec.decode("", "")
        + (item != null ? item.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (fileData != null ? fileData.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "") + progress);
    try {
      if (!destroyed && item != null && item.getMaterialDataList() != null && item.getMaterialDataList().size() > 0) {
        MaterialData mater = item.getMaterialDataList().get(0);
        if (mater == null || StringUtils.isEmpty(mater.getAppPackage())) {
          return;
        }
        boolean isLaunchSuccess = AdUtils.canOpenTarget(context, mater.getTargetUrl(), mater.getAppPackage());
        AdReporter.reportAdClickWithCoordinates(context, item, mater, isLaunchSuccess, coordinates);
        if (isLaunchSuccess) {
          onPackageLink(item, mater.getAppPackage());
        }
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void onVideoPlayError(int what, String msg) {
    LogTool.debug(TAG, XorCodec.decode("", "") + what);
    try {
      if (!destroyed) {
        reportEndWithMap(getAdItem(), buildErrorParams(what));
        reportErrorCode(what, AdUtils.getErrorText(what));
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  @Override
  public final void onVideoPlayComplete(View videoView, final AdItemData item, MaterialFileData fileData) {
    LogTool.debug(TAG, XorCodec.decode("", "")
        + (videoView != null ? (Object) Integer.valueOf(videoView.getId()) : (Object) XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (item != null ? item.toString() : XorCodec.decode("", ""))
        + XorCodec.decode("", "")
        + (fileData != null ? fileData.toString() : XorCodec.decode("", "")));
    try {
      if (!destroyed) {
        openLandingPage(item, this);
        reportEvent(item, buildReportParams(XorCodec.decode("", ""), item, getDuration(item)));
        reportTimedEndUrls(item, getDuration(item));
        mainHandler.post(new Runnable() {

          @Override
          public void run() {
            getListener().onVideoPlayComplete();
            if (1 == getRewardType(item)) {
              getListener().onReward();
            }
          }
        });
      }
    } catch (Exception e) {
      LogTool.debug(TAG, "", e);
    }
  }

  private static final String TAG = XorCodec.decode("", "");
}
