// Content server stand-in (tests only): one JDK HTTP(S) server for every host the app calls (catalog, identity, store,
// payments, events, Brightcove playback API, review webhook, media CDN), answering from stubs/server/data and from
// what was posted (ids handed out, balances, events, reviews, all kept in memory). Unknown paths: 404.
// GET /track (the events posted under the caller's Scimo-Local-Id, with their headers) and GET /services/... (the
// review texts posted) let a test ask what reached the server.
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {

    private static final Pattern STORY = Pattern.compile("/story/(-?\\d+)(/episode(/(-?\\d+)(/next|/recommendations)?)?)?");
    private static final Pattern CATEGORY = Pattern.compile("/category/(-?\\d+)/story");
    private static final Pattern PLAYBACK = Pattern.compile("/playback/v1/accounts/([^/]+)/(playlists|videos)/([^/]+)");

    private final ContentData data;
    private final long started = System.nanoTime();
    private final List<AutoCloseable> servers = new ArrayList<>();

    /** Ids handed out by /identify. */
    private final Map<String, Boolean> identities = new ConcurrentHashMap<>();
    /** Gem balances by user (the Scimo-Local-Id header, or the userId a purchase names). */
    private final Map<String, Integer> balances = new ConcurrentHashMap<>();
    private final AtomicInteger orders = new AtomicInteger(1000);
    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    private final List<String> reviews = Collections.synchronizedList(new ArrayList<>());

    public ContentServer(Path dataDir) throws IOException {
        data = new ContentData(dataDir);
    }

    /** Listens on 127.0.0.1: HTTPS on httpsPort with the keystore's key (PKCS12), plain HTTP on httpPort. */
    public void start(int httpsPort, int httpPort, Path keystore, char[] password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        // the JDK's own TLS, whatever provider a test installs later
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // sets up the JDK's TLS tables now, while the JDK's providers are first (Robolectric later puts Conscrypt first)
        tls.createSSLEngine();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        serve(https);
        serve(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 50));
    }

    private void serve(HttpServer server) {
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "content-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        servers.add(() -> server.stop(0));
    }

    public void stop() throws Exception {
        for (AutoCloseable server : servers) {
            server.close();
        }
    }

    public List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    public List<String> reviews() {
        return new ArrayList<>(reviews);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            boolean paid = "paid".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("User-Level"));
            String localId = exchange.getRequestHeaders().getFirst("Scimo-Local-Id");
            ContentData.Progress progress = new ContentData.Progress(eventsOf(localId));
            Matcher m;
            if (method.equals("GET") && path.equals("/catalog")) {
                json(exchange, 200, data.categories(progress));
            } else if (method.equals("GET") && (m = CATEGORY.matcher(path)).matches()) {
                JsonObject category = data.category(Integer.parseInt(m.group(1)));
                int limit = number(query, "limit", 20);
                json(exchange, category == null ? 404 : 200,
                        category == null ? null : data.categoryStories(category, number(query, "offset", 0), limit, started, progress));
            } else if (method.equals("GET") && path.equals("/search")) {
                json(exchange, 200, data.search(query.getOrDefault("q", ""), number(query, "offset", 0), number(query, "limit", 20), progress));
            } else if (method.equals("GET") && (m = STORY.matcher(path)).matches()) {
                story(exchange, m, paid, progress);
            } else if (method.equals("GET") && (m = PLAYBACK.matcher(path)).matches()) {
                // Only the account id in the path is checked here; the real Brightcove Playback
                // API also requires a policy key with each request, which this stub never reads.
                boolean account = m.group(1).equals(data.brightcove.get("account").getAsString());
                JsonObject answer = !account ? null : m.group(2).equals("videos") ? data.video(m.group(3)) : data.playlist(m.group(3));
                json(exchange, answer == null ? 404 : 200, answer);
            } else if (method.equals("POST") && path.equals("/identify")) {
                json(exchange, 200, identify(localId));
            } else if (method.equals("POST") && path.equals("/track")) {
                track(exchange, parse(body));
            } else if (method.equals("GET") && path.equals("/track")) {
                JsonObject out = new JsonObject();
                JsonArray mine = new JsonArray();
                eventsOf(localId).forEach(mine::add);
                out.add("events", mine);
                json(exchange, 200, out);
            } else if (path.equals("/balance") || path.startsWith("/purchase/") || path.equals("/balance/reward")) {
                store(exchange, method + " " + path, parse(body));
            } else if (method.equals("POST") && path.equals("/api/payments")) {
                payment(exchange, parse(body));
            } else if (method.equals("POST") && path.startsWith("/services/")) {
                JsonObject review = parse(body);
                reviews.add(review.has("text") ? review.get("text").getAsString() : "");
                send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.startsWith("/services/")) {
                JsonObject out = new JsonObject();
                JsonArray texts = new JsonArray();
                reviews().forEach(texts::add);
                out.add("texts", texts);
                json(exchange, 200, out);
            } else if (method.equals("GET") && data.mediaSeconds(path) >= 0 && path.endsWith(".wav")) {
                // A real media CDN serves the stored recording; this stub builds silence of the
                // listed length instead.
                send(exchange, 200, "audio/wav", Media.silentWav(data.mediaSeconds(path)));
            } else if (method.equals("GET") && data.mediaSeconds(path) >= 0) {
                // a video has no body here: its length goes in a header
                exchange.getResponseHeaders().set("X-Content-Duration", String.valueOf(data.mediaSeconds(path)));
                send(exchange, 200, "video/mp4", new byte[0]);
            } else if (method.equals("GET") && data.namedPaths.contains(path) && path.endsWith(".png")) {
                // Any listed image path gets a generated picture rather than the stored file a
                // real CDN would send.
                send(exchange, 200, "image/png", Media.png(path));
            } else {
                json(exchange, 404, null);
            }
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e));
            json(exchange, 400, error);
        } finally {
            System.out.println("[content server] " + exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host")
                    + exchange.getRequestURI() + " -> " + exchange.getResponseCode());
            exchange.close();
        }
    }

    private void story(HttpExchange exchange, Matcher m, boolean paid, ContentData.Progress progress) throws IOException {
        JsonObject story = data.stories.get(Integer.parseInt(m.group(1)));
        JsonObject episode = story == null || m.group(4) == null ? null : ContentData.episode(story, Integer.parseInt(m.group(4)));
        JsonElement answer = null;
        if (story != null && m.group(2) == null) {
            answer = data.storyInfo(story, progress);
        } else if (story != null && m.group(3) == null) {
            answer = data.episodeList(story, progress);
        } else if (episode != null && m.group(5) == null) {
            answer = data.episodeInfo(story, episode, paid, progress);
        } else if (episode != null && m.group(5).equals("/next")) {
            answer = data.nextEpisode(story, episode, paid, progress);
        } else if (episode != null) {
            answer = data.recommendations(story, episode, progress);
        }
        json(exchange, answer == null ? 404 : 200, answer);
    }

    /** An id per call; a request whose local id was handed out before keeps it. The configs come with it. */
    private JsonObject identify(String localId) {
        String id = localId != null && identities.containsKey(localId) ? localId : UUID.randomUUID().toString();
        identities.put(id, true);
        JsonObject yarn = new JsonObject();
        yarn.addProperty("originalLocalId", id);
        JsonObject apps = new JsonObject();
        apps.add("yarn", yarn);
        JsonObject out = new JsonObject();
        out.add("configs", data.identity.get("configs"));
        out.addProperty("id", id);
        out.add("apps", apps);
        return out;
    }

    /** POST /track {"events":[{name, tags, eventVersion, value, time}]}: each event recorded. */
    private void track(HttpExchange exchange, JsonObject body) throws IOException {
        JsonArray batch = body.getAsJsonArray("events");
        if (batch == null) {
            json(exchange, 400, null);
            return;
        }
        JsonObject headers = new JsonObject();
        exchange.getRequestHeaders().forEach((name, values) -> headers.addProperty(name.toLowerCase(Locale.ROOT), values.get(0)));
        batch.forEach(e -> {
            JsonObject event = e.getAsJsonObject().deepCopy();
            event.add("headers", headers);
            events.add(event);
        });
        JsonObject out = new JsonObject();
        out.addProperty("received", batch.size());
        json(exchange, 200, out);
    }

    /** The events posted with this Scimo-Local-Id, in the order posted, each with the headers it came with. */
    private List<JsonObject> eventsOf(String localId) {
        List<JsonObject> mine = new ArrayList<>();
        events().stream().filter(e -> e.getAsJsonObject("headers").has("scimo-local-id")
                && e.getAsJsonObject("headers").get("scimo-local-id").getAsString().equals(localId)).forEach(mine::add);
        return mine;
    }

    private void store(HttpExchange exchange, String call, JsonObject body) throws IOException {
        String user = body.has("userId") ? body.get("userId").getAsString() : exchange.getRequestHeaders().getFirst("Scimo-Local-Id");
        String currency = data.store.get("currency").getAsString();
        if (user == null) {
            json(exchange, 400, null);
            return;
        }
        balances.putIfAbsent(user, data.store.get("startingBalance").getAsInt());
        if (call.equals("GET /balance")) {
            json(exchange, 200, balance(user, currency));
        } else if (call.equals("POST /balance/reward")) {
            balances.merge(user, body.get("amount").getAsInt(), Integer::sum);
            json(exchange, 200, balance(user, currency));
        } else if (call.equals("POST /purchase/virtualcurrency")) {
            JsonElement gems = data.store.getAsJsonObject("packs").get(body.has("sku") ? body.get("sku").getAsString() : "");
            if (gems != null) {
                balances.merge(user, gems.getAsInt(), Integer::sum);
            }
            json(exchange, gems == null ? 400 : 200, order(body, gems == null ? "rejected" : "accepted"));
        } else if (call.equals("POST /purchase/virtualproduct")) {
            int price = body.has("price") ? body.get("price").getAsInt() : 0;
            boolean enough = price >= 0 && balances.get(user) >= price;
            if (enough) {
                balances.merge(user, -price, Integer::sum);
            }
            json(exchange, enough ? 200 : 402, order(body, enough ? "accepted" : "insufficient_balance"));
        } else {
            json(exchange, 404, null);
        }
    }

    private JsonObject balance(String user, String currency) {
        JsonObject out = new JsonObject();
        out.addProperty("balance", balances.get(user));
        out.addProperty("currency", currency);
        return out;
    }

    /** Model YarnStoreResponse. */
    private JsonObject order(JsonObject body, String status) {
        JsonObject out = new JsonObject();
        int order = orders.incrementAndGet();
        out.addProperty("fee", 0f);
        out.addProperty("id", order);
        out.addProperty("method", body.has("method") ? body.get("method").getAsString() : "gems");
        out.addProperty("orderId", order);
        out.addProperty("status", status);
        return out;
    }

    /** POST /api/payments (PaymentUtility.recordPayments): accepted with a product and a receipt. */
    private void payment(HttpExchange exchange, JsonObject body) throws IOException {
        boolean accepted = !body.has("productId") || !body.has("receipt") ? false
                : !body.get("productId").getAsString().isEmpty() && !body.get("receipt").getAsString().isEmpty();
        JsonObject out = new JsonObject();
        out.addProperty("id", orders.incrementAndGet());
        out.addProperty("status", accepted ? "accepted" : "rejected");
        out.add("productId", body.get("productId"));
        out.add("userId", body.get("userId"));
        json(exchange, accepted ? 200 : 400, out);
    }

    private static JsonObject parse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static int number(Map<String, String> query, String key, int otherwise) {
        return query.containsKey(key) ? Integer.parseInt(query.get(key)) : otherwise;
    }

    private static void json(HttpExchange exchange, int code, JsonElement answer) throws IOException {
        if (answer == null) {
            answer = new JsonObject();
            ((JsonObject) answer).addProperty("error", code == 404 ? "not found" : "bad request");
        }
        send(exchange, code, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** By hand: java -cp ... contentserver.ContentServer [dataDir keystore httpsPort httpPort] (password "changeit"). */
    public static void main(String[] args) throws Exception {
        Path dataDir = Paths.get(args.length > 0 ? args[0] : "stubs/server/data");
        Path keystore = Paths.get(args.length > 1 ? args[1] : "app/target/content-server.p12");
        new ContentServer(dataDir).start(args.length > 2 ? Integer.parseInt(args[2]) : 443,
                args.length > 3 ? Integer.parseInt(args[3]) : 80, keystore, "changeit".toCharArray());
        System.out.println("content server up");
        Thread.currentThread().join();
    }
}
