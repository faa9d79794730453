package com.oppo.mobad.biz.ui.data;

import android.view.View;

/**
 * 开屏广告的宿主信息：底部区域的标题、描述，或宿主自带的底部视图
 */
public final class SplashAdInfo {
    /**
     * The setters only store their value. None of them checks for null or clears the others, so
     * title, description and the host view can all be set at once.
     */
    private String title;
    private String description;
    private View existingView;
    /** 视频是否用SurfaceView渲染 */
    public boolean config;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final View getExistingView() {
        return existingView;
    }

    public final void setExistingView(View existingView) {
        this.existingView = existingView;
    }
}
