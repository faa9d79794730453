package com.nearme.game.sdk.common.hook;

import android.app.Activity;

/**
 * One method per lifecycle step from create to destroy, each given the activity it concerns.
 */
public interface InstrumentationCallback {
    void onActivityCreate(Activity activity);

    void onActivityStart(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityDestroy(Activity activity);
}
