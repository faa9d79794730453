package com.oppo.mobad.biz.ui.creative.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.widget.image.RoundCornerImageView;
import com.oppo.mobad.biz.ui.widget.host.AdClickListener;

import java.util.List;

/**
 * banner样式
 */
public final class BannerView extends AbstractBannerView {
  private TextView titleView;
  private TextView subtitleView;
  private ActionButton actionButton;
  // icon
  private RoundCornerImageView avatarView;
  // 应用icon媒体资源
  private Bitmap mediaBitmap = null;

  public BannerView(Context context, AdClickListener clickListener) {
    super(context, clickListener);
  }

  @Override
  public void initViews() {
    BitmapLoader.setBackground(
        container, AssetLoader.loadDrawable(context, XorCodec.decode("", "")));

    avatarView = new RoundCornerImageView(context, 13F);
    avatarView.setId(1);
    avatarView.setScaleType(ImageView.ScaleType.FIT_XY);
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(
            DisplayInfo.dipToPx(context, 43F), DisplayInfo.dipToPx(context, 43F));
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    params.leftMargin = DisplayInfo.dipToPx(context, 27F);
    container.addView(avatarView, params);

    titleView = new TextView(context);
    titleView.setId(2);
    titleView.setGravity(Gravity.CENTER);
    titleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    titleView.setMaxEms(9);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    titleView.setSingleLine();
    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.RIGHT_OF, 1);
    params.leftMargin = DisplayInfo.dipToPx(context, 13F);
    params.topMargin = DisplayInfo.dipToPx(context, 14F);
    container.addView(titleView, params);

    subtitleView = new TextView(context);
    subtitleView.setGravity(Gravity.CENTER);
    subtitleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    subtitleView.setMaxEms(13);
    subtitleView.setEllipsize(TextUtils.TruncateAt.END);
    subtitleView.setSingleLine();
    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.BELOW, 2);
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    params.addRule(RelativeLayout.ALIGN_LEFT, 2);
    container.addView(subtitleView, params);

    actionButton = new ActionButton(context, XorCodec.decode("", ""), XorCodec.decode("", ""));
    actionButton.setGravity(Gravity.CENTER);
    actionButton.setTextColor(Color.WHITE);
    actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    actionButton.setVisibility(View.GONE);
    params =
        new RelativeLayout.LayoutParams(
            DisplayInfo.dipToPx(context, 67F), DisplayInfo.dipToPx(context, 21F));
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    params.rightMargin = DisplayInfo.dipToPx(context, 27F);
    container.addView(actionButton, params);
  }

  @Override
  public void prepare() {
  }

  @Override
  public void release() {
    try {
      tagView.setText(null);
      if (tagView != null) {
        container.removeView(tagView);
      }
      if (iconView != null) {
        container.removeView(iconView);
      }
      if (mediaBitmap != null && !mediaBitmap.isRecycled()) {
        mediaBitmap.recycle();
        mediaBitmap = null;
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
      }

      setTextOrEmpty(titleView, "");
      setTextOrEmpty(subtitleView, "");

      clearListeners(container);
      clearListeners(actionButton);
    } catch (Exception e) {
      LogTool.debug(XorCodec.decode("", ""), "");
    }
  }

  public void bindData(AdItemData adItemData, boolean atBottom) {
    if (adItemData != null) {
      MaterialData materialData = adItemData.getMaterialDataList().get(0);
      if (materialData != null) {
        if (atBottom) {
          updateIcon(false);
          bindTagView(adItemData, false);
        } else {
          updateIcon(true);
          bindTagView(adItemData, true);
        }

        if (adItemData != null) {
          final String tagText = getTagText(adItemData);
          actionButton.setText(tagText);
          actionButton.setVisibility(View.VISIBLE);
        }

        bindClickWithArea(container, adItemData, ClickArea.CONTENT);
        bindClickWithArea(actionButton, adItemData, ClickArea.BUTTON);
        // 增加icon的点击事件
        bindCloseClick(iconView, adItemData);

        if (clickListener != null) {
          clickListener.onViewShown(container, adItemData);
        }

        // 设置应用显示图标
        List<MaterialFileData> fileDatas = materialData.getIconFileList();
        if (fileDatas != null && fileDatas.size() > 0) {
          if (fileDatas.get(0) != null) {
            mediaBitmap =
                BitmapLoader.loadBitmap(
                    fileDatas.get(0).getUrl(),
                    DisplayInfo.dipToPx(context, 43F),
                    DisplayInfo.dipToPx(context, 43F));
            if (mediaBitmap != null) {
              avatarView.setImageBitmap(mediaBitmap);
            }
          }
        }

        // 设置标题
        setTextOrEmpty(titleView, materialData.getTitle());
        // 设置副标题
        setTextOrEmpty(subtitleView, materialData.getDesc());
      }
    }
  }
}
