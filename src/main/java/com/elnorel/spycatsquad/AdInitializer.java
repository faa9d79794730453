package com.elnorel.spycatsquad;

/** The app's own ad setup step (AdManager.init). What it set up is not shown in the code, so it does nothing. */
public final class AdInitializer {

    /**
     * It has no effect, so calling it again changes nothing.
     */
    public static void initialize() {
    }
}
