package com.oppo.mobad.biz.ui.widget.host;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.module.ui.cmn.ActivityWindowCallback;
import com.oppo.cmn.module.ui.cmn.KeyEventHandler;
import com.oppo.mobad.biz.ui.creative.banner.BannerView;
import com.oppo.mobad.biz.ui.creative.banner.ImageBannerView;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;

import java.util.List;

public final class BannerContainer implements KeyEventHandler {
    private RelativeLayout currentView;
    private Activity activity = null;
    private Context appContext;
    private ImageBannerView primaryBanner = null;
    private BannerView secondaryBanner = null;
    private RelativeLayout container = null;
    private AdClickListener listener = null;

    public BannerContainer(Activity activity, AdClickListener listener) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.listener = listener;
        this.container = new RelativeLayout(this.appContext);
        this.container.setLayoutParams(new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.appContext, 360.0f), DisplayInfo.dipToPx(this.appContext, 57.0f)));
        this.container.setVisibility(View.GONE);
        this.primaryBanner = new ImageBannerView(this.appContext, this.listener);
        this.secondaryBanner = new BannerView(this.appContext, this.listener);
        // Routes the activity's key events to handleKeyEvent.
        this.activity.getWindow().setCallback(new ActivityWindowCallback(activity, this));
    }

    public final View getContainer() {
        return this.container;
    }

    public final void close() {
        try {
            this.primaryBanner.release();
            this.secondaryBanner.release();
            this.container.removeAllViews();
            this.container.setVisibility(View.GONE);
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    public final void showAd(AdData adData, boolean z) {
        RelativeLayout relativeLayout;
        try {
            LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(adData != null ? adData.toString() : XorCodec.decode("", "")).toString());
            if (adData != null) {
                List adItems = adData.getAdItemList();
                if (adItems != null && adItems.size() > 0) {
                    AdItemData adItemData = (AdItemData) adItems.get(0);
                    MaterialData materialData = adItemData.getMaterials().get(0);
                    if (materialData != null) {
                        this.primaryBanner.release();
                        this.secondaryBanner.release();
                        if (this.currentView != null) {
                            this.container.removeView(this.currentView);
                            this.currentView = null;
                        }
                        switch (materialData.getCreativeType()) {
                            case 2:
                                this.primaryBanner.bindData(adItemData, z);
                                relativeLayout = this.primaryBanner.getContainer();
                                break;
                            case 3:
                                this.secondaryBanner.bindData(adItemData, z);
                                relativeLayout = this.secondaryBanner.getContainer();
                                break;
                            default:
                                relativeLayout = null;
                                break;
                        }
                        this.currentView = relativeLayout;
                        if (this.currentView != null) {
                            this.container.addView(this.currentView);
                            this.container.setVisibility(View.VISIBLE);
                            this.container.invalidate();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        try {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN && this.listener != null) {
                this.listener.onKeyEvent(keyEvent);
            }
            return false;
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
            return false;
        }
    }
}
