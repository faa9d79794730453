package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.digest.HashUtils;
import com.oppo.cmn.file.FileUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.splash.AdActionListener;

import java.io.File;
import java.util.List;

/**
 * Splash creative that plays the first video file of the first material. Render success is
 * reported only after the player is prepared, not in bindData.
 */
public final class SplashMediaCreative extends CountdownSplashCreative {

    public SplashMediaCreative(Context context2, AdActionListener actionListener, View creative, boolean muted,
            boolean anchorAbove) {
        super(context2, actionListener, creative, muted, anchorAbove);
    }

    @Override
    protected final void buildLayout() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // The player view is added first, so every later child draws on top of it.
        rootLayout.addView(player.getView(), lp);

        // With anchorAbove, the creative view is added before the content layer, so the ABOVE rule
        // for id 1 can resolve.
        if (anchorAbove) {
            addCreativeView();
        }

        contentLayout = new RelativeLayout(context2);
        addMaskView();
        getTopOffset();

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        if (anchorAbove) {
            // place the content above the view with id 1
            lp2.addRule(RelativeLayout.ABOVE, 1);
        }
        rootLayout.addView(contentLayout, lp2);
    }

    @Override
    public final void prepare() {
        super.clearViews();
    }

    @Override
    public final void release() {
        try {
            LogTool.log(XorCodec.decode("", ""),
                    XorCodec.decode("", ""));
            // Only the player is freed. Any exception is logged and swallowed, so release never
            // throws.
            if (player != null) {
                player.release();
            }
        } catch (Exception e) {
            LogTool.log(XorCodec.decode("", ""), "");
        }
    }

    public final void bindData(AdItemData adItemData) {
        if (adItemData == null) {
            return;
        }

        // Only the first material is used. A null first entry ends binding with no render
        // callback.
        MaterialData material = adItemData.getMaterialDataList().get(0);
        if (material == null) {
            return;
        }

        // anchorAbove selects the default layout. Otherwise the top-ad layout is used.
        if (anchorAbove) {
            layoutAdDefault(adItemData);
        } else {
            layoutTopAd(adItemData);
        }

        List<MaterialFileData> files = material.getMaterialFileList();
        if ((files != null) && (files.size() > 0) && (files.get(0) != null)) {
            String path = "";
            String videoUrl = files.get(0).getUrl();
            if (!StringUtils.isEmpty(videoUrl)) {
                // The local file path is external storage, then three fixed segments, then the
                // hash of the video URL. A given URL therefore always maps to the same file name.
                path =
                        FileUtils.getExternalStoragePath() + File.separator
                        + XorCodec.decode("", "") + File.separator
                        + XorCodec.decode("", "") + File.separator
                        + XorCodec.decode("", "") + File.separator
                        + (StringUtils.isEmpty(videoUrl) ? "" : HashUtils.hashString(videoUrl))
                        ;
            }

            // An empty URL leaves path empty. Then nothing plays, and neither onRenderSuccess nor
            // onRenderError is called from here.
            if (!StringUtils.isEmpty(path)) {
                // adItem must be set before playback starts, because the player callbacks read it.
                adItem = adItemData;
                player.setDataSource(path);
                player.resume();
            }
        }
    }

    @Override
    public final void onVideoPrepared() {
        LogTool.log(XorCodec.decode("", ""),
                XorCodec.decode("", ""));

        try {
            // The mask, sound button, click area, skip text and countdown all wait for the video
            // to be ready. The countdown therefore never runs ahead of playback.
            hideMaskView();
            if (soundButton != null) {
                soundButton.setVisibility(View.VISIBLE);
            }

            setClickArea(contentLayout, adItem, ClickArea.VIDEO);
            addSkipText(adItem);
            startCountdown(adItem);
            if (adActionListener != null) {
                adActionListener.onRenderSuccess(rootLayout, adItem);
            }
        } catch (Exception e) {
            LogTool.log(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void onBufferingStart() {
        LogTool.log(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
    }

    @Override
    public final void onVideoComplete() {
        LogTool.log(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        try {
            if (adActionListener != null) {
                // Playing to the end is reported as selecting the ad item.
                adActionListener.onAdItemSelected(adItem);
            }
        } catch (Exception e) {
            LogTool.log(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoStart() {
        LogTool.log(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
    }

    @Override
    public final void onBufferingEnd() {
        LogTool.log(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
    }

    @Override
    public final void onVideoPause() {
        LogTool.log(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
    }

    @Override
    public final void onVideoResume() {
        LogTool.log(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
    }

    @Override
    public final void onVideoError(int errorType, String message) {
        LogTool.log(XorCodec.decode("", ""),
                XorCodec.decode("", "") + errorType
                + XorCodec.decode("", "") +
                (message == null ? XorCodec.decode("", "") : message));

        try {
            if (adActionListener != null) {
                // The error text is the type number joined directly to the message. For example, 3
                // and "timeout" give "3timeout", and a null message gives "3null".
                adActionListener.onRenderError(errorType + message);
            }
        } catch (Exception e) {
            LogTool.log(XorCodec.decode("", ""), "", e);
        }
    }
}
