package com.oppo.mobad.biz.tasks.engine.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.net.NetDispatcher;
import com.oppo.cmn.an.net.NetInitParams;
import com.oppo.cmn.an.net.NetManager;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.mobad.biz.proto.AdRequest;
import com.oppo.mobad.biz.proto.DevStatus;
import com.oppo.mobad.biz.proto.PosInfo;
import com.oppo.mobad.biz.tasks.entity.AdResponseEntity;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The ad request over the net layer, with the host executor hook standing in for the ad server (its address is
 * a hidden string).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskEngineImplTest {
    private Application context;
    /**
     * These fields are written by the executor and read by the test thread, which need not be the
     * same thread.
     */
    private volatile byte[] sentBody;
    private volatile NetResponse reply;

    /** Host executor for both protocols: keeps the request body and answers {@link #reply}. */
    private final NetDispatcher server = new NetDispatcher() {
        @Override
        public NetResponse execute(Context ctx, long id, NetRequest request) {
            // request.data is the encoded request. The test decodes it to check the wire format.
            sentBody = request.data;
            return reply;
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
        // Both schemes go to one executor, so the test does not depend on which scheme the request
        // uses.
        NetManager.init(new NetInitParams.Builder().setIHttpExecutor(server).setIHttpsExecutor(server).build());
    }

    @After
    public void tearDown() {
        // A fresh, empty set of params keeps later tests from reaching this executor.
        NetManager.init(new NetInitParams.Builder().build());
    }

    private com.oppo.mobad.biz.tasks.entity.AdRequest request(String slot) {
        com.oppo.mobad.biz.tasks.entity.AdRequest request = new com.oppo.mobad.biz.tasks.entity.AdRequest();
        request.applyDefaultType();
        request.applyDefaultRank();
        request.setPkgName(context.getPackageName());
        request.setPosId(slot);
        // The numbers are checked against enums below: 5 gives REWARD_VIDEO, 4 gives CELL_4G and 2
        // gives CHINA_TELECOM.
        request.setPosType(5);
        request.setPosWidth(720);
        request.setPosHeight(1280);
        request.setNetType(4);
        request.setOperatorType(2);
        request.setDensity(2.0f);
        request.setModel("model-x");
        request.setInstantInstalled(true);
        return request;
    }

    private static NetResponse response(int code, byte[] body) {
        return new NetResponse.Builder().setCode(code).setErrMsg("msg-" + code)
                .setInputStream(new ByteArrayInputStream(body)).build();
    }

    @Test
    public void fetchSendsTheRequestEncoded() throws Exception {
        // An empty 200 reply is enough, since this test looks only at what was sent.
        reply = response(200, new byte[0]);
        new TaskEngineImpl(context).fetchAd("slot-1", request("slot-1"));

        assertNotNull(sentBody);
        AdRequest sent = AdRequest.ADAPTER.decode(sentBody);
        // apiVer 110 and verCode 313 come from the engine, not from the request built here.
        assertEquals(Integer.valueOf(110), sent.apiVer);
        assertEquals(Integer.valueOf(313), sent.sdkInfo.verCode);
        assertEquals(context.getPackageName(), sent.appInfo.pkgName);
        assertEquals("slot-1", sent.posInfo.posId);
        assertEquals(PosInfo.PosType.REWARD_VIDEO, sent.posInfo.posType);
        assertEquals(Integer.valueOf(720), sent.posInfo.posSize.width);
        assertEquals(Integer.valueOf(1280), sent.posInfo.posSize.height);
        assertEquals(DevStatus.ConnectionType.CELL_4G, sent.devInfo.devStatus.netType);
        assertEquals(DevStatus.OperatorType.CHINA_TELECOM, sent.devInfo.devStatus.operator);
        assertEquals(Float.valueOf(2.0f), sent.devInfo.devScreen.density);
        assertEquals("model-x", sent.devInfo.model);
        assertEquals(Boolean.TRUE, sent.instantInfo.installed);
    }

    @Test
    public void failedStatusAndUnreadableBodyGiveErrorCodes() {
        // A non-200 status passes through unchanged as code 503 and message "msg-503".
        reply = response(503, new byte[0]);
        AdResponseEntity unavailable = new TaskEngineImpl(context).fetchAd("slot-1", request("slot-1"));
        assertEquals(503, unavailable.getCode());
        assertEquals("msg-503", unavailable.getMsg());

        // Three 0xff bytes end in the middle of a varint, so the body cannot be decoded. The
        // engine returns code 10102 rather than throwing.
        reply = response(200, new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0xff});
        assertEquals(10102, new TaskEngineImpl(context).fetchAd("slot-1", request("slot-1")).getCode());
    }
}
