package com.oppo.mobad.interapi.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.net.NetInitParams;
import com.oppo.cmn.an.net.NetManager;
import com.oppo.cmn.device.DeviceBuildInfo;
import com.oppo.cmn.third.stats.StatsReporter;
import com.oppo.mobad.api.listener.IInitListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.listener.INativeTempletAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdParams;
import com.oppo.mobad.api.params.NativeAdSize;
import com.oppo.mobad.api.params.g;
import com.oppo.mobad.api.params.h;
import com.oppo.mobad.biz.proto.AdRequest;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.utils.AdUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The ad classes as the app makes them: loads through tasks.AdLoader (AdTaskImpl) to the host's HTTP executor,
 * the fetch result to the listener, a creative's clicks to the click action and onAdClick, and
 * AbstractAdController's request gap and show/click windows.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControllersTest {
    private Application app;
    /** What the listeners were told, in order. */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The window and connectivity services are asked for under a hidden name: the host answers under that name,
        // the window service first (DisplayInfo keeps the screen size it reads).
        Shadows.shadowOf(app).setSystemService(XorCodec.decode("", ""), app.getSystemService(Context.WINDOW_SERVICE));
        DisplayInfo.getLongSide(app);
        Shadows.shadowOf(app).setSystemService(XorCodec.decode("", ""), app.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @After
    public void tearDown() {
        // Re-initialises NetManager with default settings, so one test's network setup does not
        // carry into the next.
        NetManager.init(new NetInitParams.Builder().build());
    }

    /** The host's HTTP(S) executor, handed to the library in its init settings: keeps the slot of each request. */
    private final class Host implements com.oppo.mobad.api.params.d, com.oppo.mobad.api.params.e {
        final List<String> slots = Collections.synchronizedList(new ArrayList<String>());

        /**
         * Records each request's slot and answers every one with 503 "busy" and an empty body, so
         * every load ends as a failure.
         */
        @Override
        public h execute(Context context, long timeout, g request) {
            try {
                slots.add(AdRequest.ADAPTER.decode(request.getData()).posInfo.posId);
            } catch (Exception e) {
                // A request that cannot be decoded still adds an entry, so the slot assertion
                // fails with the error text instead of waiting.
                slots.add(e.toString());
            }
            return new h() {
                public int getCode() {
                    return 503;
                }

                public String getErrMsg() {
                    return "busy";
                }

                public long getContentLength() {
                    return 0;
                }

                public Map<String, String> getHeaderMap() {
                    return null;
                }

                public InputStream getInputStream() {
                    return new ByteArrayInputStream(new byte[0]);
                }
            };
        }

        @Override
        public void shutDown(long timeout) {
        }
    }

    /**
     * Init settings that hand the same host to both c() and d(); every other member is null or
     * false.
     */
    private static com.oppo.mobad.api.a initParams(final Host host) {
        return new com.oppo.mobad.api.a() {
            public com.oppo.mobad.api.params.f a() {
                return null;
            }

            public boolean b() {
                return false;
            }

            public com.oppo.mobad.api.params.d c() {
                return host;
            }

            public com.oppo.mobad.api.params.e d() {
                return host;
            }

            public ExecutorService e() {
                return null;
            }

            public ExecutorService f() {
                return null;
            }

            public ExecutorService g() {
                return null;
            }

            public com.oppo.mobad.api.params.a h() {
                return null;
            }

            public boolean i() {
                return false;
            }
        };
    }

    /** Interstitial, native and reward video events, as "name ready|failed ...". */
    private final class Events implements IInterstitialAdListener, INativeAdListener, IRewardVideoAdListener {
        private final String name;

        Events(String name) {
            this.name = name;
        }

        /**
         * onAdReady and onAdSuccess record the same text, so it reads the same whichever of the
         * two an ad type calls.
         */
        public void onAdReady() {
            events.add(name + " ready");
        }

        public void onAdSuccess() {
            events.add(name + " ready");
        }

        public void onAdSuccess(List<INativeAdData> data) {
            events.add(name + " ready " + data.size());
        }

        /**
         * The message arrives already joined to the code, as in "503busy"; NativeAdError failures
         * record only the code.
         */
        public void onAdFailed(String msg) {
            events.add(name + " failed " + msg);
        }

        public void onAdFailed(NativeAdError error) {
            events.add(name + " failed " + error.code);
        }

        public void onAdError(NativeAdError error, INativeAdData data) {
        }

        public void onAdShow() {
        }

        public void onAdClick() {
            events.add(name + " click");
        }

        public void onAdClose() {
        }

        public void onAdClick(long position) {
        }

        public void onVideoPlayStart() {
        }

        public void onVideoPlayComplete() {
        }

        public void onVideoPlayError(String msg) {
        }

        public void onVideoPlayClose(long position) {
        }

        public void onLandingPageOpen() {
        }

        public void onLandingPageClose() {
        }

        public void onReward(Object... data) {
        }
    }

    private final class TempletEvents implements INativeTempletAdListener {
        public void onAdSuccess(List<INativeTempletAdView> views) {
            events.add("templet ready " + views.size());
        }

        public void onAdFailed(NativeAdError error) {
            events.add("templet failed " + error.code);
        }

        public void onRenderSuccess(INativeTempletAdView view) {
        }

        public void onRenderFailed(NativeAdError error, INativeTempletAdView view) {
        }

        public void onAdShow(INativeTempletAdView view) {
        }

        public void onAdClick(INativeTempletAdView view) {
        }

        public void onAdClose(INativeTempletAdView view) {
        }
    }

    /**
     * Polls up to 500 × 20 ms, about 10 s, idling the main looper each time so posted listener
     * calls run. It does not fail by itself; the assertion that follows does.
     */
    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void eachAdTypeLoadsThroughTheAdLoaderOnceInitialised() throws Exception {
        Host host = new Host();
        // An array so the anonymous listener can set it.
        final String[] init = new String[1];
        new com.oppo.mobad.interapi.MobAdManagerImpl().a(app, "app-key", initParams(host), new IInitListener() {
            public void onSuccess() {
                init[0] = "ready";
            }

            public void onFailed(String msg) {
                init[0] = "failed";
            }
        });
        // Init took the key, then stopped at its first permission check: the permission names are hidden strings.
        assertEquals("failed", init[0]);
        assertEquals("app-key", AdUtils.getAppKey());
        // So the test sets the flag init sets after its checks; the host's executor from the init settings is in place.
        AdUtils.setInitialized();
        // Moves the clock 2 s on; the least request gap checked in
        // requestGapAndShowAndClickWindows is 1500 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        InterstitialAd interstitial = new InterstitialAd(activity, "slot-interstitial");
        interstitial.setAdListener(new Events("interstitial"));
        interstitial.loadAd();
        new NativeAd(activity, "slot-native", new Events("native")).loadAd(new NativeAdParams.Builder().build());
        new NativeTempletAdLoader(activity, "slot-templet", new NativeAdSize(), new TempletEvents()).loadAd(null);
        new RewardVideoAdController(activity, "slot-reward", new Events("reward")).loadAd(null);
        awaitEvents(4);

        // The loads finish on other threads in any order, so both lists are sorted before they are
        // compared.
        Collections.sort(host.slots);
        assertEquals(Arrays.asList("slot-interstitial", "slot-native", "slot-reward", "slot-templet"), host.slots);
        Collections.sort(events);
        assertEquals(Arrays.asList("interstitial failed 503busy", "native failed 503", "reward failed 503busy",
                "templet failed 503"), events);
    }

    /** A served ad: one item with one material, expiring at expTime. */
    private static AdData served(long expTime, int requestIntervalSeconds) {
        // Request interval is in seconds, 10 giving a 10000 ms gap; show 1 and click 2 give the 1
        // and 2 minute windows checked below.
        MaterialData material = new MaterialData();
        AdItemData item = new AdItemData();
        item.setMaterials(Collections.singletonList(material));
        item.setRequestInterval(requestIntervalSeconds);
        item.setShowInterval(1);
        item.setClickInterval(2);
        AdData data = new AdData(10000, "");
        data.setExpTime(expTime);
        data.setAdItems(Collections.singletonList(item));
        return data;
    }

    @Test
    public void fetchResultBecomesTheListenersReadyOrFailedCall() throws Exception {
        AdUtils.setInitialized();
        long now = System.currentTimeMillis();
        NativeAd nativeAd = new NativeAd(app, "slot-native-result", new Events("native"));
        nativeAd.onFetchResult(10000, "", served(now + 60000L, 0));
        // Already past expTime, so this is reported as failure 10003 even though the code was
        // 10000.
        nativeAd.onFetchResult(10000, "", served(now - 1L, 0));
        nativeAd.onFetchResult(10100, "offline", null);
        awaitEvents(3);
        assertEquals(Arrays.asList("native ready 1", "native failed 10003", "native failed 10100"), events);

        events.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd interstitial = new InterstitialAd(activity, "slot-interstitial-result");
        interstitial.setAdListener(new Events("interstitial"));
        // The interstitial's ready call carries no item count, unlike the native one.
        interstitial.onFetchResult(10000, "", served(now + 60000L, 0));
        interstitial.onFetchResult(10100, "offline", null);
        awaitEvents(2);
        assertEquals(Arrays.asList("interstitial ready", "interstitial failed 10100offline"), events);
    }

    /** An item whose click opens its URL in an app (interaction type 1, open mode 1), reported under transparent. */
    private static AdItemData clickable(String transparent, boolean gbClick) {
        MaterialData material = new MaterialData();
        material.setActionType(1);
        material.setTargetUrl("https://example.com/" + transparent);
        material.setSurfingType(1);
        material.setTransparent(transparent);
        material.setGbClick(gbClick);
        AdItemData item = new AdItemData();
        item.setMaterials(Collections.singletonList(material));
        return item;
    }

    /** A creative's click on area: "area event-id opened-url" of the click action, and " onAdClick" if it came. */
    private String click(InterstitialAd ad, AdItemData item, ClickArea area) throws Exception {
        events.clear();
        // Each stats record is a JSON line in this file; deleting it first makes its first line
        // this click's record.
        File records = new File(app.getFilesDir(), "st_records.jsonl");
        records.delete();
        // Drains activities started earlier, so the next one seen is the one this click opened.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // what came before (the controller's own permission request)
        }
        ad.onAdTouched(null, null, item, area);
        Intent opened = null;
        // Waits up to 250 × 20 ms for both an opened activity and a record, keeping the first
        // activity found.
        for (int i = 0; i < 250 && (opened == null || records.length() == 0); i++) {
            Thread.sleep(20);
            opened = opened != null ? opened : Shadows.shadowOf(app).getNextStartedActivity();
        }
        String eventId = records.length() > 0
                ? new JSONObject(Files.readAllLines(records.toPath()).get(0)).getString("eventId") : "no record";
        return area + " " + eventId + " " + (opened != null ? opened.getData() : "nothing opened")
                + (events.contains("interstitial click") ? " onAdClick" : "");
    }

    @Test
    public void creativeClicksReachTheClickActionAndTheAdsClickFlagsDecideOnAdClick() throws Exception {
        // Interapi init does this after its permission checks, which the hidden permission names stop.
        StatsReporter.init2(app, DeviceBuildInfo.getBrand());
        AdUtils.setInitialized();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd interstitial = new InterstitialAd(activity, "slot-click");
        interstitial.setAdListener(new Events("interstitial"));
        AdItemData on = clickable("on", true);
        AdItemData off = clickable("off", false);
        AdData data = new AdData(10000, "");
        data.setExpTime(System.currentTimeMillis() + 60000L);
        // Both items sit in one served ad; each click names the item it acts on.
        data.setAdItems(Arrays.asList(on, off));
        interstitial.onFetchResult(10000, "", data);
        awaitEvents(1);
        assertEquals(Collections.singletonList("interstitial ready"), events);

        // Content and button clicks both run the click action (report, then the URL); gbClick decides the content's
        // onAdClick, the interaction type the button's.
        assertEquals(Arrays.asList("CONTENT on https://example.com/on onAdClick",
                        "BUTTON on https://example.com/on onAdClick",
                        "CONTENT off https://example.com/off",
                        "BUTTON off https://example.com/off onAdClick"),
                Arrays.asList(click(interstitial, on, ClickArea.CONTENT), click(interstitial, on, ClickArea.BUTTON),
                        click(interstitial, off, ClickArea.CONTENT), click(interstitial, off, ClickArea.BUTTON)));
    }

    @Test
    public void requestGapAndShowAndClickWindows() {
        NativeAd ad = new NativeAd(app, "slot-rules", null);
        ad.saveRequestTime(100000L);
        // Default gap of 1500 ms from 100000: 101499 is refused and 101500 is allowed, so the
        // boundary is inclusive.
        assertFalse(ad.isRequestAllowed(101499L));
        assertTrue(ad.isRequestAllowed(101500L));

        // A served ad sets the slot's gap from its request interval; a failed load leaves it; 1500 ms stays the least.
        AdData data = served(System.currentTimeMillis() + 60000L, 10);
        ad.saveInterval(10000, data);
        ad.saveInterval(10100, served(0L, 20));
        // 10 s from request time 100000 allows the next request at exactly 110000; the failed
        // load's 20 s was ignored.
        assertEquals(10000L, ad.getInterval());
        assertFalse(ad.isRequestAllowed(109999L));
        assertTrue(ad.isRequestAllowed(110000L));
        ad.saveInterval(10000, served(0L, 1));
        // An interval of 1 s (1000 ms) is raised to the 1500 ms floor.
        assertEquals(1500L, ad.getInterval());

        // A show counts within the show window (1 min) after the request; a click within the click window (2 min)
        // after the show.
        AdItemData item = data.getAdItemList().get(0);
        // Window runs from request time 100000 to 100000 + 60000 = 160000, upper end inclusive; a
        // show at the request instant itself is outside.
        ad.lastShowTime = 160000L;
        assertTrue(ad.isWithinShowWindow(item));
        ad.lastShowTime = 160001L;
        assertFalse(ad.isWithinShowWindow(item));
        ad.lastShowTime = 100000L;
        assertFalse(ad.isWithinShowWindow(item));

        // Measured from lastShowTime, which the line above leaves at 100000: 100000 + 120000 =
        // 220000 inclusive, and the show instant is outside. Reordering these blocks changes the
        // result.
        ad.lastCloseTime = 220000L;
        assertTrue(ad.isWithinClickWindow(item));
        ad.lastCloseTime = 220001L;
        assertFalse(ad.isWithinClickWindow(item));
        ad.lastCloseTime = 100000L;
        assertFalse(ad.isWithinClickWindow(item));
    }
}
