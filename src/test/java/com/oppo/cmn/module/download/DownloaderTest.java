package com.oppo.cmn.module.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.oppo.cmn.an.net.NetExecutor;
import com.oppo.cmn.an.net.NetInitParams;
import com.oppo.cmn.an.net.NetManager;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private static final byte[] BODY = {1, 2, 3, 4, 5};
    private Context context;
    private File target;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The "dl" subdirectory does not exist before the first download, so a successful save has
        // to create it.
        target = new File(context.getCacheDir(), "dl/material.bin");
        // Every request, whatever its URL, is answered with 200 and BODY, so the localhost address
        // is never contacted.
        NetManager.init(new NetInitParams.Builder().setIHttpExecutor(new NetExecutor() {
            @Override
            public NetResponse execute(Context ctx, long id, NetRequest request) {
                return new NetResponse.Builder().setCode(200).setInputStream(new ByteArrayInputStream(BODY)).build();
            }

            @Override
            public void shutDown(long id) {
            }
        }).build());
    }

    @After
    public void tearDown() {
        // The net layer and the delegate are static. Resetting both keeps this executor and
        // delegate out of other tests.
        NetManager.init(null);
        Downloader.setDelegate(null);
    }

    private DownloadRequest request(String md5) {
        return new DownloadRequest.Builder().setNetRequest(new NetRequest.Builder().setUrl("http://localhost/m").build())
                .setMd5(md5).setSavePath(target.getPath()).setSaveType(0).build();
    }

    @Test
    public void savesTheBodyAndDeletesItWhenTheMd5DoesNotMatch() throws Exception {
        // With a null md5 no checksum is compared and the body is kept as received.
        DownloadResponse saved = Downloader.download(context, request(null));
        assertTrue(saved.success);
        assertEquals(BODY.length, saved.contentLength);
        assertArrayEquals(BODY, Files.readAllBytes(target.toPath()));

        // This digest does not match BODY. A mismatch must both report failure and delete the file
        // saved by the first download.
        DownloadResponse mismatched = Downloader.download(context, request("0123456789abcdef0123456789abcdef"));
        assertFalse(mismatched.success);
        assertFalse(target.exists());
    }

    @Test
    public void delegateTakesTheRequestAndANullAnswerIsAFailure() {
        final DownloadRequest request = request(null);
        final DownloadResponse answer = new DownloadResponse.Builder().setSuccess(true).build();
        final DownloadRequest[] seen = new DownloadRequest[1];
        Downloader.setDelegate(new DownloadDelegate() {
            @Override
            public DownloadResponse download(Context ctx, DownloadRequest r) {
                seen[0] = r;
                // Only the identical request object gets an answer. Any other request, even one
                // built the same way, gets null.
                return seen[0] == request ? answer : null;
            }
        });
        assertSame(answer, Downloader.download(context, request));
        assertSame(request, seen[0]);
        // request(null) builds a new object, so the delegate returns null here. Downloader must
        // turn that into a failed response rather than return null.
        DownloadResponse failed = Downloader.download(context, request(null));
        assertNotNull(failed);
        assertFalse(failed.success);
        // The target was never written, so a null answer from the delegate does not fall back to
        // the network download.
        assertFalse(target.exists());
    }
}
