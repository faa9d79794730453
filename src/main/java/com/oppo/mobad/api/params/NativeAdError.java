package com.oppo.mobad.api.params;

public class NativeAdError {
    /**
     * Both fields are public and mutable, so direct writes and the setters change the same values.
     */
    public int code;
    public String msg;

    public NativeAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "NativeAdError{code=" + code + ", msg=" + msg + '}';
    }
}
