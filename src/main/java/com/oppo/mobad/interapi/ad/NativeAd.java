package com.oppo.mobad.interapi.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdParams;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.interapi.params.NativeAdDataImpl;
import com.oppo.mobad.utils.AdReporter;
import com.oppo.mobad.utils.AdUtils;

import java.util.ArrayList;
import java.util.List;

public final class NativeAd extends NativeAdBase
  implements com.oppo.mobad.api.ad.NativeAd
{
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  public NativeAd(Context context, String posId, int rewardMode, INativeAdListener listener)
  {
    super(context, posId, rewardMode, listener);
  }

  public NativeAd(Context context, String posId, INativeAdListener listener)
  {
    super(context, posId, listener);
  }

  // Wraps every non-null item of the loaded data for the listener; null when there is nothing to show.
  private List buildNativeAdList(AdData data)
  {
    List<AdItemData> items;
    List result;
    if (data != null && (items = data.getAdItemList()) != null && items.size() > 0)
    {
      result = new ArrayList<>();
      for (AdItemData item : items)
      {
        if (item != null)
          result.add(new NativeAdDataImpl(this, item));
      }
    }
    else
    {
      result = null;
    }
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(result != null ? (Object) result : (Object) XorCodec.decode("", "")).toString());
    return result;
  }

  @Override
  public final void destroyAd()
  {
    LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
    if (AdUtils.checkInitialized() && !this.destroyed)
      this.destroyed = true;
  }

  @Override
  protected final void onDeepLink(final AdItemData adItemData, final String pkgName)
  {
    if (!this.destroyed)
      this.mainHandler.post(new Runnable()
      {
        @Override
        public void run()
        {
          LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(pkgName).toString());
          try
          {
            NativeAd.this.getRewardListener().onInstallCompleted(pkgName);
            if (1 == NativeAd.this.rewardMode)
            {
              if (NativeAd.this.checkInterval(pkgName, adItemData.getMaterialList().get(0).getRewardInterval()))
              {
                NativeAd.this.getRewardListener().onReward(pkgName);
                AdUtils.saveLongValue(NativeAd.this.context, pkgName, System.currentTimeMillis());
                return;
              }
              NativeAd.this.getRewardListener().onRewardFail(pkgName, 1);
            }
          }
          catch (Exception e)
          {
            LogTool.debug(XorCodec.decode("", ""), "", e);
          }
        }
      });
  }

  @Override
  protected final void onPackageLink(AdItemData data, String pkgName)
  {
  }

  @Override
  public final void onFetchResult(final int code, final String msg, final AdData adData, Object... extras)
  {
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(adData != null ? adData.toString() : XorCodec.decode("", "")).toString());
    if (!this.destroyed)
      this.mainHandler.post(new Runnable()
      {
        @Override
        public void run()
        {
          if (10000 == code && adData != null)
          {
            if (System.currentTimeMillis() <= adData.getExpireTime())
            {
              NativeAd.this.reportSuccess(adData, NativeAd.this.buildNativeAdList(adData));
            }
            else
            {
              LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
              NativeAd.this.reportFailure(new NativeAdError(10003, XorCodec.decode("", "")));
            }
          }
          else
          {
            String tag = XorCodec.decode("", "");
            StringBuilder builder = new StringBuilder(XorCodec.decode("", "")).append(code).append(XorCodec.decode("", ""));
            LogTool.info(tag, builder.append(msg == null ? "" : msg).toString());
            NativeAd.this.reportFailure(new NativeAdError(code, msg));
          }
          NativeAd.this.saveInterval(code, adData);
        }
      });
  }

  @Override
  public final void loadAd(NativeAdParams params)
  {
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(params != null ? params.toString() : XorCodec.decode("", "")).toString());
    if (AdUtils.checkInitialized() && !this.destroyed)
    {
      long now = SystemClock.elapsedRealtime();
      if (isRequestAllowed(now))
      {
        initByType(4);
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.adTask.loadAd(this.slotId, createTaskEntity(), this, params != null ? params.fetchTimeout : 30000L, false);
        saveRequestTime(now);
        return;
      }
      LogTool.info(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(getInterval()).append(XorCodec.decode("", "")).toString());
    }
  }

  public final boolean launchApp(AdItemData data, MaterialData material)
  {
    boolean opened = false;
    try
    {
      if (data != null && material != null && !StringUtils.isEmpty(material.getAppPackage()))
      {
        opened = AdUtils.canOpenTarget(this.context, material.getTargetUrl(), material.getAppPackage());
        AdReporter.reportAdClickWithCoordinates(this.context, data, material, opened, null);
        if (opened && 2 == this.rewardMode)
        {
          if (checkInterval(material.getAppPackage(), material.getRewardInterval()))
          {
            getRewardListener().onReward(material.getAppPackage());
            AdUtils.saveLongValue(this.context, material.getAppPackage(), System.currentTimeMillis());
          }
          else
          {
            getRewardListener().onRewardFail(material.getAppPackage(), 1);
          }
        }
      }
      else
      {
        opened = false;
      }
    }
    catch (Exception e)
    {
      LogTool.debug(XorCodec.decode("", ""), "", e);
    }
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(material != null ? material.getAppPackage() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(opened).toString());
    return opened;
  }

  public final boolean checkInterval(String pkgName, int intervalMinutes)
  {
    boolean passed = false;
    try
    {
      if (0L == AdUtils.getLongValue(this.context, pkgName)
          || System.currentTimeMillis() >= AdUtils.getLongValue(this.context, pkgName) + intervalMinutes * 60 * 1000)
        passed = true;
    }
    catch (Exception e)
    {
      LogTool.debug(XorCodec.decode("", ""), "", e);
    }
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(pkgName).append(XorCodec.decode("", "")).append(passed).toString());
    return passed;
  }

  @Override
  protected final com.oppo.mobad.biz.tasks.entity.AdRequest createTaskEntity()
  {
    return AdUtils.buildTaskEntity(this.context, this.slotId, 4);
  }

  public final boolean isDestroyed()
  {
    return this.destroyed;
  }
}
