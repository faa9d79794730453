package com.oppo.mobad.biz.ui.widget.nativead;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.AdParams;
import com.oppo.mobad.biz.ui.utils.ClickArea;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdContainerTest {
    /**
     * Render results in call order; onAdRendered adds 0, so a render that succeeded would show up
     * here.
     */
    private final List<Integer> results = new ArrayList<>();

    private final AdClickListener listener = new AdClickListener() {
        @Override public void onRenderResult(int result) { results.add(result); }
        @Override public void onAdRendered(View view, AdItemData adItemData) { results.add(0); }
        @Override public void onAdClick(View view, int[] coordinates, AdItemData adItemData) { }
        @Override public void onAdClick(View view, int[] coordinates, AdItemData adItemData, ClickArea area) { }
    };

    private static AdItemData item(int creativeType) {
        MaterialData material = new MaterialData();
        material.setCreativeType(creativeType);
        AdItemData item = new AdItemData();
        item.setMaterials(Collections.singletonList(material));
        return item;
    }

    @Test
    public void renderReportsWhyNothingWasShown() {
        NativeAdContainer renderer = new NativeAdContainer(RuntimeEnvironment.getApplication(),
                new AdParams(320, 210), listener);

        // These two calls produce the expected 2 (no item) and 4 (creative type 2), in that order.
        renderer.render(null);
        renderer.render(item(2));
        // 6 is a template creative, but its constructor reads a hidden colour and throws; render
        // swallows it and reports nothing.
        renderer.render(item(6));

        assertEquals(List.of(2, 4), results);
        // Nothing was rendered, so the container must stay GONE.
        assertEquals(View.GONE, renderer.getContainer().getVisibility());
    }
}
