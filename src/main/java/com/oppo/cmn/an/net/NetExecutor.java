package com.oppo.cmn.an.net;

import android.content.Context;

/**
 * Runs a request; the connection stays kept under its id until shutDown(id).
 */
public interface NetExecutor {
    /**
     * The id comes from NetManager.createSession, and the same id is later given to shutDown.
     */
    NetResponse execute(Context context, long id, NetRequest request);

    void shutDown(long id);
}
