/*
 * Stand-in for the app's backend server (which cannot be had): answers the endpoints the app calls
 * (com.bribelor.win.presenter.net.ApiService) on 127.0.0.1, HTTP 200 with the envelope
 * {status, message, data}, from its own small data (data.json) and what the app sends it
 * (Backend). It serves the images it names (/images/<name>.png), the uploads it keeps
 * (/uploads/...), the update apk (/apk/...) and the two web pages its links name (/web/...), and it
 * stands in for the SMS gateway: the code it "sends" is printed to stdout and read by lastCode.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final Backend backend;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Map<String, String>> asked = new HashMap<>();
    private final byte[] png = read("placeholder.png");
    private final byte[] apk;
    /** "http://127.0.0.1:<port>/": every URL it hands out starts with it. */
    public final String base;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        backend = new Backend(base, new String(read("data.json"), UTF_8));
        // The update package is a zip holding a single text entry, with no manifest and no
        // signature. Android's package installer rejects such a file, unlike a real apk, so it
        // only serves as something to download.
        apk = zip("update.txt", "stand-in update package");
        http.createContext("/", this::handle);
        http.start();
    }

    /** Listens on 127.0.0.1:port (0: any free port, see base). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone number, or null. */
    public String lastCode(String mobile) {
        synchronized (backend) {
            return backend.sentCodes.get(mobile);
        }
    }

    /**
     * Stands in for the shop and the rider: moves a paid order one step on (accepted; ready, with
     * a rider for delivery; on the way; delivered). A pick-up order waits at "ready" for the
     * user's confirm_receiving. Throws IllegalStateException when there is no step to make.
     */
    public void shipOrder(int orderId) {
        synchronized (backend) {
            backend.ship(orderId);
        }
    }

    /** The query and form fields of the last request to this path, or null. */
    public Map<String, String> lastAsked(String path) {
        synchronized (backend) {
            return asked.get(path);
        }
    }

    /** Sets the version_code that `version` answers (data.json has the installed one, 1). */
    public void setVersionCode(int versionCode) {
        synchronized (backend) {
            backend.data.getAsJsonObject("version").addProperty("version_code", versionCode);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in server listening on " + server.base);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("images/")) {
                // Every images/ path gets the same placeholder bytes whatever name it asks for, so
                // all images the app shows are identical.
                send(ex, 200, "image/png", png);
            } else if (uploads.containsKey(path)) {
                send(ex, 200, path.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "image/png", uploads.get(path));
            } else if (path.startsWith("apk/")) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (path.equals("web/banner") || path.equals("web/red_packet")) {
                String title = path.equals("web/banner") ? "新学期活动" : "恭喜获得红包";
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>" + ex.getRequestURI().getQuery()
                        + "</p></body></html>").getBytes(UTF_8));
            } else {
                answer(ex, path, body);
            }
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String path, byte[] body) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, UTF_8), params);
        }
        JsonObject envelope = new JsonObject();
        JsonElement data;
        try {
            JsonObject json = type.startsWith("application/json")
                    ? JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject() : null;
            synchronized (backend) {
                asked.put(path, params);
                data = path.equals("mobile/api/image") ? upload(type, body)
                        : backend.call(path, params, json, ex.getRequestHeaders().getFirst("Authorization"));
            }
            if (data == null) {
                send(ex, 404, "text/plain", "no such endpoint".getBytes(UTF_8));
                return;
            }
            envelope.addProperty("status", "200");
            envelope.addProperty("message", "success");
        } catch (Backend.Refused e) {
            envelope.addProperty("status", e.status);
            envelope.addProperty("message", e.getMessage());
            data = new JsonObject();
        } catch (RuntimeException e) {
            envelope.addProperty("status", "400");
            envelope.addProperty("message", "参数错误");
            data = new JsonObject();
        }
        envelope.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(UTF_8));
    }

    /** Keeps each file part of a multipart body and answers the list of their URLs. */
    private JsonArray upload(String type, byte[] body) {
        JsonArray urls = new JsonArray();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = FILE_NAME.matcher(start < 0 ? "" : part.substring(0, start));
            if (name.find() && part.endsWith("\r\n")) {
                String file = "uploads/" + (uploads.size() + 1) + "_" + name.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(file, part.substring(start + 4, part.length() - 2).getBytes(ISO_8859_1));
                urls.add(base + file);
            }
        }
        if (urls.size() == 0) {
            throw new Backend.Refused("400", "请选择图片");
        }
        return urls;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] zip(String name, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(UTF_8));
        }
        return bytes.toByteArray();
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("missing resource stubs/server/" + resource);
            }
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
