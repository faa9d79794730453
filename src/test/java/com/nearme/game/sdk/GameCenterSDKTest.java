package com.nearme.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.ApiRequest;
import com.nearme.game.sdk.component.proxy.ProxyApiService;
import com.nearme.plugin.framework.PluginFrameworkVersionSpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameCenterSDKTest {
    // the plugin name as GameCenterClient.initPlugin passes it to the installer
    private static final String PLUGIN = XorCodec.decode("", "");

    private Application app;
    /** "code:ready" for each request the service received, ready being the client's state then. */
    private final List<String> received = new CopyOnWriteArrayList<>();

    /**
     * sInstance is static and outlives a test, so it is cleared first. Binding the service then
     * goes through a recording Messenger on the main looper that logs each request and forwards a
     * copy to the real ProxyApiService.
     */
    @Before
    public void setUp() throws Exception {
        GameCenterSDK.sInstance = null;
        app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, ProxyApiService.class);
        // getServiceInfo throws if the service is missing, which fails setup before any binding.
        app.getPackageManager().getServiceInfo(service, 0); // declared in the manifest
        final Messenger real = new Messenger(Robolectric.setupService(ProxyApiService.class).onBind(new Intent()));
        Messenger recording = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each Bundle key holds one ApiRequest, so one message can add several entries.
                Bundle b = (Bundle) msg.obj;
                for (String key : b.keySet()) {
                    // ready is read when the main looper handles the message, not when the request
                    // was made.
                    received.add(((ApiRequest) b.getSerializable(key)).requestCode + ":" + GameCenterSDK.sInstance.ready);
                }
                try {
                    // A message still being handled is in use and cannot be sent again, so a copy
                    // goes on.
                    real.send(Message.obtain(msg));
                } catch (RemoteException e) {
                    throw new AssertionError(e);
                }
            }
        });
        // Every bindService for this component now receives the recording binder.
        shadowOf(app).setComponentNameAndServiceForBindService(service, recording.getBinder());
    }

    /**
     * Saving version 1 as installed makes init skip the asset copy that fails on a first run.
     */
    private void pluginInstalled() {
        PluginFrameworkVersionSpUtils.getInstance(app).saveCurInstalledVersion(PLUGIN, 1);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), for the count. It then idles once more so
     * the answer to the last request is handled before the asserts. The parameter hides the field,
     * hence this.received.
     */
    private void runUntil(int received) throws InterruptedException {
        for (int i = 0; i < 500 && this.received.size() < received; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunStopsAtOpeningTheAssetUnderTheHiddenDir() {
        try {
            GameCenterSDK.init("app-id", app);
            fail();
        } catch (RuntimeException expected) {
            // the asset matched, but "<hidden dir>/<name>" starts with a separator and does not open
        }
        // Integer.MIN_VALUE is what getCurInstalledVersion gives when no version was saved.
        assertNull(GameCenterSDK.sInstance);
        assertEquals(Integer.MIN_VALUE, PluginFrameworkVersionSpUtils.getInstance(app).getCurInstalledVersion(PLUGIN));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void initWithPluginInstalledBindsTheServiceAndReachesReady() throws Exception {
        pluginInstalled();
        GameCenterSDK.init("app-id", app);
        GameCenterSDK sdk = GameCenterSDK.sInstance;
        assertFalse(sdk.ready);

        // 7001 goes out while the client is not ready, and its answer makes it ready.
        runUntil(1);
        assertEquals(Collections.singletonList("7001:false"), received);
        assertTrue(sdk.ready);
    }

    @Test
    public void requestsMadeBeforeReadyGoOutAfterIt() throws Exception {
        pluginInstalled();
        GameCenterSDK.init("app-id", app);
        GameCenterSDK sdk = GameCenterSDK.sInstance;
        final int[] answer = {0};
        // Both calls come before ready. The pause is held as pendingRequestCode 7017 and 7003
        // waits too, and both go out once 7001 has answered, as their ready=true entries show.
        sdk.onPause();
        sdk.doApiRequest(7003, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                answer[0] = 1001;
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                answer[0] = resultCode;
            }
        });
        assertEquals(7017, sdk.pendingRequestCode);

        runUntil(3);
        assertEquals("7001:false", received.get(0));
        assertTrue(received.containsAll(Arrays.asList("7017:true", "7003:true")));
        // MIN_VALUE means no request is pending any more.
        assertEquals(Integer.MIN_VALUE, sdk.pendingRequestCode);
        // the stand-in's answer to 7003 reached the callback registered under its seq (1010 would be a timeout)
        assertTrue(answer[0] != 0 && answer[0] != 1010);
    }

    @Test
    public void manyRequestsAtOnceEachGetTheirOwnAnswer() throws Exception {
        pluginInstalled();
        GameCenterSDK.init("app-id", app);
        GameCenterSDK sdk = GameCenterSDK.sInstance;
        runUntil(1);
        assertTrue(sdk.ready);
        // Each request is sent from its own pool thread; the stand-in answers each code with "unsupported request <code>".
        final List<String> answers = new CopyOnWriteArrayList<>();
        // With 120 requests in flight, each answer must reach the callback of its own code.
        // Sorting drops the arrival order, which the pool threads do not fix. Codes 9000 to 9119
        // all have four digits, so a string sort keeps numeric order.
        final int count = 120;
        for (int i = 0; i < count; i++) {
            final int code = 9000 + i;
            sdk.doApiRequest(code, new ApiCallback() {
                @Override
                public void onSuccess(String resultMsg) {
                    answers.add(code + ": success");
                }

                @Override
                public void onFailure(String resultMsg, int resultCode) {
                    answers.add(code + ": " + resultMsg);
                }
            });
        }
        // Up to 1000 passes, 10 ms apart, about 10 s.
        for (int i = 0; i < 1000 && answers.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            expected.add((9000 + i) + ": unsupported request " + (9000 + i));
        }
        List<String> sorted = new ArrayList<>(answers);
        Collections.sort(sorted);
        assertEquals(expected, sorted);
    }

    @Test
    public void initOffTheMainProcessFails() {
        pluginInstalled();
        // A process named with a ":other" suffix under this pid makes the current process look
        // like a secondary one.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":other", Process.myPid(), null);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(info));
        try {
            GameCenterSDK.init("app-id", app);
            fail();
        } catch (RuntimeException expected) {
        }
        assertNull(GameCenterSDK.sInstance);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
