// Local stand-in for the app's REST backend (tests and start runs only): the HTTPS server.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the backend's api/... paths over HTTPS on 127.0.0.1, with the {"message", "data"}
 * envelope and the error replies the app's NetworkManager reads, and each uploaded file (its
 * bytes and type, kept in the {@link Store}) at the address its upload was given. The app reaches
 * it through {@link Tunnel}, an HTTP CONNECT proxy for the backend's host names: pass
 * {@link #clientSettings()} to the app's JVM as system properties.
 */
public final class Backend {
    static final String PASSWORD = "changeit";

    /** What a handler returns: the reply's message and its data. */
    static final class Reply {
        final String message;
        final JsonElement data;
        /** Sent as it is, without the {"message", "data"} envelope (the payment gateway's replies). */
        final boolean raw;

        Reply(String message, JsonElement data) {
            this(message, data, false);
        }

        Reply(String message, JsonElement data, boolean raw) {
            this.message = message;
            this.data = data;
            this.raw = raw;
        }
    }

    interface Handler {
        Reply handle(Request r);
    }

    private static final class Route {
        final Set<String> methods;
        final Handler handler;

        Route(Set<String> methods, Handler handler) {
            this.methods = methods;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Path dir;
    final Store store;
    private GatewayCardAndInstalments gatewayCardAndInstalments;
    /** The service requests and their history, which every flow's requests go to. */
    final RequestEndpoints requests;
    /** The LCA subscription and its unpaid payment requests (and the payment gateway's orders). */
    final LcaEndpoints lca;
    /** The payment gateway the payment SDK calls (its orders). */
    final PaymentGateway gateway;
    /** The emergency call queue, whose doctor side the tests drive. */
    private final EmergencyEndpoints emergency;
    /** The insured members' approval and reimbursement requests. */
    private final TpaEndpoints tpa;
    /** The patient-support programs' subscriptions, which the programs' team activates. */
    private final PspEndpoints psp;
    /** The doctor appointments, whose state the booking tests read. */
    private final BookingEndpoints booking;
    /** The chat provider's FAQ and agent chat server, whose agent side the tests drive. */
    private final ChatEndpoints chat;
    private final Map<String, Route> routes = new HashMap<>();
    /** Paths whose next request is refused with 400 and this message (test hook refuseNext). */
    private final Map<String, String> refusals = new HashMap<>();
    /** Paths whose next request is answered 200 with this reply instead of their handler's (test hook answerNext). */
    private final Map<String, Reply> answers = new HashMap<>();
    private final ExecutorService pool;
    private final HttpsServer server;
    private final Tunnel tunnel;

    private Backend(Path dir) throws Exception {
        this.dir = dir;
        store = new Store(dir.resolve("data.json"));
        StartupEndpoints.register(this);
        AccountEndpoints.register(this);
        requests = RequestEndpoints.register(this);
        booking = BookingEndpoints.register(this);
        CallEndpoints.register(this, booking);
        emergency = EmergencyEndpoints.register(this, booking);
        EmrEndpoints.register(this);
        EmrRecordEndpoints.register(this, booking);
        HomeEndpoints.register(this);
        NetworkEndpoints.register(this);
        tpa = TpaEndpoints.register(this);
        ProfileEndpoints.register(this);
        lca = LcaEndpoints.register(this);
        gateway = PaymentGateway.register(this, lca);
        gatewayCardAndInstalments = GatewayCardAndInstalments.register(this, gateway);
        CardTokenEndpoints.register(this, gateway);
        PaymentScreenEndpoints.register(this);
        LabEndpoints.register(this);
        psp = PspEndpoints.register(this);
        chat = ChatEndpoints.register(this);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("tls/server.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
        tunnel = new Tunnel(server.getAddress().getPort(), pool);
    }

    /** Starts both listeners on free ports of 127.0.0.1, with the data of data.json. */
    public static Backend start() {
        Path dir = Path.of(System.getProperty("backend.dir", "stubs/backend")).toAbsolutePath();
        try {
            return new Backend(dir);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot start the backend stand-in from " + dir, e);
        }
    }

    public int apiPort() {
        return server.getAddress().getPort();
    }

    public int proxyPort() {
        return tunnel.port();
    }

    /** The app JVM's system properties that route the backend's hosts here and trust its certificate. */
    public Map<String, String> clientSettings() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("https.proxyHost", "127.0.0.1");
        m.put("https.proxyPort", String.valueOf(proxyPort()));
        m.put("javax.net.ssl.trustStore", dir.resolve("tls/truststore.p12").toString());
        m.put("javax.net.ssl.trustStorePassword", PASSWORD);
        m.put("javax.net.ssl.trustStoreType", "PKCS12");
        return m;
    }

    public void stop() {
        tunnel.close();
        server.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the last code sent by SMS or e-mail to this phone number or address (null if none). */
    public String lastOtp(String phoneOrEmail) {
        synchronized (store) {
            return store.lastOtp(phoneOrEmail);
        }
    }

    /** Test hook: the last instalment OTP the payment gateway stand-in sent to this customer's number (or Souhoola reference). */
    public String gatewayOtp(String numberOrReference) {
        synchronized (store) {
            return gatewayCardAndInstalments.lastOtpByNumber.get(numberOrReference);
        }
    }

    /**
     * Test hook, the only way a payment becomes paid (payment is a billing service the stand-in
     * does not rebuild): the LCA request or wallet request with this reference ("LCA 3", "W4") is
     * paid, and its account is an LCA member; the payment gateway's order with this merchant
     * reference is paid. False when neither has that reference.
     */
    public boolean markPaid(String reference) {
        synchronized (store) {
            boolean request = lca.markPaid(reference);
            return gateway.markPaid(reference) || request;
        }
    }

    /** Test hook: the app configuration (appConfigurations of GetConfigurations) with this key now has this value. */
    public void setAppConfiguration(String key, String value) {
        synchronized (store) {
            for (JsonElement e : store.table("appConfigurations")) {
                if (e.getAsJsonObject().get("key").getAsString().equals(key)) e.getAsJsonObject().addProperty("value", value);
            }
        }
    }

    /** Test hook: the app version (appVersions of PatientAppVersions) with this identifier is now this version. */
    public void setAppVersion(int identifier, String version) {
        synchronized (store) {
            for (JsonElement e : store.table("appVersions")) {
                if (e.getAsJsonObject().get("identifier").getAsInt() == identifier) e.getAsJsonObject().addProperty("version", version);
            }
        }
    }

    /** Test hook: every access token issued so far is now expired (refresh tokens stay valid). */
    public void expireTokens() {
        synchronized (store) {
            store.expireTokens();
        }
    }

    /**
     * Test hook, the doctor side of the emergency queue: a doctor on duty takes the patient at the
     * head of the line now. Returns the id of the appointment the patient's call starts with, 0
     * when the head was a patient seeded ahead, -1 when nobody waits.
     */
    public int answerEmergencyCall() {
        synchronized (store) {
            return emergency.takeHead();
        }
    }

    /**
     * Test hook, the program team's side: the pending PSP subscription with this id is active from
     * now. False when no pending subscription has that id.
     */
    public boolean activatePspSubscription(int subscriptionId) {
        synchronized (store) {
            return psp.activate(subscriptionId);
        }
    }

    /**
     * Test hook: the approval and reimbursement requests the user (by phone) sent, oldest first, each
     * as "type title: card + prescriptions [+ receipt]" with the photos' file names.
     */
    public List<String> tpaRequests(String phone) {
        synchronized (store) {
            return tpa.sent(store.findByLogin(phone));
        }
    }

    /** Test hook: the user (by phone) has a pending PSP subscription to the program as the patient; its id. */
    public int subscribeToPsp(String phone, int programId) {
        synchronized (store) {
            return psp.subscribe(store.findByLogin(phone), programId);
        }
    }

    /** Test hook: the doctor appointment with this id as "status, slot free" or "status, slot taken" ("" when unknown). */
    public String appointment(int id) {
        synchronized (store) {
            return booking.describe(id);
        }
    }

    /** Test hook: the status (1 pending, 2 active, 3 cancelled) of the user's latest subscription to the program, 0 when none. */
    public int pspSubscriptionStatus(String phone, int programId) {
        synchronized (store) {
            return psp.status(store.findByLogin(phone), programId);
        }
    }

    /**
     * Test hook, the agent side of the chat provider's server: an agent (by nickname) takes the
     * latest chat if no agent has yet, and says the line. False when no chat was started.
     */
    public boolean agentSays(String nickname, String line) {
        synchronized (store) {
            return chat.agentSays(nickname, line);
        }
    }

    /** Test hook: the lines the patient sent in the latest chat with an agent, oldest first. */
    public List<String> patientLines() {
        synchronized (store) {
            return chat.patientLines();
        }
    }

    /** Test hook: the next request to this path is refused with 400 and this message. */
    public void refuseNext(String path, String message) {
        synchronized (store) {
            refusals.put(normalize(path), message);
        }
    }

    /**
     * Test hook: the next request to this path is answered 200 with this message and data, the
     * JSON text of the data ("null" for none, {"flag": false} for a request the server does not take).
     */
    public void answerNext(String path, String message, String dataJson) {
        synchronized (store) {
            answers.put(normalize(path), ok(message, JsonParser.parseString(dataJson)));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend stand-in: API https://127.0.0.1:" + backend.apiPort()
                + ", CONNECT proxy 127.0.0.1:" + backend.proxyPort());
        System.out.println("App JVM settings:");
        backend.clientSettings().forEach((k, v) -> System.out.println("  -D" + k + "=" + v));
        new CountDownLatch(1).await();
    }

    // ---- routing ----

    /** Serves path (matched case-insensitively, leading/trailing "/" ignored) for the listed methods. */
    void route(String methods, String path, Handler handler) {
        Set<String> set = new HashSet<>(Arrays.asList(methods.split(",")));
        routes.put(normalize(path), new Route(set, handler));
    }

    /** The handler registered for path, so a later route can hand it the requests it does not serve. */
    Handler handler(String path) {
        return routes.get(normalize(path)).handler;
    }

    static Reply ok(String message, JsonElement data) {
        return new Reply(message, data);
    }

    /** A reply whose body is this JSON itself (the payment gateway answers without the envelope). */
    static Reply raw(JsonElement body) {
        return new Reply(null, body, true);
    }

    /** A plain HTML page (the payment gateway's 3-D Secure page). */
    static Reply page(String html) {
        return new Reply(null, new JsonPrimitive(html), true);
    }

    private static String normalize(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1).trim();
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host != null && host.replaceFirst(":\\d+$", "").equalsIgnoreCase(Media.HOST)) {
            Media.serve(ex);
            return;
        }
        Request.FilePart upload;
        synchronized (store) {
            upload = ex.getRequestMethod().equals("GET") ? store.upload(ex.getRequestURI().getPath()) : null;
        }
        if (upload != null) {
            send(ex, 200, upload.type, upload.bytes);
            return;
        }
        int status;
        JsonObject body = new JsonObject();
        JsonElement payload = body;
        try {
            String path = normalize(ex.getRequestURI().getPath());
            Route route = routes.get(path);
            // an id before the last part (chatRest/chats/3/changes) by the route .../{id}/changes
            int last = path.lastIndexOf('/');
            if (route == null && last > 0 && path.lastIndexOf('/', last - 1) > 0) {
                route = routes.get(path.substring(0, path.lastIndexOf('/', last - 1)) + "/{id}" + path.substring(last));
            }
            // a path ending in ids (api/.../Name/42, .../Name/1/2/3) is served by the route registered as .../Name/{id}
            for (String p = path; route == null && p.lastIndexOf('/') > 0; p = p.substring(0, p.lastIndexOf('/'))) {
                route = routes.get(p.substring(0, p.lastIndexOf('/')) + "/{id}");
            }
            if (route == null) throw new ApiError(404, "Not found");
            if (!route.methods.contains(ex.getRequestMethod())) throw new ApiError(405, "Method not allowed");
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            Request request = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), raw);
            Reply reply;
            synchronized (store) {
                String refusal = refusals.remove(path);
                if (refusal != null) throw ApiError.badRequest(refusal);
                Reply answer = answers.remove(path);
                reply = answer != null ? answer : route.handler.handle(request);
            }
            status = 200;
            body.addProperty("message", reply.message);
            body.add("data", reply.data);
            if (reply.raw) payload = reply.data;
        } catch (ApiError e) {
            status = e.status;
            error(body, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            error(body, "Internal server error");
        }
        boolean html = payload.isJsonPrimitive();
        byte[] bytes = (html ? payload.getAsString() : GSON.toJson(payload)).getBytes(StandardCharsets.UTF_8);
        send(ex, status, html ? "text/html; charset=utf-8" : "application/json; charset=utf-8", bytes);
    }

    /** Answers the exchange with these bytes of this content type. */
    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void error(JsonObject body, String message) {
        body.addProperty("message", message);
        JsonArray list = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("message", message);
        list.add(item);
        body.add("errorList", list);
    }
}
