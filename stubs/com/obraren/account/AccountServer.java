// Stand-in for the account server, which can't be had here: a JDK HttpServer on 127.0.0.1 that
// deletes the account of the access token that a POST to /account/delete names.
package com.obraren.account;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AccountServer {
    private final HttpServer mServer;
    private final Set<String> mDeletedTokens = ConcurrentHashMap.newKeySet();

    public AccountServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/account/delete", this::deleteAccount);
    }

    public void start() {
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    public Set<String> getDeletedTokens() {
        return mDeletedTokens;
    }

    private void deleteAccount(HttpExchange exchange) throws IOException {
        String token = null;
        try {
            token = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).optString("accessToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!"POST".equals(exchange.getRequestMethod()) || token == null || token.isEmpty()) {
            respond(exchange, 400, "{\"code\":400,\"msg\":\"no access token\"}");
            return;
        }
        mDeletedTokens.add(token);
        respond(exchange, 200, "{\"code\":0,\"msg\":\"deleted\"}");
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
