package com.oppo.mobad.biz.tasks.entity;

/**
 * 出错时返回的广告结果
 */
public final class ErrorEntity extends AdResponseEntity {

    /**
     * Only code and msg are set. Every other response field keeps its default.
     */
    public ErrorEntity(int code, String msg) {
        setCode(code);
        setMsg(msg);
    }
}
