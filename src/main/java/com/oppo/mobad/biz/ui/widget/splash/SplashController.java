package com.oppo.mobad.biz.ui.widget.splash;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.e.audio.VolumeUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.module.ui.cmn.KeyEventHandler;
import com.oppo.cmn.module.ui.cmn.ActivityWindowCallback;
import com.oppo.mobad.biz.ui.creative.splash.SplashBottomBarCreative;
import com.oppo.mobad.biz.ui.creative.splash.SplashContainer;
import com.oppo.mobad.biz.ui.creative.splash.SplashContainerBase;
import com.oppo.mobad.biz.ui.creative.splash.SplashIconBannerCreative;
import com.oppo.mobad.biz.ui.creative.splash.SplashIconTextCreative;
import com.oppo.mobad.biz.ui.creative.splash.SplashImageCreative;
import com.oppo.mobad.biz.ui.creative.splash.SplashLandscapeImageCreative;
import com.oppo.mobad.biz.ui.creative.splash.SplashMediaCreative;
import com.oppo.mobad.biz.ui.creative.splash.SplashSimpleCreative;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.SplashAdInfo;

import java.lang.ref.WeakReference;

public final class SplashController implements KeyEventHandler
{
    protected SplashAdInfo adInfo;
    private View contentView;
    private SplashContainerBase container;
    private WeakReference<Activity> activityRef;
    private RelativeLayout currentLayout;
    private RelativeLayout containerLayout;
    private AdActionListener listener;
    private ViewGroup rootView;
    private SplashMediaCreative mediaCreative;
    private SplashMediaCreative mediaCreativeAlt;
    private SplashImageCreative imageCreative;
    private SplashIconTextCreative iconTextCreative;
    private SplashSimpleCreative simpleCreative;
    private SplashLandscapeImageCreative landscapeImageCreative;
    private SplashIconBannerCreative iconBannerCreative;

    public SplashController(WeakReference<Activity> activityRef, SplashAdInfo adInfo, AdActionListener listener)
    {
        this.activityRef = activityRef;
        this.adInfo = adInfo;
        this.listener = listener;
        if (this.activityRef.get() == null)
        {
            return;
        }

        this.rootView = ((ViewGroup)this.activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content));

