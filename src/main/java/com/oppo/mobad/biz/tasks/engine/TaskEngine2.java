package com.oppo.mobad.biz.tasks.engine;

import com.oppo.mobad.biz.tasks.entity.TaskDetail;
import com.oppo.mobad.biz.tasks.entity.TokenInfo;

/**
 * 渠道号请求引擎
 */
public interface TaskEngine2 {
    /**
     * Requests a TokenInfo for one task detail.
     */
    TokenInfo fetch(TaskDetail request);
}
