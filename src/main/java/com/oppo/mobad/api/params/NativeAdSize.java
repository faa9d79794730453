package com.oppo.mobad.api.params;

/** The size a native template ad is rendered at, in dp. */
public class NativeAdSize {
    /**
     * Both values are in dp. Convert them with the screen density before using them as pixels.
     */
    public int widthInDp;
    public int heightInDp;
}
