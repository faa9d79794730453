package com.oppo.cmn.an.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.file.FileUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

    /** A host executor that answers each request with its own response and records what it got. */
    static class HostExecutor implements NetDispatcher {
        final NetResponse response = new NetResponse.Builder().setCode(200).build();
        final List<NetRequest> requests = new ArrayList<NetRequest>();
        final List<Long> shutDowns = new ArrayList<Long>();

        @Override
        public NetResponse execute(Context context, long id, NetRequest request) {
            requests.add(request);
            return response;
        }

        @Override
        public void shutDown(long id) {
            shutDowns.add(id);
        }
    }

    @After
    public void tearDown() {
        // init(null) clears the static executors, so later tests fall back to the built-in one.
        NetManager.init(null);
    }

    @Test
    public void requestGoesToHostExecutorOfItsProtocolAndReleaseShutsItDown() {
        HostExecutor http = new HostExecutor();
        HostExecutor https = new HostExecutor();
        NetManager.init(new NetInitParams.Builder().setIHttpExecutor(http).setIHttpsExecutor(https).build());
        Context context = RuntimeEnvironment.getApplication();

        // Ids must differ, because release shuts a session down by its id.
        long first = NetManager.createSession();
        long second = NetManager.createSession();
        assertNotEquals(first, second);
        // Protocol 1 goes to the https executor and 0 to the http one.
        NetRequest secure = new NetRequest.Builder().setProtocol(1).setUrl("https://localhost/a").build();
        NetRequest plain = new NetRequest.Builder().setProtocol(0).setUrl("http://localhost/b").build();

        assertSame(https.response, NetManager.execute(context, first, secure));
        assertSame(http.response, NetManager.execute(context, second, plain));
        assertEquals(1, https.requests.size());
        assertSame(secure, https.requests.get(0));
        assertSame(plain, http.requests.get(0));

        // Releasing second twice still gives one shutDown for it, and each executor is shut down
        // only for the session it served.
        NetManager.release(first);
        NetManager.release(second);
        NetManager.release(second);
        assertEquals(List.of(first), https.shutDowns);
        assertEquals(List.of(second), http.shutDowns);
    }

    /** Without host executors the built-in one connects; its hidden method name leaves every request a GET. */
    @Test
    public void withoutHostExecutorsTheBuiltInOneFetches() throws Exception {
        final List<String> methods = new ArrayList<String>();
        // Port 0 lets the system pick a free port, read back through getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                methods.add(exchange.getRequestMethod());
                boolean missing = exchange.getRequestURI().getPath().equals("/missing");
                exchange.getResponseHeaders().add("Tag", "yes");
                // A content length of 2 matches both two-byte bodies.
                exchange.sendResponseHeaders(missing ? 404 : 200, 2);
                exchange.getResponseBody().write((missing ? "no" : "ok").getBytes("UTF-8"));
                exchange.close();
            }
        });
        server.start();
        try {
            long id = NetManager.createSession();
            // The handler records the method the request actually used; the assert below expects
            // GET.
            NetRequest request = new NetRequest.Builder().setProtocol(0).setHttpMethod(XorCodec.decode("", ""))
                    .setUrl("http://localhost:" + server.getAddress().getPort() + "/x").build();
            NetResponse response = NetManager.execute(RuntimeEnvironment.getApplication(), id, request);
            assertEquals(200, response.code);
            assertEquals("yes", response.headerMap.get("Tag"));
            assertEquals("ok", new String(FileUtils.readStreamBytes(response.inputStream), "UTF-8"));
            NetManager.release(id);
            assertEquals(List.of("GET"), methods);

            // An error status comes back with its code and the error body.
            long failed = NetManager.createSession();
            NetResponse missing = NetManager.execute(RuntimeEnvironment.getApplication(), failed, new NetRequest.Builder()
                    .setProtocol(0).setUrl("http://localhost:" + server.getAddress().getPort() + "/missing").build());
            assertEquals(404, missing.code);
            // A 404 still hands back its body through inputStream.
            assertEquals("no", new String(FileUtils.readStreamBytes(missing.inputStream), "UTF-8"));
            NetManager.release(failed);
        } finally {
            server.stop(0);
        }
    }
}
