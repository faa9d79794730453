package com.oppo.mobad.api.params;

public class RewardVideoAdParams {
    /** Request timeout in ms. */
    public long fetchTimeout = 30000L;

    @Override
    public String toString() {
        return "RewardVideoAdParams{fetchTimeout=" + fetchTimeout + '}';
    }

    /**
     * Builder sets nothing, so built params keep the 30000 ms timeout.
     */
    public static class Builder {
        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
