package com.oppo.cmn.module.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.oppo.cmn.module.ui.dialog.custom.CustomDialog;
import com.oppo.cmn.module.ui.dialog.params.CustomDialogInitParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    private final CustomDialogInitParams params = new CustomDialogInitParams.Builder()
            .setThemeId(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).build();

    @Test
    public void canShowOnlyOnALiveActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        CustomDialog dialog = new CustomDialog(activity, params.themeId, params);
        assertTrue(dialog.canShow());

        // finish() alone, before destroy, is enough to make canShow false.
        activity.finish();
        assertFalse(dialog.canShow());

        controller.destroy();
        // A dialog built on an already destroyed activity also refuses to show.
        assertFalse(new CustomDialog(activity, params).canShow());
    }

    @Test
    public void cannotShowWithoutAnActivity() {
        // An Application context is not an Activity, so there is no window to show the dialog in.
        assertFalse(new CustomDialog(RuntimeEnvironment.getApplication(), params).canShow());
    }
}
