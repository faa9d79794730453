package com.oppo.mobad.biz.ui.creative;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;

/**
 * 广告创意控件基类
 * 
 */
public abstract class CreativeView {
	private static final float RATIO_TALL_SCREEN = 2.166666666666667f;
	private static final float RATIO_EXACT = 2.1111111111111112f;
	private static final float RATIO_TWO_SCALE = 2f;
	private static final float RATIO_NEAR_TWO = 2.0370371f;

	protected Context context;

	protected Drawable tagDrawable;
	protected TextView tagView;

	/**
	 * 上个事件点击坐标点
	 * int[0]和int[1]表示按下的x和y坐标，int[2]和int[3]表示抬起的x和y坐标
	 */
	public int[] touchPoints = new int[4];

	public CreativeView(Context context) {
		this.context = context.getApplicationContext();
		tagView = new TextView(this.context);
		tagView.setPadding(DisplayInfo.dipToPx(this.context, 2), DisplayInfo.dipToPx(this.context, 2), DisplayInfo.dipToPx(this.context, 2), DisplayInfo.dipToPx(this.context, 2));
		tagView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
		tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F);
		tagView.setGravity(Gravity.CENTER);
		tagView.setMaxEms(6);
		tagView.setEllipsize(TextUtils.TruncateAt.END);
		tagView.setSingleLine();
		tagView.setVisibility(View.GONE);
	}
	
	// 清理View绑定的触摸和点击监听
	public static void clearListeners(View view){
		try {
			if(view != null){
				view.setOnTouchListener(null);
				view.setOnClickListener(null);
			}
		} catch (Exception e) {
			LogTool.debug(XorCodec.decode("", ""), "", e);
		}
	}

	protected static Drawable loadTagDrawable(AdItemData adItemData) {
		Drawable drawable = null;
		if (adItemData != null && adItemData.getLogoFile() != null && !StringUtils.isEmpty(adItemData.getLogoFile().getUrl())) {
			// 标识的具体内容
			String tagContent = adItemData.getLogoFile().getUrl();
			drawable = BitmapLoader.loadDrawable(tagContent);
		}
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (drawable != null ? drawable : XorCodec.decode("", "")));
		return drawable;
	}

	public static String getTagText(AdItemData itemData) {
		String tagContent = "";
		if (itemData != null) {
			MaterialData materialData = itemData.getMaterialDataList().get(0);
			if (materialData != null) {
				switch (materialData.getInteractionType()) {
				case 1:
					tagContent = XorCodec.decode("", "");
					break;
				case 2:
					tagContent = XorCodec.decode("", "");
					break;
				case 3:
					tagContent = XorCodec.decode("", "");
					break;
				case 4:
					tagContent = XorCodec.decode("", "");
					break;
				case 5:
					tagContent = XorCodec.decode("", "");
					break;
				case 6:
					tagContent = XorCodec.decode("", "");
					break;
				}
			}
		}
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + tagContent);
		return tagContent;
	}

	protected final RelativeLayout.LayoutParams getTagLayoutParams() {
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (tagDrawable == null ? XorCodec.decode("", "") : tagDrawable));
		return tagDrawable != null ? new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 26F), DisplayInfo.dipToPx(context, 12F))
				: new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 更新标识
	 */
	protected void updateTag(AdItemData data) {
		if (data != null && data.isShowLogo()) {
			tagDrawable = loadTagDrawable(data);
			if (tagDrawable != null) {
				BitmapLoader.setBackground(tagView, tagDrawable);
			} else {
				BitmapLoader.setBackground(tagView, AssetLoader.loadDrawable(context, XorCodec.decode("", "")));
				if (!StringUtils.isEmpty(data.getLogoText())) {
					tagView.setText(data.getLogoText());
				}
			}
			tagView.setVisibility(View.VISIBLE);
		} else {
			tagView.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化广告创意布局
	 */
	public abstract void initViews();

	/**
	 * 广告绑定
	 */
	public abstract void prepare();

	/**
	 * 释放资源并去除监听器
	 */
	public abstract void release();

	/**
	 * 去除所有视图内容
	 */
	public abstract void clearViews();
	
	/**
	 * 复位重置各个状态
	 */
	public final void reset() {
		release();
		prepare();
		clearViews();
	}
	
	/**
	 * 是否为超高屏（屏幕1:2.17）
	 */
	protected final boolean isTallScreen() {
		boolean result = RATIO_TALL_SCREEN <= DisplayInfo.getAspectRatio(context);
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + result);
		return result;
	}

	/**
	 * 是否为精确屏（屏幕1:2.11）
	 */
	protected final boolean isRatioExact() {
		boolean result = RATIO_EXACT  == DisplayInfo.getAspectRatio(context);
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + result);
		return result;
	}

	/**
	 * 是否为精确屏（屏幕1:2或1:2.04）
	 */
	protected final boolean isRatioTwo() {
		final float aspectRatio = DisplayInfo.getAspectRatio(context);
		boolean result = RATIO_TWO_SCALE  == aspectRatio ||
                RATIO_NEAR_TWO  == aspectRatio;
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + result);
		return result;
	}
}
