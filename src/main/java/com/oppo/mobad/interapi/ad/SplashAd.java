package com.oppo.mobad.interapi.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.AdUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SplashAd extends SplashAdBase implements com.oppo.mobad.api.ad.ISplashAd
{
  private static Map<String, DownloadItem> adTasks = new ConcurrentHashMap<>();
  private final Handler callbackHandler = new Handler()
  {
    @Override
    public void handleMessage(Message message)
    {
      if (message != null)
      {
        try
        {
          if (message.what == 0)
          {
            Bundle data = message.getData();
            if (data != null)
            {
              int code = data.getInt(XorCodec.decode("", ""));
              String msg = data.getString(XorCodec.decode("", ""));
              SplashAd.this.reportFailure(code, msg);
            }
          }
        }
        catch (Exception e)
        {
          LogTool.debug(XorCodec.decode("", ""), "", e);
        }
      }
    }
  };
  private boolean dismissed = false;

  public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params)
  {
    super(activity, posId, listener, params);
    if (AdUtils.checkInitialized())
    {
      if (!this.destroyed)
      {
        long now = SystemClock.elapsedRealtime();
        if (isRequestAllowed(now))
        {
          initByType(3);
          this.adTask.requestAd(this.slotId, createTaskEntity(), this, SplashAd.fetchTimeout, true);
          saveRequestTime(now);
          return;
        }
        Message message = this.callbackHandler.obtainMessage(0);
        Bundle bundle = new Bundle();
        bundle.putInt(XorCodec.decode("", ""), 11003);
        bundle.putString(XorCodec.decode("", ""), XorCodec.decode("", ""));
        message.setData(bundle);
        this.callbackHandler.sendMessage(message);
        return;
      }
      Message message = this.callbackHandler.obtainMessage(0);
      Bundle bundle = new Bundle();
      bundle.putInt(XorCodec.decode("", ""), 11001);
      bundle.putString(XorCodec.decode("", ""), XorCodec.decode("", ""));
      message.setData(bundle);
      this.callbackHandler.sendMessage(message);
      return;
    }
    Message message = this.callbackHandler.obtainMessage(0);
    Bundle bundle = new Bundle();
    bundle.putInt(XorCodec.decode("", ""), 11000);
    bundle.putString(XorCodec.decode("", ""), XorCodec.decode("", ""));
    message.setData(bundle);
    this.callbackHandler.sendMessage(message);
  }

  private void handleClick(AdItemData data, boolean inClickWindow, int[] coordinates, ClickArea clickArea)
  {
    reportByAction(data, inClickWindow, coordinates, null, clickArea);
    reportCoordinateList(data, coordinates);
    if (canHandleAction(data, clickArea))
      getListener().onAdClick();
  }

  @Override
  public final void destroyAd()
  {
    LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
    if (AdUtils.checkInitialized() && !this.destroyed)
    {
      this.splashView.destroy();
      this.destroyed = true;
    }
  }

  @Override
  protected final void onAppInstalled(AdItemData data, String pkgName)
  {
  }

  @Override
  protected final void onPackageLink(AdItemData data, String pkgName)
  {
  }

  @Override
  public final synchronized void onAdResult(final int code, final String msg, final AdData adData, Object... extras)
  {
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(adData != null ? adData.toString() : XorCodec.decode("", "")).toString());
    if (this.activityRef.get() != null && !isActivityGone(this.activityRef.get()))
    {
      this.activityRef.get().runOnUiThread(new Runnable()
      {
        @Override
        public void run()
        {
          if (!SplashAd.this.destroyed)
          {
            if (10000 == code && adData != null)
            {
              if (System.currentTimeMillis() <= adData.getExpireTime())
              {
                if (DisplayInfo.isFullScreen(SplashAd.this.activityRef.get()))
                {
                  SplashAd.this.reportSuccess(adData);
                  SplashAd.this.splashView.showAd(adData, 2);
                  return;
                }
                LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
                SplashAd.this.reportFailure(10206, XorCodec.decode("", ""));
                return;
              }
              LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
              SplashAd.this.reportFailure(10003, XorCodec.decode("", ""));
              return;
            }
            String tag = XorCodec.decode("", "");
            StringBuilder builder = new StringBuilder(XorCodec.decode("", "")).append(code).append(XorCodec.decode("", ""));
            LogTool.info(tag, builder.append(msg == null ? "" : msg).toString());
            SplashAd.this.reportFailure(code, msg);
            return;
          }
          SplashAd.this.reportFailure(11001, XorCodec.decode("", ""));
        }
      });
      return;
    }
    LogTool.info(XorCodec.decode("", ""), XorCodec.decode("", ""));
  }

  @Override
  public final void onAdExposed(View view, AdItemData data)
  {
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(view != null ? (Object) Integer.valueOf(view.getId()) : (Object) XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(data != null ? data.toString() : XorCodec.decode("", "")).toString());
    if (!this.destroyed)
    {
      this.lastShowTime = SystemClock.elapsedRealtime();
      LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(this.lastShowTime).toString());
      reportWithValidMap(data, isWithinShowWindow(data), null);
      reportExposeUrls(data);
      getListener().onAdShow();
    }
  }

  @Override
  public final void onAdCloseClick(View view, int[] coordinates, AdItemData data)
  {
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(view != null ? (Object) Integer.valueOf(view.getId()) : (Object) XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(formatCoordinate(coordinates)).append(XorCodec.decode("", "")).append(data != null ? data.toString() : XorCodec.decode("", "")).toString());
    if (!this.destroyed)
    {
      synchronized (SplashAd.class)
      {
        if (!this.dismissed)
        {
          reportWithFlag(data, true);
          reportKeyUrls(data);
          getListener().onAdDismissed();
          this.dismissed = true;
        }
      }
    }
  }

  @Override
  public final void onAdClicked(View view, int[] coordinates, AdItemData data, ClickArea clickArea)
  {
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(view != null ? (Object) Integer.valueOf(view.getId()) : (Object) XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(formatCoordinate(coordinates)).append(XorCodec.decode("", "")).append(data != null ? data.toString() : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(clickArea).toString());
    if (!this.destroyed)
    {
      this.lastClickTime = SystemClock.elapsedRealtime();
      LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(this.lastClickTime).toString());
      if (isWithinClickWindow(data))
      {
        handleClick(data, true, coordinates, clickArea);
        return;
      }
      handleClick(data, false, coordinates, clickArea);
    }
  }

  @Override
  public final void onAdClosed(AdItemData data)
  {
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(data != null ? data.toString() : XorCodec.decode("", "")).toString());
    if (!this.destroyed)
    {
      synchronized (SplashAd.class)
      {
        if (!this.dismissed)
        {
          reportWithFlag(data, false);
          reportKeyUrls(data);
          getListener().onAdDismissed();
          this.dismissed = true;
        }
      }
    }
  }

  @Override
  public final void onAdSkipped(String reason)
  {
    LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(reason == null ? XorCodec.decode("", "") : reason).toString());
    if (!this.destroyed)
    {
      synchronized (SplashAd.class)
      {
        if (!this.dismissed)
        {
          getListener().onAdDismissed();
          this.dismissed = true;
        }
      }
    }
  }

  @Override
  protected final com.oppo.mobad.biz.tasks.entity.AdRequest createTaskEntity()
  {
    return AdUtils.buildTaskEntity(this.context, this.slotId, 3);
  }
}
