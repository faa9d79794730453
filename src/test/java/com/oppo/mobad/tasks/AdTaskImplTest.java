package com.oppo.mobad.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.net.NetDispatcher;
import com.oppo.cmn.an.net.NetInitParams;
import com.oppo.cmn.an.net.NetManager;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.mobad.biz.proto.AdInfo;
import com.oppo.mobad.biz.proto.AdResponse;
import com.oppo.mobad.biz.proto.InstantIds;
import com.oppo.mobad.biz.proto.MaterialInfo;
import com.oppo.mobad.biz.proto.VideoTrackEvent;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.listener.FetchAdListener;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * An ad load through AdTaskImpl -> TaskEngineImpl -> the net layer, with the host executor hook standing in for
 * the ad server (its address is a hidden string).
 */
@RunWith(RobolectricTestRunner.class)
public class AdTaskImplTest {
    private Application context;
    /**
     * Written by load() before each request and read by the dispatcher on the net layer's thread;
     * volatile makes the new reply visible there.
     */
    private volatile byte[] reply;

    /** Host executor for both protocols: answers 200 with {@link #reply}. */
    private final NetDispatcher server = new NetDispatcher() {
        @Override
        public NetResponse execute(Context ctx, long id, NetRequest request) {
            // Every request, whatever its URL, gets the same bytes; a fresh stream on each call
            // lets a repeated request read them from the start.
            return new NetResponse.Builder().setCode(200).setInputStream(new ByteArrayInputStream(reply)).build();
        }

        @Override
        public void shutDown(long id) {
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The connectivity service is asked for under a hidden name: the host answers it under that same name.
        Shadows.shadowOf(context).setSystemService(XorCodec.decode("", ""),
                context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Both schemes go to the same stub, so the load is answered here whichever scheme the ad
        // address uses.
        NetManager.init(new NetInitParams.Builder().setIHttpExecutor(server).setIHttpsExecutor(server).build());
    }

    @After
    public void tearDown() {
        // Undoes setUp: these params name no executor.
        NetManager.init(new NetInitParams.Builder().build());
    }

    private static final class Result implements FetchAdListener {
        /**
         * One-shot: only the first callback releases await(); a later one still overwrites code
         * and data.
         */
        final CountDownLatch done = new CountDownLatch(1);
        int code;
        AdData data;

        @Override
        public void onFetchResult(int code, String msg, AdData adData, Object... objects) {
            // The fields are set before countDown(), so once await() returns they are visible to
            // the test thread without volatile.
            this.code = code;
            this.data = adData;
            done.countDown();
        }
    }

    private Result load(String slot, int type, boolean download, AdResponse response) throws Exception {
        // The reply must be in place before loadAd, as the dispatcher reads it when the request
        // goes out.
        reply = AdResponse.ADAPTER.encode(response);
        Result result = new Result();
        new AdTaskImpl(context).loadAd(slot, request(slot, type), result, 5000L, download);
        // A load that never calls back fails here after 10 s instead of hanging the run.
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    /**
     * The request AdUtils.buildTaskEntity would fill from device facts; here filled by hand, as buildTaskEntity
     * stops at DisplayInfo, whose window service name is hidden (NullPointerException).
     */
    private com.oppo.mobad.biz.tasks.entity.AdRequest request(String slot, int type) {
        com.oppo.mobad.biz.tasks.entity.AdRequest request = new com.oppo.mobad.biz.tasks.entity.AdRequest();
        request.applyDefaultType();
        request.applyDefaultRank();
        request.setPkgName(context.getPackageName());
        request.setPosId(slot);
        request.setPosType(type);
        return request;
    }

    private static MaterialInfo.Builder material(String id) {
        // The tests rely on these defaults: VIDEO_TIP_BAR comes back as creative type 10 and
        // SURFING as interaction type 1, and SURFING needs no installed app.
        return new MaterialInfo.Builder().meterialId(id).title("t-" + id).creativeType(MaterialInfo.CreativeType.VIDEO_TIP_BAR)
                .actionType(MaterialInfo.InteractionType.SURFING).targetUrl("http://ad/" + id);
    }

    private static AdResponse.Builder response(AdInfo... ads) {
        // code 0 is the success status; any other code reaches the listener unchanged (5 gives 5).
        return new AdResponse.Builder().code(0).adSource("src").respId("r1")
                .expTime(System.currentTimeMillis() + 60000L).adList(Arrays.asList(ads));
    }

    @Test
    public void responseComesBackAsAdDataWithItemsAndMaterials() throws Exception {
        AdInfo ad = new AdInfo.Builder().adId("a1").posId("slot-2").showAdLogo(true).countdown(5000L)
                .playMode(AdInfo.PlayMode.PLAY_STREAM).reqInterval(30)
                .materialList(Collections.singletonList(material("m1")
                        .clickUrls(Collections.singletonList("http://t/click"))
                        .videoTrackEvents(Arrays.asList(
                                new VideoTrackEvent.Builder().videoTrackType(VideoTrackEvent.VideoTrackType.VIDEO_START)
                                        .trackUrls(Collections.singletonList("http://t/start")).build(),
                                new VideoTrackEvent.Builder().videoTrackType(VideoTrackEvent.VideoTrackType.VIDEO_COMPLETE)
                                        .trackUrls(Collections.singletonList("http://t/end")).build())).build()))
                .build();
        Result result = load("slot-2", 5, true, response(ad)
                .instantIds(new InstantIds.Builder().instantId("iid").instantVersion("iver").build()).build());

        // 10000 is the listener's success code, not the response's 0.
        assertEquals(10000, result.code);
        assertEquals(1, result.data.getAdItemList().size());
        AdItemData item = result.data.getAdItemList().get(0);
        assertEquals("a1", item.getAdId());
        assertEquals("slot-2", item.getPosId());
        // adSource and respId are set on the response and copied onto each item.
        assertEquals("src", item.getAdSource());
        assertEquals("r1", item.getRespId());
        assertTrue(item.isShowLogo());
        assertEquals(5000L, item.getCountdownMillis());
        assertEquals(2, item.getAdType());
        assertEquals(30, item.getRequestIntervalSeconds());
        // InstantIds sit on the response: instantId becomes the app id and instantVersion the app
        // key.
        assertEquals("iid", item.getInstantAppId());
        assertEquals("iver", item.getInstantAppKey());
        MaterialData material = item.getMaterialList().get(0);
        assertEquals("m1", material.getId());
        assertEquals(10, material.getCreativeType());
        assertEquals(1, material.getInteractionType());
        // clickUrls become the coordinate track URLs, VIDEO_START URLs the extra ones and
        // VIDEO_COMPLETE URLs the timed-end ones.
        assertEquals(Collections.singletonList("http://t/click"), material.getCoordinateTrackUrls());
        assertEquals(Collections.singletonList("http://t/start"), material.getExtraTrackUrls());
        assertEquals(Collections.singletonList("http://t/end"), material.getTimedEndUrls());
    }

    @Test
    public void failedStatusEmptyListAndUnusableMaterialsGiveTheirCodes() throws Exception {
        Result failed = load("slot-3", 1, true, response().code(5).msg("bad").build());
        // A failed status still gives AdData, with a null item list.
        assertEquals(5, failed.code);
        assertNull(failed.data.getAdItemList());

        // No ads at all gives 10002; ads whose materials are all unusable give 10004 below.
        assertEquals(10002, load("slot-3", 1, true, response().build()).code);

        // OPEN_HOME_PAGE needs the app installed: with it absent no material is usable.
        AdInfo ad = new AdInfo.Builder().adId("a2").materialList(Collections.singletonList(material("m2")
                .actionType(MaterialInfo.InteractionType.OPEN_HOME_PAGE).appPackage("com.example.absent").build())).build();
        assertEquals(10004, load("slot-3", 1, true, response(ad).build()).code);
    }

    @Test
    public void nativeLoadKeepsAtMostTheLimitNumberOfItems() throws Exception {
        AdInfo first = new AdInfo.Builder().adId("n1").limitNum(1)
                .materialList(Collections.singletonList(material("m1").build())).build();
        AdInfo second = new AdInfo.Builder().adId("n2")
                .materialList(Collections.singletonList(material("m2").build())).build();

        // The native request (type 4) applies the first ad's limitNum of 1; the banner request
        // (type 1) keeps both ads.
        assertEquals(1, load("native", 4, false, response(first, second).build()).data.getAdItemList().size());
        assertEquals(2, load("banner", 1, false, response(first, second).build()).data.getAdItemList().size());
        // One item an ad, however many of its materials are usable.
        AdInfo twoMaterials = new AdInfo.Builder().adId("n3")
                .materialList(Arrays.asList(material("m3").build(), material("m4").build())).build();
        assertEquals(1, load("banner", 1, false, response(twoMaterials).build()).data.getAdItemList().size());
    }
}
