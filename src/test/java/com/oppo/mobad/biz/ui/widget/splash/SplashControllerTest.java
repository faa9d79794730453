package com.oppo.mobad.biz.ui.widget.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.SplashAdInfo;
import com.oppo.mobad.biz.ui.utils.ClickArea;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashControllerTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * Each callback appends its name, so both the order and the number of calls can be asserted.
     */
    private final AdActionListener listener = new AdActionListener() {
        @Override public void onRenderSuccess(View view, AdItemData adItemData) { calls.add("shown"); }
        @Override public void onCloseClick(View view, int[] coordinates, AdItemData adItemData) { calls.add("close"); }
        @Override public void onAdViewClick(View view, int[] coordinates, AdItemData adItemData, ClickArea area) { calls.add("click"); }
        @Override public void onAdItemSelected(AdItemData adItemData) { calls.add("finished"); }
        @Override public void onRenderError(String cause) { calls.add("error"); }
    };

    private static AdData ad(int creativeType) {
        MaterialData material = new MaterialData();
        material.setCreativeType(creativeType);
        AdItemData item = new AdItemData();
        item.setMaterials(Collections.singletonList(material));
        AdData ad = new AdData(0, "");
        ad.setAdItems(Collections.singletonList(item));
        return ad;
    }

    @Test
    public void aSplashThatCannotBeShownEndsAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        SplashAdInfo info = new SplashAdInfo();
        info.setExistingView(new View(activity));
        SplashController controller = new SplashController(new WeakReference<>(activity), info, listener);

        // Creative type 9 in portrait and type 2 with the second argument 3 each end with
        // onAdItemSelected ("finished") and no onRenderError.
        controller.render(ad(9), 1);
        controller.render(ad(2), 3);
        // Type 2 in portrait has a creative, but its constructor reads a hidden colour and throws;
        // showAd swallows it, so nothing is shown and nothing is reported.
        controller.render(ad(2), 1);

        // Only two entries: the third render reports nothing.
        assertEquals(List.of("finished", "finished"), calls);
        // Nothing was added to the activity's content, so a splash that fails leaves the screen
        // untouched.
        assertEquals(0, content.getChildCount());
    }
}
