package com.oppo.mobad.biz.ui.creative;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oppo.mobad.biz.ui.data.AdItemData;

/**
 * 插屏广告创意基类：CreativeView，以插屏创意使用的名字
 */
public abstract class BaseCreative extends CreativeView {
	protected final TextView adTagView = tagView;
	protected final TextView adLabel = tagView;
	protected final int[] touchPoints = clickPoints;

	public BaseCreative(Context context) {
		super(context);
	}

	protected static Drawable loadAdTagDrawable(AdItemData adItemData) {
		return loadTagDrawable(adItemData);
	}

	protected static String getActionText(AdItemData adItemData) {
		return getTagText(adItemData);
	}

	protected final RelativeLayout.LayoutParams createAdTagParams() {
		return getTagLayoutParams();
	}

	protected final RelativeLayout.LayoutParams getLabelParams() {
		return getTagLayoutParams();
	}

	protected static void detachView(View view) {
		clearListeners(view);
	}

	protected static void clearView(View view) {
		clearListeners(view);
	}

	protected static void releaseActionButton(View view) {
		clearListeners(view);
	}

	/**
	 * 更新标识
	 */
	public void bindData(AdItemData data) {
		updateTag(data);
	}

	@Override
	public final void initViews() {
		buildLayout();
	}

	/** 构建布局，在构造时调用 */
	public void buildLayout() {
		buildViews();
	}

	public void buildViews() {
	}

	@Override
	public final void prepare() {
		onPause();
	}

	public void onPause() {
		onHide();
	}

	public void onHide() {
	}

	@Override
	public void release() {
		recycleBitmaps();
	}

	public void recycleBitmaps() {
	}

	@Override
	public final void clearViews() {
		onRelease();
	}

	public abstract void onRelease();
}
