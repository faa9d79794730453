package com.oppo.mobad.listener;

import com.oppo.mobad.biz.ui.data.AdData;

/**
 * 广告请求结果回调
 */
public interface FetchAdListener {
    /**
     * code and msg describe the outcome. objects carries optional extras whose meaning is set by
     * the caller.
     */
    void onFetchResult(int code, String msg, AdData adData, Object... objects);
}
