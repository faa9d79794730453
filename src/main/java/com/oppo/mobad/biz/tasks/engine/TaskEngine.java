package com.oppo.mobad.biz.tasks.engine;

import com.oppo.mobad.biz.tasks.entity.AdResponseEntity;

/**
 * 广告请求引擎
 */
public interface TaskEngine {
    /**
     * ErrorEntity is an AdResponseEntity, so a failure can come back through this return value.
     */
    AdResponseEntity fetchAd(String posId, com.oppo.mobad.biz.tasks.entity.AdRequest request);
}
