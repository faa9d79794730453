package com.oppo.mobad.biz.ui.callback.ad;

import com.oppo.mobad.biz.ui.listener.AdInteractionListener;

/**
 * 激励视频视图的状态回调，即AdInteractionListener
 */
public interface AdStateListener extends AdInteractionListener {

    /** 广告不能播放 */
    default void onError(int errorCode, String msg) {
        onVideoPlayError(errorCode, msg);
    }
}
