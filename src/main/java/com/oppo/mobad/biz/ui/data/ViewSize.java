package com.oppo.mobad.biz.ui.data;

/**
 * 模板广告尺寸（dp），即AdParams
 */
public final class ViewSize extends AdParams {
    public ViewSize(int width, int height) {
        super(width, height);
    }
}
