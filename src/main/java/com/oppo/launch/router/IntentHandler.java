package com.oppo.launch.router;

import android.content.Context;

import java.util.Map;

/**
 * Handles one routed request. params holds that request's arguments.
 */
public interface IntentHandler {
    /**
     * Returns true when this handler took the request.
     */
    boolean handle(Context context, Map<String, Object> params);
}
