package com.oppo.mobad.biz.ui.widget.nativead;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.ViewSize;
import com.oppo.mobad.biz.ui.listener.TempletAdListener;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.templet.TempletRenderer;
import com.oppo.mobad.biz.ui.widget.templet.TempletRendererImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdContainerTest {
    private final List<Integer> results = new ArrayList<>();

    private final TempletAdListener listener = new TempletAdListener() {
        @Override public void onRenderResult(int result) { results.add(result); }
        @Override public void onAdShowCallback(View view, AdItemData adItemData) { results.add(0); }
        @Override public void onAdCloseCallback(View view, int[] coordinates, AdItemData adItemData) { }
        @Override public void onAdClickCallback(View view, int[] coordinates, AdItemData adItemData, ClickArea area) { }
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
        TempletRenderer renderer = new TempletRendererImpl(RuntimeEnvironment.getApplication(),
                new ViewSize(320, 210), listener);

        renderer.render(null);
        renderer.render(item(2));
        // 6 is a template creative, but its constructor reads a hidden colour and throws; render
        // swallows it and reports nothing.
        renderer.render(item(6));

        assertEquals(List.of(2, 4), results);
        assertEquals(View.GONE, renderer.getView().getVisibility());
    }
}
