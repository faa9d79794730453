package com.oppo.mobad.biz.ui.data;

/**
 * 模板广告尺寸（dp）
 */
public final class AdParams {
    /**
     * Template ad size in dp. It is immutable, and neither value is range-checked.
     */
    private final int width;
    private final int height;

    public AdParams(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
