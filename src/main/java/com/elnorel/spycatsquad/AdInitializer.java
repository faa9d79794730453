package com.elnorel.spycatsquad;

/** The app's own ad setup step. What it set up is not shown in the code: it only records that it ran, once. */
public final class AdInitializer {
    static volatile boolean initialized;

    public static void initialize() {
        initialized = true;
    }
}