        boolean existing = this.adInfo.getExistingView() != null;
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + existing);

        if (existing)
        {
            this.contentView = this.adInfo.getExistingView();
        }
        else
        {
            SplashBottomBarCreative bottomCreative = new SplashBottomBarCreative(this.activityRef.get(), this.adInfo);
            this.contentView = bottomCreative.getView();
        }
    }

    private void adjustVolume(boolean isVolumeDown)
    {
        try
        {
            if (this.activityRef.get() == null)
            {
                return;
            }
            // Volume down at level 0 or 1 dispatches false, every other volume key dispatches true
            if ((isVolumeDown) && ((1 == VolumeUtils.getMusicVolume(this.activityRef.get())) || (VolumeUtils.getMusicVolume(this.activityRef.get()) == 0)))
            {
                dispatchVolume(false);
            }
            else
            {
                dispatchVolume(true);
            }
        }
        catch (Exception e)
        {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    private void dispatchVolume(boolean isRestore)
    {
        if (this.mediaCreative != null)
        {
            this.mediaCreative.onVolumeKey(isRestore);
        }
        else if (this.mediaCreativeAlt != null)
        {
            this.mediaCreativeAlt.onVolumeKey(isRestore);
        }
    }

    private void installWindowCallback()
    {
        if (this.activityRef.get() == null)
        {
            return;
        }
        this.activityRef.get().getWindow().setCallback(new ActivityWindowCallback(this.activityRef.get(), this));
    }

    public final void release()
    {
        try
        {
            if (this.simpleCreative != null)
            {
                this.simpleCreative.release();
            }

            if (this.imageCreative != null)
            {
                this.imageCreative.release();
            }

            if (this.iconTextCreative != null)
            {
                this.iconTextCreative.release();
            }

            if (this.mediaCreative != null)
            {
                this.mediaCreative.release();
            }

            if (this.mediaCreativeAlt != null)
            {
                this.mediaCreativeAlt.release();
            }

            if (this.currentLayout != null)
            {
                this.rootView.removeView(this.currentLayout);
            }
            else if (this.containerLayout != null)
            {
                this.rootView.removeView(this.containerLayout);
            }
        }
        catch (Exception e)
        {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    public final void render(AdData ad, int orientation)
    {
        try
        {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (ad != null ? ad.toString() : XorCodec.decode("", "")));

            if ((ad == null) || (ad.getAdItemList() == null) || (ad.getAdItemList().size() <= 0))
            {
                return;
            }

            AdItemData item = ad.getAdItemList().get(0);
            MaterialData material = item.getMaterials().get(0);
            if ((item == null) || (material == null))
            {
                return;
            }
            if ((this.containerLayout != null) && (this.contentView != null))
            {
                this.containerLayout.removeView(this.contentView);
            }
            if (1 == orientation)
            {
                switch (material.getCreativeType())
                {
                case 11:
                    installWindowCallback();
                    this.mediaCreativeAlt = new SplashMediaCreative(this.activityRef.get(), this.listener, this.contentView, this.adInfo.config, false);
                    this.mediaCreativeAlt.bindData(item);
                    this.currentLayout = this.mediaCreativeAlt.getLayout();
                    break;
                case 4:
                    installWindowCallback();
                    this.mediaCreative = new SplashMediaCreative(this.activityRef.get(), this.listener, this.contentView, this.adInfo.config, true);
                    this.mediaCreative.bindData(item);
                    this.currentLayout = this.mediaCreative.getLayout();
                    break;
                case 2:
                    this.imageCreative = new SplashImageCreative(this.activityRef.get(), this.listener, this.contentView);
                    this.imageCreative.bindData(item);
                    this.currentLayout = this.imageCreative.getLayout();
                    break;
                case 3:
                    this.iconTextCreative = new SplashIconTextCreative(this.activityRef.get(), this.listener, this.contentView);
                    this.iconTextCreative.bindData(item);
                    this.currentLayout = this.iconTextCreative.getLayout();
                    break;
                case 5:
                    this.simpleCreative = new SplashSimpleCreative(this.activityRef.get(), this.listener, this.contentView);
                    this.simpleCreative.bindData(item);
                    this.currentLayout = this.simpleCreative.getLayout();
                    break;
                default:
                    this.listener.onAdItemSelected(item);
                }
            }
            else if (2 == orientation)
            {
                switch (material.getCreativeType())
                {
                case 2:
                    this.landscapeImageCreative = new SplashLandscapeImageCreative(this.activityRef.get(), this.listener, this.contentView);
                    this.landscapeImageCreative.bindData(item);
                    this.currentLayout = this.landscapeImageCreative.getLayout();
                    break;
                case 3:
                    this.iconBannerCreative = new SplashIconBannerCreative(this.activityRef.get(), this.listener, this.contentView);
                    this.iconBannerCreative.bindData(item);
                    this.currentLayout = this.iconBannerCreative.getLayout();
                    break;
                default:
                    this.listener.onAdItemSelected(item);
                }
            }
            else
            {
                this.listener.onAdItemSelected(item);
            }

            if (this.containerLayout != null)
            {
                this.rootView.removeView(this.containerLayout);
            }

            if (this.currentLayout != null)
            {
                this.rootView.addView(this.currentLayout);
                this.rootView.invalidate();
            }
        }
        catch (Exception e)
        {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event)
    {
        try
        {
            switch (event.getKeyCode())
            {
            case 24:
                adjustVolume(false);
                break;
            case 25:
                adjustVolume(true);
            }
        }
        catch (Exception e)
        {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
        }
        return false;
    }

    public final void addContainer()
    {
        if (this.activityRef.get() == null)
        {
            return;
        }

        this.container = new SplashContainer(this.activityRef.get(), this.contentView);
        if (this.rootView != null)
        {
            this.containerLayout = this.container.getContainer();
            if (this.containerLayout != null)
            {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                this.rootView.addView(this.containerLayout, lp);
            }
        }
    }
}
