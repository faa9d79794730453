package com.nearme.instant.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.nearme.instant.router.callback.Callback;
import com.nearme.instant.router.observer.ResultObserver;
import com.nearme.instant.router.request.JsonBuilder;
import com.nearme.instant.router.request.RequestBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class InstantRouterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The latch waits for the single response, and the AtomicReference carries it from the worker
     * thread to the test thread.
     */
    private static class Recorder extends Callback {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Response> response = new AtomicReference<>();

        @Override
        public void onResponse(Response r) {
            response.set(r);
            done.countDown();
        }
    }

    /** As the ad click builds it: the host app is absent, so the worker reports error 104 as code -8. */
    @Test
    public void requestWithoutHostAppEndsInErrorCallback() throws Exception {
        Recorder recorder = new Recorder();
        Instant.Builder builder = new RequestBuilder("app-id", "app-key");
        builder.setRequestUrl("hap://app/instant");
        builder.setCallback(recorder);
        builder.setFrom(new JsonBuilder().setScene("scene").setTraceId("trace").build());
        builder.build().request(context);

        // The response comes from a worker thread, so the test waits up to 10 s instead of idling
        // the looper.
        assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
        assertEquals(-8, recorder.response.get().getCode());
        // The message carries the worker's error 104 as its prefix.
        assertTrue(recorder.response.get().getMsg().startsWith("104"));
    }

    /** A result the host never wrote (no cursor) must not read as success. */
    @Test
    public void missingHostResultIsNotSuccess() {
        Recorder recorder = new Recorder();
        Uri uri = Uri.parse("content://absent.host/result");
        // onChange is called directly, and no provider answers for absent.host, so the query gives
        // no cursor.
        new ResultObserver(context, new HashMap(), recorder, uri).onChange(false, uri);

        // The callback must already have run inside onChange, leaving the latch at zero.
        assertEquals(0, recorder.done.getCount());
        assertNotEquals(1, recorder.response.get().getCode());
    }
}
