package com.oppo.mobad.api.params;

import android.content.Context;

/**
 * A host HTTPS executor.
 */
public interface e {
    h execute(Context context, long timeout, g request);

    void shutDown(long timeout);
}
