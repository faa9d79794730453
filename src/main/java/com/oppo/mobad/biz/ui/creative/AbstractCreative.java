package com.oppo.mobad.biz.ui.creative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oppo.mobad.biz.ui.data.AdItemData;

/**
 * 模板广告创意基类：CreativeView，以模板创意使用的名字
 */
public abstract class AbstractCreative extends CreativeView {
	protected final TextView logoImageView = tagView;
	protected final int[] touchPoints = clickPoints;

	public AbstractCreative(Context context) {
		super(context);
	}

	protected static String getActionText(AdItemData adItemData) {
		return getTagText(adItemData);
	}

	protected final RelativeLayout.LayoutParams getLogoLayoutParams() {
		return getTagLayoutParams();
	}

	/**
	 * 更新标识；标识在每次绑定时重新加入内容区，先从上次的父视图移除
	 */
	protected final void initLogo(AdItemData data) {
		if (tagView.getParent() instanceof ViewGroup) {
			((ViewGroup) tagView.getParent()).removeView(tagView);
		}
		updateTag(data);
	}

	protected static void releaseView(View view) {
		clearListeners(view);
	}

	@Override
	public final void prepare() {
		destroy();
	}

	public abstract void destroy();

	@Override
	public final void release() {
		recycleBitmaps();
	}

	public abstract void recycleBitmaps();
}
