package com.oppo.mobad.biz.ui.widget.interstitial;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.module.ui.dialog.custom.CustomDialog;
import com.oppo.mobad.biz.ui.creative.interstitial.InterstitialCenterImageCreative;
import com.oppo.mobad.biz.ui.creative.interstitial.InterstitialIconCreative;
import com.oppo.mobad.biz.ui.creative.interstitial.InterstitialTopRightImageCreative;
import com.oppo.mobad.biz.ui.creative.interstitial.InterstitialVideoCreative;
import com.oppo.mobad.biz.ui.creative.interstitial.ThreePictureInterstitialCreative;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;

public final class InterstitialDialog
implements DialogInterface.OnKeyListener, DialogInterface.OnShowListener
{
    private Activity activity;
    private AdItemData currentItem;
    private InterstitialConfig listener;
    private RelativeLayout contentLayout;
    private CustomDialog dialog;
    private InterstitialVideoCreative imageCreative;
    private InterstitialIconCreative videoCreative;
    private InterstitialCenterImageCreative textCreative;
    private InterstitialTopRightImageCreative cardCreative;
    private ThreePictureInterstitialCreative gifCreative;

    public InterstitialDialog(Activity activity, InterstitialConfig listener)
    {
        this.activity = activity;
        this.listener = listener;

        int theme;
        if (DisplayInfo.isFullScreen(this.activity))
        {
            theme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        }
        else
        {
            theme = android.R.style.Theme_Translucent_NoTitleBar;
        }

        this.dialog = new CustomDialog(this.activity, theme, null);
        this.dialog.setOnKeyListener(this);
        this.dialog.setOnShowListener(this);
    }

    public final void dismiss()
    {
        try
        {
            if (this.imageCreative != null)
            {
                this.imageCreative.release();
            }

            if (this.videoCreative != null)
            {
                this.videoCreative.release();
            }

            if (this.textCreative != null)
            {
                this.textCreative.release();
            }

            if (this.cardCreative != null)
            {
                this.cardCreative.release();
            }

            if (this.gifCreative != null)
            {
                this.gifCreative.release();
            }

            if (this.dialog.isShowing())
                this.dialog.dismiss();
        }
        catch (Exception e)
        {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    public final void showAd(AdData ad)
    {
        try
        {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (ad != null ? ad.toString() : XorCodec.decode("", "")));

            if ((ad == null) || (ad.getAdItemList() == null) || (ad.getAdItemList().size() <= 0))
            {
                return;
            }

            this.currentItem = ad.getAdItemList().get(0);
            MaterialData material = this.currentItem.getMaterials().get(0);
            if ((this.currentItem == null) || (material == null))
            {
                return;
            }

            if (this.imageCreative != null)
            {
                this.imageCreative.release();
            }

            if (this.videoCreative != null)
            {
                this.videoCreative.release();
            }

            if (this.textCreative != null)
            {
                this.textCreative.release();
            }

            if (this.cardCreative != null)
            {
                this.cardCreative.release();
            }

            if (this.gifCreative != null)
            {
                this.gifCreative.release();
            }

            if (this.dialog.isShowing())
            {
                this.dialog.dismiss();
            }

            if (this.contentLayout != null)
            {
                this.contentLayout = null;
            }

            switch (material.getCreativeType())
            {
            case 2:
                if (this.imageCreative == null)
                {
                    this.imageCreative = new InterstitialVideoCreative(this.activity, this.listener);
                }
                this.imageCreative.bindAdItem(this.currentItem);
                this.contentLayout = this.imageCreative.getRootLayout();
                break;
            case 3:
                if (this.videoCreative == null)
                {
                    this.videoCreative = new InterstitialIconCreative(this.activity, this.listener);
                }
                this.videoCreative.bindAdItem(this.currentItem);
                this.contentLayout = this.videoCreative.getRootLayout();
                break;
            case 6:
                if (this.textCreative == null)
                {
                    this.textCreative = new InterstitialCenterImageCreative(this.activity, this.listener);
                }
                this.textCreative.bindAdItem(this.currentItem);
                this.contentLayout = this.textCreative.getRootLayout();
                break;
            case 7:
                if (this.cardCreative == null)
                {
                    this.cardCreative = new InterstitialTopRightImageCreative(this.activity, this.listener);
                }
                this.cardCreative.bindAdItem(this.currentItem);
                this.contentLayout = this.cardCreative.getRootLayout();
                break;
            case 8:
                if (this.gifCreative == null)
                {
                    this.gifCreative = new ThreePictureInterstitialCreative(this.activity, this.listener);
                }
                this.gifCreative.bindMaterials(this.currentItem);
                this.contentLayout = this.gifCreative.getRootLayout();
            }

            if (this.contentLayout != null)
            {
                this.contentLayout.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        return InterstitialDialog.this.isDialogShowing() ? true : false;
                    }
                });
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.dialog.setContentView(this.contentLayout, lp);
                this.dialog.show();
            }
        }
        catch (Exception e)
        {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    public final boolean isDialogShowing()
    {
        boolean isShowing = false;
        try
        {
            if ((!this.activity.isFinishing()) && (this.dialog != null) && (this.dialog.isShowing()))
            {
                isShowing = true;
            }
        }
        catch (Exception e)
        {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + isShowing);
        return isShowing;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        boolean isHandle = false;
        if (keyCode == 4)
        {
            try
            {
                if ((isDialogShowing()) && (event.getAction() == MotionEvent.ACTION_DOWN))
                {
                    if (this.listener != null)
                    {
                        this.listener.onKeyClose(event, this.currentItem);
                    }

                    isHandle = true;
                }
            }
            catch (Exception e)
            {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }

        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + keyCode + XorCodec.decode("", "") + (event.toString() == null ? "" : event) + isHandle);

        return isHandle;
    }

    @Override
    public final void onShow(DialogInterface dialog)
    {
        try
        {
            if (this.listener != null)
            {
                this.listener.onAdShown(this.contentLayout, this.currentItem);
            }
        }
        catch (Exception e)
        {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }

        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
    }
}
