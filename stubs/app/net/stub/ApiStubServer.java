/*
 * Stands in for the app's HTTP API servers (service, play, gift, wallet, ... addresses): a small
 * HTTP server on 127.0.0.1 that answers each path with the JSON a test or run gives it for that
 * path (where "{server}" in it stands for the stand-in's own address, "{id}" for an id of its own for the new item
 * of each answer, and "{now}" for the time of the request in milliseconds) or with a file's bytes (a
 * picture the app downloads), records every request it gets, and answers any other path with 404. An
 * answer given for "path?field=value" answers only the requests on that path whose query, form or JSON
 * body holds that field with that value (as a server answers a room by its id); the plain path answers the rest.
 * It also stands in for the Aliyun OSS server that the app's uploads go to (the "oss_endpoint" setting points there):
 * an object put on a path that has no answer is kept under that path, and answered as OSS does, 200 with its ETag.
 */
package app.net.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public class ApiStubServer {

    /**
     * One request as received.
     */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    private static class Answer {
        final int status;
        final String json;
        final byte[] file;

        Answer(int status, String json, byte[] file) {
            this.status = status;
            this.json = json;
            this.file = file;
        }
    }

    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private HttpServer server;

    /**
     * Starts on the given port of 127.0.0.1; 0 picks a free one.
     */
    public ApiStubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The base address to give the app, e.g. "http://127.0.0.1:40123/".
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Answers path (e.g. "/services/v1/chatroom/list", without query, or "/services/v1/chatroom/join?room_id=502"
     * for the requests that ask with that field) with json and status 200.
     */
    public ApiStubServer answer(String path, String json) {
        return answer(path, 200, json);
    }

    public ApiStubServer answer(String path, int status, String json) {
        answers.put(path, new Answer(status, json, null));
        return this;
    }

    /**
     * Answers path with the bytes of a file (a picture).
     */
    public ApiStubServer answerFile(String path, File file) throws IOException {
        answers.put(path, new Answer(200, null, Files.readAllBytes(file.toPath())));
        return this;
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The bytes of the object put on this path (e.g. "/voice/<md5>"), or null. */
    public byte[] object(String path) {
        return objects.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders(), new String(body, StandardCharsets.UTF_8));
        synchronized (this) {
            requests.add(request);
        }
        Answer answer = answers.get(path);
        for (Map.Entry<String, Answer> given : answers.entrySet()) {
            if (given.getKey().startsWith(path + "?") && asks(request, given.getKey().substring(path.length() + 1))) {
                answer = given.getValue();
            }
        }
        if (answer == null && request.method.equals("PUT")) {
            objects.put(path, body);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        byte[] out = answer != null && answer.file != null ? answer.file
                : (answer != null ? answer.json.replace("{server}", url()).replace("{id}", String.valueOf(ids.incrementAndGet()))
                        .replace("{now}", String.valueOf(System.currentTimeMillis())) : "{\"errcode\":404,\"errmsg\":\"no answer for " + path + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer != null && answer.file != null ? "application/octet-stream"
                : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(answer != null ? answer.status : 404, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Whether the request's query, form or JSON body holds the field with the value ("field=value"). */
    private static boolean asks(Request request, String field) {
        String[] pair = field.split("=", 2);
        Pattern json = Pattern.compile("\"" + Pattern.quote(pair[0]) + "\"\\s*:\\s*\"?" + Pattern.quote(pair[1]) + "\"?\\s*[,}]");
        return ("&" + request.query + "&").contains("&" + field + "&") || ("&" + request.body + "&").contains("&" + field + "&")
                || json.matcher(request.body).find();
    }

    /** The MD5 of the bytes in upper-case hex, as OSS gives an object's ETag. */
    private static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
