package com.oppo.mobad.biz.ui.creative.rewardvideo.listener;

import android.view.View;

import com.oppo.mobad.biz.ui.utils.ClickArea;

/**
 * 激励视频提示条的点击回调
 */
public interface RewardVideoListener {
    /**
     * point holds the down x and y, then the up x and y, in the touched view's coordinates.
     */
    void onAdClick(View view, int[] point, ClickArea area);
}
