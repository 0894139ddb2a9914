// Stand-in for the shop's API server (EasySupport / ShopSupport / live-show services), which can't be had:
// a small HTTP server on localhost that answers each remote method with the JSON a run puts in a folder.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Listens on 127.0.0.1 (a free port unless one is given) and takes the POSTs RemoteClient sends
 * ({"method": "EasySupport.GetCartItemList", "params": {...}, ...}; a body without "params" counts as flat
 * parameters, and a body without "method" takes the last segment of the URL path as method).
 * <p>
 * Answers: the file {@code <answerDir>/<method>.json} (e.g. {@code EasySupport.GetCartItemList.json}), read
 * anew for every request, sent as it is with HTTP 200, e.g. {@code {"Code": "000", "Message": "", "Result": {...}}}.
 * A method without a file gets {@code {"Code": "404", "Message": "no answer for <method>", "Result": null}};
 * a body that is not a JSON object gets Code "400". Every POST is kept (method, path, params, body) for tests.
 * <p>
 * Point the app at it with {@code app.zalletix.api.BackendAddress.pointAt(context, backend.url())}.
 * Standalone: {@code java backend.StubBackend <answerDir> [port]}.
 */
public final class StubBackend implements Closeable {

    public static final String STATUS_NO_ANSWER = "404";
    public static final String STATUS_BAD_REQUEST = "400";

    private static final Pattern METHOD_NAME = Pattern.compile("[A-Za-z0-9_][A-Za-z0-9_.\\-]*");

    /** One request the stand-in received. */
    public static final class Received {
        public final String method;
        public final String path;
        /** The parameters as a JSON object text. */
        public final String params;
        /** The whole request body. */
        public final String body;

        Received(String method, String path, String params, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        /** A parameter as text (JSON text for objects and arrays), null when absent. */
        public String param(String name) {
            JsonElement value = JsonParser.parseString(params).getAsJsonObject().get(name);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        @Override
        public String toString() {
            return method + " " + params;
        }
    }

    private final Path answerDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Received> received = new ArrayList<>();

    private StubBackend(Path answerDir, int port) throws IOException {
        this.answerDir = answerDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port. */
    public static StubBackend start(Path answerDir) throws IOException {
        return start(answerDir, 0);
    }

    public static StubBackend start(Path answerDir, int port) throws IOException {
        return new StubBackend(answerDir, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL, e.g. "http://127.0.0.1:41234". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Path answerDir() {
        return answerDir;
    }

    /** All requests so far, oldest first. */
    public synchronized List<Received> requests() {
        return new ArrayList<>(received);
    }

    /** The requests so far for one method. */
    public synchronized List<Received> requests(String method) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.method.equals(method)) {
                list.add(r);
            }
        }
        return list;
    }

    public synchronized void clearRequests() {
        received.clear();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                reply(exchange, 405, "text/plain; charset=utf-8", "POST only");
                return;
            }
            String body = read(exchange.getRequestBody());
            JsonObject json;
            try {
                JsonElement parsed = JsonParser.parseString(body);
                json = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                json = null;
            }
            if (json == null) {
                replyJson(exchange, status(STATUS_BAD_REQUEST, "body is not a JSON object"));
                return;
            }
            String method = json.has("method") && json.get("method").isJsonPrimitive()
                    ? json.get("method").getAsString() : path.substring(path.lastIndexOf('/') + 1);
            JsonObject params;
            if (json.has("params") && json.get("params").isJsonObject()) {
                params = json.getAsJsonObject("params");
            } else {
                params = json.deepCopy();
                params.remove("method");
            }
            synchronized (this) {
                received.add(new Received(method, path, params.toString(), body));
            }
            Path file = METHOD_NAME.matcher(method).matches() && !method.contains("..")
                    ? answerDir.resolve(method + ".json") : null;
            if (file == null || !Files.isRegularFile(file)) {
                replyJson(exchange, status(STATUS_NO_ANSWER, "no answer for " + method));
                return;
            }
            replyJson(exchange, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static String status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", status);
        answer.addProperty("Message", message);
        answer.add("Result", null);
        return answer.toString();
    }

    private static void replyJson(HttpExchange exchange, String text) throws IOException {
        reply(exchange, 200, "application/json; charset=utf-8", text);
    }

    private static void reply(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java backend.StubBackend <answerDir> [port]");
            System.exit(2);
        }
        StubBackend backend = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(backend.url());
        Thread.currentThread().join();
    }
}
