package com.oppo.mobad.api.params;

import android.content.Context;

/**
 * A host HTTP executor.
 */
public interface d {
    h execute(Context context, long timeout, g request);

    void shutDown(long timeout);
}
