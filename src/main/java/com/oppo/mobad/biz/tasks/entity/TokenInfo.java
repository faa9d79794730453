package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;

/**
 * 保存token信息
 */
public final class TokenInfo extends BaseEntity {
    private String token;
    private int    retryCount = -1; // 默认重试次数

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public final String toString() {
        return XorCodec.decode("", "") + token + '\'' +
                XorCodec.decode("", "") + retryCount +
                '}';
    }
}
