package com.oppo.mobad.biz.ui.creative.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.AdParams;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.image.RoundCornerImageView;
import com.oppo.mobad.biz.ui.widget.nativead.AdClickListener;

import java.util.List;

public final class LargeImageCreative extends BaseTemplateCreative {
    private Bitmap bitmap = null;

    private RoundCornerImageView imageView;

    public LargeImageCreative(Context context, AdParams adParams, AdClickListener clickListener) {
        super(context, adParams, clickListener);
    }

    @Override
    public final void prepare() {

    }

    @Override
    public final void initViews() {
        //标题
        this.titleView = new TextView(context);
        this.titleView.setId(2);
        this.titleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f * getScale());
        this.titleView.setMaxLines(2);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.topMargin = dpToPx(20);
        contentLayout.addView(titleView, titleParams);

        //图片部分
        imageView = new RoundCornerImageView(context, 6.66f);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setId(3);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(164));
        imageParams.addRule(RelativeLayout.BELOW, 2);
        imageParams.topMargin = dpToPx(16);
        contentLayout.addView(imageView, imageParams);

        //加入标识
        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(dpToPx(16), dpToPx(16));
        actionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionParams.addRule(RelativeLayout.BELOW, 3);
        actionParams.topMargin = dpToPx(8);
        addActionView(actionParams);
    }

    @Override
    protected final int getImageHeight() {
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void release() {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
            }

            setTextOrEmpty(this.brandView, "");
            setTextOrEmpty(this.titleView, "");
            clearListeners(rootLayout);
            clearListeners(buttonView);
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "");
        }
    }

    public final void bindData(AdItemData adItemData) {
        if (adItemData == null) {
            return;
        }
        MaterialData materialData = adItemData.getMaterialDataList().get(0);
        if (materialData == null) {
            return;
        }
        initLogo(adItemData);
        RelativeLayout.LayoutParams actionParams = getTagLayoutParams();
        actionParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        actionParams.addRule(RelativeLayout.BELOW, 3);
        actionParams.topMargin = dpToPx(10);
        addImageToContent(actionParams);

        setTextOrEmpty(titleView, materialData.getTitle());
        setTextOrEmpty(brandView, materialData.getBrandName());
        setDescription(adItemData);

        //热区
        bindClickArea(rootLayout, adItemData, ClickArea.CREATIVE);
        bindClickArea(buttonView, adItemData, ClickArea.BUTTON);
        bindCloseClick(actionView, adItemData);

        //展示图片
        List<MaterialFileData> materialFileList = materialData.getImageFileList();
        if (materialFileList != null && materialFileList.size() > 0 && materialFileList.get(0) != null) {
            bitmap = BitmapLoader.loadBitmap(materialFileList.get(0).getUrl(), dpToPx(333), dpToPx(164));
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }

        clickListener.onRenderResult(0);
        clickListener.onAdRendered(rootLayout, adItemData);
    }

}
