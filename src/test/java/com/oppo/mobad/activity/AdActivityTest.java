package com.oppo.mobad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.module.ui.webview.callback.WebViewCallback;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.utils.ListenerCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void landingPageStopsAtTheWebViewAndItsCallbackHearsTheClose() {
        final List<String> calls = new ArrayList<>();
        String requestId = "slot-1";
        // The callback is registered under the same id that the intent carries last.
        ListenerCache.setWebViewCache(requestId, new WebViewCallback() {
            @Override
            public void notifyLandingPageOpen() {
                calls.add("open");
            }

            @Override
            public void notifyLandingPageClose() {
                calls.add("close");
            }
        });
        // The extras AbstractAdController.openLandingPage puts, in its order; every key is hidden
        // (""), so only the last value, the request id, is left.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class)
                .putExtra(XorCodec.decode("", ""), 1)
                .putExtra(XorCodec.decode("", ""), "")
                .putExtra(XorCodec.decode("", ""), "http://landing.example/page")
                .putExtra(XorCodec.decode("", ""), new AdItemData())
                .putExtra(XorCodec.decode("", ""), "slot")
                .putExtra(XorCodec.decode("", ""), true)
                .putExtra(XorCodec.decode("", ""), requestId);

        // The failure happens while the activity is created, yet setup() returns. The activity
        // finishes itself instead of crashing.
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class, intent).setup();

        // The WebView widget cannot be built: the asset behind its hidden name is missing.
        assertTrue(controller.get().isFinishing());
        // The first entry logged under this tag holds the stack trace. The frame pins where
        // construction stopped.
        String stop = ShadowLog.getLogsForTag("AdActivity").get(0).msg;
        assertTrue(stop, stop.contains("at com.oppo.cmn.module.ui.webview.widget.WebViewWidget.<init>"));
        // Teardown must still run after the failed start. It sends the close notification and
        // drops the cache entry.
        controller.pause().stop().destroy();
        // Only "close" appears because the page was never built, so open was never reported.
        assertEquals(List.of("close"), calls);
        // The callback must not stay in the cache once the activity is gone.
        assertNull(ListenerCache.getWebViewCache(requestId));
    }
}
