package com.oppo.mobad.callback;

/**
 * 渠道号拉取结果回调
 */
public interface IFetchPkgChannelTaskListener {
    /**
     * Receives the package name the fetch was for, so the result can be matched to its request.
     */
    void onResult(String pkgName, String channel);
}
