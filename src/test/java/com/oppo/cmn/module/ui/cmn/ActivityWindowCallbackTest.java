package com.oppo.cmn.module.ui.cmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityWindowCallbackTest {
    private final List<String> originalCalls = new ArrayList<>();
    private final List<KeyEvent> handled = new ArrayList<>();
    private boolean consume;
    private Window.Callback callback;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume before its window callback is
        // replaced.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the window's own callback, recording what reaches it and answering true
        activity.getWindow().setCallback((Window.Callback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Window.Callback.class},
                (proxy, method, args) -> {
                    originalCalls.add(method.getName());
                    // Boolean methods answer true, so a true result from the wrapper can come from
                    // here. Void methods get null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        // The wrapper is built after the proxy is installed. The tests show that events passing
        // the handler reach that proxy.
        callback = new ActivityWindowCallback(activity, event -> {
            handled.add(event);
            // consume decides, per test, whether the handler swallows the key.
            return consume;
        });
    }

    @Test
    public void keyConsumedByHandlerStopsThere() {
        consume = true;
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(callback.dispatchKeyEvent(back));
        assertEquals(1, handled.size());
        assertEquals(back, handled.get(0));
        // A consumed key returns true without reaching the window's own callback at all.
        assertTrue(originalCalls.isEmpty());
    }

    @Test
    public void keyNotConsumedAndOtherEventsReachTheWindowsCallback() {
        consume = false;
        // The handler returned false here, so this true comes from the proxy.
        assertTrue(callback.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        long now = SystemClock.uptimeMillis();
        assertTrue(callback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0)));
        callback.onWindowFocusChanged(true);
        // Only key events go to the handler. Touch and focus changes bypass it.
        assertEquals(1, handled.size());
        assertEquals(3, originalCalls.size());
        assertEquals("dispatchKeyEvent", originalCalls.get(0));
        assertEquals("dispatchTouchEvent", originalCalls.get(1));
        assertEquals("onWindowFocusChanged", originalCalls.get(2));
    }
}
