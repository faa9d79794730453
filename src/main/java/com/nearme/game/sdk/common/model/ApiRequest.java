package com.nearme.game.sdk.common.model;

import java.io.Serializable;

public class ApiRequest implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public int requestCode;
    public byte[] params;
    public long seq;
}
