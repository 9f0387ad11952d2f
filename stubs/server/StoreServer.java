package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's own store back end, on loopback, serving the files of a data folder:
 * GET /game_store/service/ads/{id} answers DATA_DIR/ads/{id}.json, and
 * POST /static_store/service/more_app_by_id with the form field id answers
 * DATA_DIR/more_app/{id}.json; 404 where there is no such file.
 * Run alone: java stubs/server/StoreServer.java PORT DATA_DIR
 */
public class StoreServer {

    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/game_store/service/ads/", exchange -> {
            String id = exchange.getRequestURI().getPath().substring("/game_store/service/ads/".length());
            reply(exchange, "GET", dataDir.resolve("ads"), id);
        });
        server.createContext("/static_store/service/more_app_by_id", exchange -> {
            String id = "";
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                if (field.startsWith("id=")) {
                    id = URLDecoder.decode(field.substring(3), StandardCharsets.UTF_8);
                }
            }
            reply(exchange, "POST", dataDir.resolve("more_app"), id);
        });
        server.start();
        return server;
    }

    static void reply(HttpExchange exchange, String method, Path dir, String id) throws IOException {
        Path file = dir.resolve(id + ".json");
        int status = 200;
        byte[] body = new byte[0];
        if (!exchange.getRequestMethod().equals(method)) {
            status = 405;
        } else if (!dir.equals(file.getParent()) || !Files.isRegularFile(file)) {
            status = 404;
        } else {
            body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Store server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
