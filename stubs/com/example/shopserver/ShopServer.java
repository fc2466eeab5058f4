package com.example.shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's backend, which does not exist here: a small working server that answers the
 * app's calls from state held in memory.
 * <p>
 * {@link #start()} starts it once per JVM: HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80, one handler
 * for every path. The app's URLs stay as written (test.shop.example, api.mall.example, ...): the JVM
 * maps all those names to 127.0.0.1 through {@code -Djdk.net.hosts.file=stubs/hosts}, and trusts the
 * server's certificate, made by build/cert.sh, through {@code -Djavax.net.ssl.trustStore}. The host
 * name does not matter to the server; only the path does.
 * <p>
 * Routing: each area of endpoints is one class with a {@code static void register(ShopServer)} that
 * calls {@link #route} for its paths, and is named once in the constructor below. A path without a
 * leading "/" is under "/api/v1/" ("send_sms", "user/get_userinfo"); one with it is the full path
 * ("/api/agreement"); one ending in "*" matches every path with that prefix (uploaded files). Unknown
 * paths get 404 with a JSON failure.
 * <p>
 * Replies ({@link Reply}) are JSON objects {@code {status, code, msg, data}}; a failure never contains
 * the word "true", since several callers only test {@code body.contains("true")}. Handlers run one at a
 * time (under the {@link Store}'s lock), so they read and change the state without further locking.
 * <p>
 * State ({@link Store}) starts from the plain data file named by {@code -Dshopserver.seed} (default
 * stubs/shop-seed.json, relative to the project root), whose "_about" entry describes its parts. An
 * area keeps its own state in one object of its own class, shop-wide ({@code store.area(X.class)}) or
 * per user ({@code user.area(X.class)}). {@link #store()} gives the state to code in the same class
 * loader as the server (a test reads the SMS code there as a user reads the SMS).
 * The key store comes from {@code -Dshopserver.keystore} / {@code -Dshopserver.storepass} (default
 * target/shop-server.p12 / changeit).
 */
public final class ShopServer {

    /** Set in the System properties once a server runs: Robolectric may load this class more than once. */
    private static final String STARTED = "shopserver.started";

    private static ShopServer instance;

    /** A handler of one path. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    private ShopServer(Store store) {
        this.store = store;
        // The areas of endpoints, one line each.
        AuthApi.register(this);
        GoodsApi.register(this);
        CartApi.register(this); OrderApi.register(this); PayApi.register(this); AddressApi.register(this); ExpressApi.register(this);
        MineApi.register(this);
        AccountApi.register(this);
        OssApi.register(this);
        NoticeApi.register(this);
        RedBagApi.register(this);
        AfterSaleApi.register(this); UploadApi.register(this); RemarkApi.register(this); ServiceApi.register(this);
    }

    /** Starts the server unless one already runs in this JVM. */
    public static synchronized void start() {
        if (System.getProperties().putIfAbsent(STARTED, "true") != null) {
            return;
        }
        try {
            ShopServer server = new ShopServer(Store.load(System.getProperty("shopserver.seed", "stubs/shop-seed.json")));
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            });
            for (HttpServer s : new HttpServer[]{https, http}) {
                s.createContext("/", server::serve);
                s.setExecutor(pool);
            }
            // Started from a daemon thread, their own threads are daemons too: the server never
            // keeps the JVM alive.
            Thread starter = new Thread(() -> {
                https.start();
                http.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            instance = server;
            System.out.println("[shop-server] listening on https://127.0.0.1:443 and http://127.0.0.1:80");
        } catch (Exception e) {
            System.getProperties().remove(STARTED);
            throw new IllegalStateException("The shop server did not start", e);
        }
    }

    /** The state of the server this class loader started (null if it started none). */
    public static synchronized Store store() {
        return instance == null ? null : instance.store;
    }

    /** Registers a handler: path after "/api/v1/", or a full path starting with "/", or a prefix ending in "*". */
    public void route(String path, Handler handler) {
        String full = path.startsWith("/") ? path : "/api/v1/" + path;
        if (full.endsWith("*")) {
            prefixes.put(full.substring(0, full.length() - 1), handler);
        } else {
            routes.put(full, handler);
        }
    }

    private Handler find(String path) {
        if (routes.containsKey(path)) {
            return routes.get(path);
        }
        for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
            if (path.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        try {
            Handler handler = find(path);
            if (handler == null) {
                reply = Reply.error(404, "没有这个接口");
            } else {
                Request req = new Request(exchange, store);
                synchronized (store) {
                    reply = handler.handle(req);
                }
            }
        } catch (Exception e) {
            System.out.println("[shop-server] " + exchange.getRequestMethod() + " " + path + " failed: " + e);
            e.printStackTrace(System.out);
            reply = Reply.error(500, "服务器出错了");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.http, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("shopserver.storepass", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("shopserver.keystore", "target/shop-server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }
}
