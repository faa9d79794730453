package com.elnorel.spycatsquad;

import com.android.gs.mad.GsAdResult;

public interface AdCallback {
    /**
     * One request can deliver several results in turn, for example ready, then clicked, then
     * closed.
     */
    void onResult(GsAdResult result);
}
