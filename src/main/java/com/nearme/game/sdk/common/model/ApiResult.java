package com.nearme.game.sdk.common.model;

import java.io.Serializable;

public class ApiResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public int resultCode;
    public String resultMsg;
    /**
     * seq matches the seq of the ApiRequest this result answers.
     */
    public long seq;
    public int requestCode;
}
