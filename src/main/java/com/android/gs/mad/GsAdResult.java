package com.android.gs.mad;

/**
 * Result of an ad request, handed to {@code AdCallback.onResult}.
 * Only compared with {@code ==} and printed; the unnamed constants keep the names the app's files use.
 */
public enum GsAdResult {
    /** Ad loaded and shown (reward video: loaded, then shown). */
    ؠ,
    /** Video closed. */
    ހ,
    /** The request or the ad failed. */
    ERROR,
    /** Clicked. */
    ނ,
    /** Video played to the end. */
    ރ,
    /** Reward granted. */
    ބ,
    /** The config turns ads off or holds no id. */
    NO_AD,
    /** No reward. */
    ކ
}
