package com.oppo.mobad.tasks;

import com.oppo.mobad.biz.tasks.entity.AdRequest;
import com.oppo.mobad.listener.FetchAdListener;

/**
 * 广告加载任务
 */
public interface AdLoader {
    /**
     * Implementations report the outcome through listener rather than by a return value.
     */
    void loadAd(String posId, AdRequest request, FetchAdListener listener, long fetchTimeout,
            boolean needDownloadMaterial, Object... objects);
}
