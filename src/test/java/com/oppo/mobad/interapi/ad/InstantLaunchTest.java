package com.oppo.mobad.interapi.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.instant.router.callback.Callback;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.HashMap;

/** An instant-app click when the host app is absent: the router's error ends in ResponseCallback opening the ad's URL. */
@RunWith(RobolectricTestRunner.class)
public class InstantLaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 250 × 20 ms, about 5 s, because the click path starts the activity off the test
     * thread; returns null on timeout.
     */
    private Intent awaitStartedActivity() throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 250 && intent == null; i++) {
            Thread.sleep(20);
            intent = Shadows.shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void absentHostOpensTargetUrlThenCallbackStopsAtHiddenLiteral() throws Exception {
        MaterialData material = new MaterialData();
        material.setActionType(6);
        material.setExtraUrl("hap://app/instant");
        material.setTargetUrl("https://example.com/landing");
        // Open mode 1 is what makes openTargetUrl open the target URL in an app.
        material.setSurfingType(1);
        AdItemData item = new AdItemData();
        item.setInstantId("app-id");
        item.setInstantVersion("app-key");
        item.setMaterials(Collections.singletonList(material));
        NativeAd ad = new NativeAd(app, "slot-instant", null);

        // Click → launchInstantApp → AdUtils.launchInstant → router: no host app (its package name is hidden), error 104
        // as code -8 → ResponseCallback → openTargetUrl: open mode 1 opens the target URL in an app.
        ad.reportWithCoordinate(item, true, null, null);
        Intent opened = awaitStartedActivity();
        assertNotNull(opened);
        assertEquals(Uri.parse("https://example.com/landing"), opened.getData());

        // The router's SafeCallback swallows what ResponseCallback throws next: XorCodec.decode of a non-empty literal
        // with an empty key, right after openTargetUrl, so the click report (reportAdClickPosition) is never sent.
        Callback.Response response = new Callback.Response();
        response.setCode(-8);
        // Calls ResponseCallback directly with the same code -8, so the exception the router's
        // wrapper swallows can be seen.
        ResponseCallback callback = new ResponseCallback(ad, new HashMap(), material, item, true, null);
        StringIndexOutOfBoundsException stop = assertThrows(StringIndexOutOfBoundsException.class,
                () -> callback.onResponse(response));
        // The target URL is still opened before the throw, so the open and the missing report can
        // be told apart.
        assertEquals(Uri.parse("https://example.com/landing"), Shadows.shadowOf(app).getNextStartedActivity().getData());
        // Finds the first ResponseCallback frame; the frame below it in the trace, the callee,
        // must be XorCodec.decode, which pins where onResponse stops.
        int frame = 0;
        while (!stop.getStackTrace()[frame].getClassName().equals(ResponseCallback.class.getName())) {
            frame++;
        }
        assertEquals("onResponse", stop.getStackTrace()[frame].getMethodName());
        assertEquals(XorCodec.class.getName() + ".decode", stop.getStackTrace()[frame - 1].getClassName() + "."
                + stop.getStackTrace()[frame - 1].getMethodName());
    }
}
