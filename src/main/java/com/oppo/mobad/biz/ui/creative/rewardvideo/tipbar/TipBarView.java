package com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.ui.creative.rewardvideo.listener.RewardVideoListener;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;

import java.util.List;

/**
 * 仅支持banner类型的激励视频提示条
 */
public final class TipBarView extends TipBarBase {
    private ImageView bannerView;
    private Bitmap bannerBitmap = null;

    public TipBarView(Context context, RewardVideoListener listener) {
        super(context, listener);
    }

    @Override
    public final void initViews() {
        this.bannerView = new ImageView(this.context);
        this.bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DisplayInfo.dipToPx(this.context, 360.0F), DisplayInfo.dipToPx(this.context, 57.0F));
        this.root.addView(this.bannerView, layoutParams);
    }

    @Override
    public final void release() {
        try {
            if (this.tagView != null) {
                this.root.removeView(this.tagView);
            }
            if (!(this.bannerBitmap == null || this.bannerBitmap.isRecycled())) {
                this.bannerBitmap.recycle();
                this.bannerBitmap = null;
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
            }
            clearListeners(this.bannerView);
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "");
        }
    }

    @Override
    public final void reset() {

    }

    public final void bindData(AdItemData adItemData) {
        MaterialData materialData;
        if (adItemData != null) {
            materialData = adItemData.getMaterials().get(0);
            if (materialData != null) {
                bindClickArea(this.bannerView, ClickArea.CONTENT);
                List<MaterialFileData> eData = materialData.getImageFileList();
                if (!(eData == null || eData.size() <= 0 || eData.get(0) == null)) {
                    this.bannerBitmap = BitmapLoader.loadBitmap(eData.get(0).getUrl(),
                            DisplayInfo.dipToPx(this.context, 360.0F), DisplayInfo.dipToPx(this.context, 57.0F));
                    if (this.bannerBitmap != null) {
                        this.bannerView.setImageBitmap(this.bannerBitmap);
                    }
                }
            }
        }
    }
}
