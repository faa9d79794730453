package com.oppo.mobad.biz.ui.creative.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.host.AdClickListener;

import java.util.List;

/**
 * banner图片样式：一张360x57dp的图片
 */
public final class ImageBannerView extends AbstractBannerView {
  private ImageView imageView;
  /**
   * Owned by this view: release recycles it, so it must not be shared with other views.
   */
  private Bitmap imageBitmap = null;

  public ImageBannerView(Context context, AdClickListener clickListener) {
    super(context, clickListener);
  }

  @Override
  public void initViews() {
    imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    container.addView(imageView, new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
  }

  @Override
  public void prepare() {
  }

  @Override
  public void release() {
    // Any exception during release is caught and logged, so a failure here does not escape
    // release.
    try {
      tagView.setText(null);
      container.removeView(tagView);
      if (iconView != null) {
        container.removeView(iconView);
      }
      // Clear the ImageView before recycling, so it never draws a recycled bitmap.
      imageView.setImageBitmap(null);
      if (imageBitmap != null && !imageBitmap.isRecycled()) {
        imageBitmap.recycle();
        imageBitmap = null;
      }
      clearListeners(container);
      clearListeners(iconView);
    } catch (Exception e) {
      LogTool.debug(XorCodec.decode("", ""), "", e);
    }
  }

  public void bindData(AdItemData adItemData, boolean atBottom) {
    if (adItemData == null) {
      return;
    }
    // Only the first material is shown.
    MaterialData materialData = adItemData.getMaterialDataList().get(0);
    if (materialData == null) {
      return;
    }
    updateIcon(!atBottom);
    bindTagView(adItemData, !atBottom);
    bindClickWithArea(container, adItemData, ClickArea.CONTENT);
    bindCloseClick(iconView, adItemData);
    List<MaterialFileData> fileDatas = materialData.getImageFileList();
    if (fileDatas != null && fileDatas.size() > 0 && fileDatas.get(0) != null) {
      // The bitmap is decoded at the banner's 360x57 dp size in pixels. For example, at density 3
      // that is 1080x171 px.
      imageBitmap = BitmapLoader.loadBitmap(fileDatas.get(0).getUrl(),
          DisplayInfo.dipToPx(context, 360F), DisplayInfo.dipToPx(context, 57F));
      // If loading fails, the ImageView keeps whatever it showed before.
      if (imageBitmap != null) {
        imageView.setImageBitmap(imageBitmap);
      }
    }
    if (clickListener != null) {
      // Reported after binding, even when no image loaded.
      clickListener.onViewShown(container, adItemData);
    }
  }
}
