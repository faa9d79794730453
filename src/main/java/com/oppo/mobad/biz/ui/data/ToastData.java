package com.oppo.mobad.biz.ui.data;

import java.util.Arrays;

/**
 * 待展示的Toast消息
 */
public final class ToastData {
    private final String key;
    private final boolean flag;
    private final Object[] args;

    /**
     * Stores args as passed without copying. Later changes to the caller's array show through
     * getArgs and toString.
     */
    public ToastData(String key, boolean flag, Object[] args) {
        this.key = key;
        this.flag = flag;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public boolean getFlag() {
        return flag;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return "ToastData{key=" + key + ", flag=" + flag + ", args=" + Arrays.toString(args) + "}";
    }
}
