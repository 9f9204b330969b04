// Part of the stand-in backend for local runs and tests: starts the REST (HTTP) and socket.io servers.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory stand-in for the app's backend: REST under http://127.0.0.1:HTTP_PORT/api/ (app strings
 * base_url = http://127.0.0.1:HTTP_PORT, api_path = /api/), uploads under /storage/, legal texts at
 * /api/legal-texts/{1..4}, socket.io (1.x protocol) at http://127.0.0.1:SOCKET_PORT/. Ports come from the
 * constructor or the system properties backend.port / backend.socketPort (defaults 8765 / 8766; 0 = any free port).
 *
 * <p>Seed users, all with password "secret123": anna@seed.test (female 27, Berlin), ben@seed.test (male 31, Berlin),
 * clara@seed.test (female 35, Hamburg), david@seed.test (male 24, Munich), frank@seed.test (male 42, Cologne),
 * eva@seed.test (female 29, New York: the far-away one). Anna and Ben are already matched and have a message.
 */
public final class BackendServer {
    public static final String API_PATH = "/api/", SEED_PASSWORD = "secret123";
    public static final List<String> SEED_EMAILS = List.of("anna@seed.test", "ben@seed.test", "clara@seed.test",
        "david@seed.test", "frank@seed.test", "eva@seed.test");
    private static final String[] LEGAL = {"Terms of use", "Privacy policy", "Imprint", "FAQ"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int httpPort, socketPort;
    private HttpServer http;
    private ExecutorService executor;
    private SocketHub hub;
    private Api api;

    public BackendServer() {
        this(Integer.getInteger("backend.port", 8765), Integer.getInteger("backend.socketPort", 8766));
    }

    public BackendServer(int httpPort, int socketPort) {
        this.httpPort = httpPort;
        this.socketPort = socketPort;
    }

    public synchronized void start() throws IOException {
        if (http != null) return;
        if (socketPort == 0) {
            try (ServerSocket probe = new ServerSocket(0)) {
                socketPort = probe.getLocalPort();
            }
        }
        hub = new SocketHub(socketPort);
        hub.start();
        api = new Api(hub);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.setExecutor(executor = Executors.newFixedThreadPool(8));
        http.createContext("/", this::handle);
        http.start();
        httpPort = http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        hub.stop();
        http = null;
    }

    public int httpPort() { return httpPort; }

    public int socketPort() { return socketPort; }

    /** The app's base_url; its api_path is {@link #API_PATH}. */
    public String baseUrl() { return "http://127.0.0.1:" + httpPort; }

    /** Test hook: the push token this user set last (null after logout). */
    public String pushTokenOf(int userId) {
        synchronized (api) {
            Store.User u = api.s.users.get(userId);
            return u == null ? null : u.pushToken;
        }
    }

    /** Test hook: the last mail (password reset) sent to this address. */
    public String lastMailTo(String email) {
        synchronized (api) {
            return api.s.mailbox.get(email.toLowerCase(Locale.ROOT));
        }
    }

    /** Test hook: product ids of the purchases this user redeemed, oldest first. */
    public List<String> purchasesOf(int userId) {
        synchronized (api) {
            return api.s.purchases.stream().filter(p -> p.get("user_id").equals(userId)).map(p -> (String) p.get("product_id")).toList();
        }
    }

    /** Test hook: the push data messages sent to this user, oldest first. */
    public List<Map<String, String>> pushesTo(int userId) {
        synchronized (api) {
            return List.copyOf(api.s.pushes.getOrDefault(userId, List.of()));
        }
    }

    /** Test hook: this user's ratings, rated user id -> value (0 nope, 1 like, 2 and up gifts). */
    public Map<Integer, Integer> ratingsBy(int userId) {
        synchronized (api) {
            Map<Integer, Integer> out = new TreeMap<>();
            api.s.ratings.stream().filter(x -> x.from == userId).forEach(x -> out.put(x.to, x.value));
            return out;
        }
    }

    /** Test hook: the service's support account writes to this user in their admin conversation. */
    public void supportMessage(int userId, String text) { api.supportMessage(userId, text); }

    /** Test hook: the user as the backend shows him to himself (about_me, gender, profile_files, tags). */
    public Map<String, Object> userOf(int userId) {
        synchronized (api) {
            Store.User u = api.s.users.get(userId);
            return u == null ? null : api.userJson(u, u);
        }
    }

    /** Test hook: ids of users with a connected socket. */
    public Set<Integer> onlineUserIds() { return hub.onlineUserIds(); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/storage/")) {
                Store.Blob blob;
                synchronized (api) {
                    blob = api.s.blobs.get(path.substring(9));
                }
                if (blob == null) throw new Api.ApiError(404, 404, "No file " + path);
                send(ex, 200, blob.type, blob.data);
                return;
            }
            if (!path.startsWith(API_PATH)) throw new Api.ApiError(404, 404, "Not found: " + path);
            String route = path.substring(API_PATH.length()).replaceAll("/+$", "");
            if (route.startsWith("legal-texts/")) {
                int n = route.matches("legal-texts/[1-4]") ? route.charAt(12) - '0' : 0;
                String title = n == 0 ? "Not found" : LEGAL[n - 1], html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h1>" + title + "</h1><p>Stand-in text of the local test backend.</p></body></html>";
                send(ex, n == 0 ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api.Req r = new Api.Req();
            r.token = ex.getRequestHeaders().getFirst("Auth");
            // the Host the client used, so file URLs also work through an emulator's 10.0.2.2
            r.storageUrl = "http://" + Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + httpPort) + "/storage/";
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) r.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String type = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) multipart(body, type, r);
            else if (body.length > 0) r.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            Object result = api.call(ex.getRequestMethod(), route, r);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (Api.ApiError e) {
            error(ex, e.status, e.code, e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            error(ex, 400, 4000, "Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            error(ex, 500, 500, "Internal error: " + e);
        } finally {
            ex.close();
        }
    }

    private void error(HttpExchange ex, int status, int code, String message) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(Map.of("code", code, "message", "" + message)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
    }

    /** multipart/form-data: text fields go into r.body as strings, file parts into r.files. */
    private static void multipart(byte[] body, String type, Api.Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) throw Api.err(4000, "multipart body without boundary");
        // ISO-8859-1 maps bytes 1:1 to chars, so indexes found in the string are byte offsets
        String text = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + b.group(1);
        for (int pos = text.indexOf(delim); pos >= 0 && !text.startsWith("--", pos + delim.length()); ) {
            int next = text.indexOf(delim, pos + delim.length()), head = text.indexOf("\r\n\r\n", pos);
            if (next < 0 || head < 0 || head > next) throw Api.err(4000, "Malformed multipart body");
            String headers = new String(body, pos, head - pos, StandardCharsets.UTF_8);
            Api.Part p = new Api.Part();
            Matcher m = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(headers);
            p.name = m.find() ? m.group(1) : null;
            m = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            p.filename = m.find() ? m.group(1) : null;
            m = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
            p.type = m.find() ? m.group(1) : null;
            p.data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            if (p.name != null && p.filename != null) r.files.put(p.name, p);
            else if (p.name != null) r.body.add(p.name, new JsonPrimitive(new String(p.data, StandardCharsets.UTF_8)));
            pos = next;
        }
    }

    /** Starts both servers and blocks. Optional arguments: HTTP port, socket.io port. */
    public static void main(String[] args) throws Exception {
        BackendServer server = args.length == 0 ? new BackendServer()
            : new BackendServer(Integer.parseInt(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8766);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in backend: REST " + server.baseUrl() + API_PATH + ", socket.io http://127.0.0.1:"
            + server.socketPort() + ", seed users " + SEED_EMAILS + " / " + SEED_PASSWORD);
        Thread.currentThread().join();
    }
}
