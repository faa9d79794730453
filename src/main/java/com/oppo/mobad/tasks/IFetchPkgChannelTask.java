package com.oppo.mobad.tasks;

import com.oppo.mobad.callback.IFetchPkgChannelTaskListener;

/**
 * 拉取apk渠道号的任务
 */
public interface IFetchPkgChannelTask {
    /**
     * The result for pkgName arrives later through listener, not from this call.
     */
    void fetchChannelAsync(String pkgName, IFetchPkgChannelTaskListener listener);
}
