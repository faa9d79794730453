/*
 * Stand-in for the app's remote ad config server (not part of the app). The real server and its
 * address are not in the code; this one runs on this machine and answers
 * GET <AdConfig.AD_CONFIG_URL><kind> (kind: banner, interstitial, reward) with the JSON text that
 * AdLoader's handlers (BannerLoadHandler and the others) read. Its keys and separators are the handlers' own
 * expressions, so they agree with the handlers whatever those expressions give.
 * Run: java com.elnorel.adconfig.AdConfigServer [port] (default 8787), or start(port) in-process.
 */
package com.elnorel.adconfig;

import com.android.gs.oppo.AdIds.AdIdType;
import com.elnorel.spycatsquad.AdLogger;
import com.elnorel.spycatsquad.StringCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class AdConfigServer implements HttpHandler {
    public static final String PATH = "/adconfig/";

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(PATH, new AdConfigServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("ad config stand-in on http://localhost:" + server.getAddress().getPort() + PATH);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String kind = exchange.getRequestURI().getPath().substring(PATH.length());
        String body = null;
        try {
            body = config(kind);
        } catch (JSONException e) {
            body = null;
        }
        System.out.println("ad config stand-in: " + kind + " -> " + body);
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The config for one kind of request, or null for an unknown kind. */
    static String config(String kind) throws JSONException {
        String ids;
        if (kind.equals("banner")) {
            ids = entry("banner-1", AdIdType.BANNER) + asRead() + entry("native-1", AdIdType.NATIVE);
        } else if (kind.equals("interstitial")) {
            ids = entry("interstitial-1", AdIdType.STANDARD) + asRead() + entry("fullscreen-1", AdIdType.FULL_SCREEN);
        } else if (kind.equals("reward")) {
            ids = entry("reward-1", AdIdType.ނ);
        } else {
            return null;
        }
        // The values in the order the handlers read them: on, report flag, k3, interval (s), k5,
        // request limit (0: none), k7, k8, k9, the id list, k11.
        Object[] values = {1, 0, 0, 30, 0, 0, 0, "", 1, ids, 0};
        JSONObject config = new JSONObject();
        for (Object value : values) {
            config.put(asRead(), value);
        }
        return config.toString();
    }

    private static String entry(String id, AdIdType type) {
        return id + asRead() + type.ordinal();
    }

    /** The expression the handlers give for each config key and for both id-list separators. */
    private static String asRead() {
        return AdLogger.tag(StringCipher.decode("", ""), StringCipher.decode("", ""));
    }
}
