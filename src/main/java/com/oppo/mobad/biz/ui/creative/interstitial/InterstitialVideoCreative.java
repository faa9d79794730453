package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialConfig;
import com.oppo.mobad.biz.ui.widget.interstitial.RoundedDialogBackground;

import java.util.List;

public final class InterstitialVideoCreative extends InterstitialCreativeBase {

    private RoundedDialogBackground mediaView;
    private Bitmap imageBitmap = null;

    public InterstitialVideoCreative(Activity activity, InterstitialConfig clickListener) {
        super(activity, clickListener);
    }

    public final void bindAdItem(AdItemData adItemData) {
        if (adItemData == null) {
            return;
        }
        MaterialData materialData = adItemData.getMaterialDataList().get(0);
        if (materialData == null) {
            return;
        }
        attachLabel(adItemData, contentLayout);
        addImageContainer(false, adItemData.getStyleInfo());
        bindActionText(adItemData);
        attachTouchAndClickArea(contentLayout, adItemData, ClickArea.CONTENT);
        attachTouchAndClickArea(actionButton, adItemData, ClickArea.BUTTON);
        setIconStyle(adItemData.getStyleInfo(), adItemData);
        List<MaterialFileData> imgurls = materialData.getImageFileList();
        if (imgurls != null && imgurls.size() > 0 && imgurls.get(0) != null) {
            imageBitmap = BitmapLoader.loadBitmap(imgurls.get(0).getUrl(), DisplayInfo.dipToPx(activity, 240), DisplayInfo.dipToPx(activity, 200));
            if (null != imageBitmap) {
                mediaView.setImageBitmap(imageBitmap);
            }
        }
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void initViews() {
        // 图片
        mediaView = new RoundedDialogBackground(activity);
        mediaView.setId(2);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(activity, 240), DisplayInfo.dipToPx(activity, 200));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentLayout.addView(mediaView, layoutParams);

        addActionButton(contentLayout);

        // contentLayout
        RelativeLayout.LayoutParams mAllImageParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(activity, 240),
                DisplayInfo.dipToPx(activity, 234));// 告诉父视图，此控件居中显示
        mAllImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageContainer.addView(contentLayout, mAllImageParams);

    }

    @Override
    public final void release() {
        try {

            tagView.setText(null);
            detachLabel((ViewGroup) contentLayout);

            if (null != imageBitmap) {
                if (!imageBitmap.isRecycled()) {
                    imageBitmap.recycle();
                    imageBitmap = null;
                    LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
                }
            }
            clearListeners(contentLayout);
            clearListeners(actionButton);

        } catch (Exception e) {
            LogTool.log(XorCodec.decode("", ""), "");
        }
    }

}
