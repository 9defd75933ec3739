/*
 * Stand-in for the app maker's HTTP backend, which can't be had here.
 *
 * A small HTTP server on 127.0.0.1 (free port). For every request path it answers
 * HTTP 200 with the app's reply envelope {"code":C,"message":M,"data":D}, where D is
 * what the run set for that path: given in code with put(...), or read from the data
 * folder (file dataDir + path + ".json" holding the data JSON). A path with nothing
 * set answers code 200, message "", data null. It holds no business rules and no
 * canned replies. It keeps and logs each request (method, path, parameters) so a run
 * or a test can read what the app sent (form, query or top-level JSON body fields).
 * A PUT stores its body as a file under its path (the upload stand-in's storage), and a GET
 * of that path answers the stored bytes.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubBackend {

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private static class Reply {
        final int code;
        final String message;
        final String dataJson;

        Reply(int code, String message, String dataJson) {
            this.code = code;
            this.message = message;
            this.dataJson = dataJson;
        }
    }

    private final File dataDir;
    private final HttpServer server;
    private final Map<String, Reply> replies = Collections.synchronizedMap(new HashMap<>());
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<>());

    private StubBackend(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public static StubBackend start(File dataDir) throws IOException {
        StubBackend backend = new StubBackend(dataDir);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void put(String path, String dataJson) {
        put(path, 200, "", dataJson);
    }

    public void put(String path, int code, String message, String dataJson) {
        replies.put(path, new Reply(code, message, dataJson));
    }

    /** Forgets the replies put and the requests seen (the data folder's files stay). */
    public void clear() {
        replies.clear();
        requests.clear();
        files.clear();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public Request last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();

        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (contentType != null && contentType.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        Request request = new Request(method, path, params);
        requests.add(request);
        System.out.println("stub backend: " + request);
        if (method.equals("PUT")) {
            files.put(path, body);
        }
        byte[] file = files.get(path);
        if (file != null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, method.equals("GET") ? file.length : -1);
            try (OutputStream os = exchange.getResponseBody()) {
                if (method.equals("GET")) {
                    os.write(file);
                }
            }
            return;
        }

        Reply reply = replyFor(path);
        String json = "{\"code\":" + reply.code
                + ",\"message\":" + new JsonPrimitive(reply.message)
                + ",\"data\":" + reply.dataJson + "}";
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply replyFor(String path) throws IOException {
        Reply reply = replies.get(path);
        if (reply != null) {
            return reply;
        }
        if (dataDir != null) {
            File file = new File(dataDir, path + ".json");
            if (file.isFile()) {
                String data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                return new Reply(200, "", data.isEmpty() ? "null" : data);
            }
        }
        return new Reply(200, "", "null");
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
