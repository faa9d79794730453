package com.oppo.mobad.api.params;

public class NativeAdParams {
    /** Request timeout in ms. */
    public long fetchTimeout = 30000L;

    @Override
    public String toString() {
        return "NativeAdParams{fetchTimeout=" + fetchTimeout + '}';
    }

    /**
     * Builder sets nothing, so built params keep the 30000 ms timeout.
     */
    public static class Builder {
        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
