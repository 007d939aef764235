// Stand-in for the app's backend server (stubs/server): the HTTP server and its routing table.
package backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * A small working replacement of the app's backend: it answers {@code POST <path>} (paths relative
 * to the app's API base URL) from a routing table {@code path -> handler} filled by the handler
 * groups listed in {@link #GROUPS}. To add endpoints, write a group class with a
 * {@code static void register(BackendServer s)} that calls {@link #route} and add it to GROUPS.
 *
 * <p>From a shell (in /work/main): {@code java -cp <classes>:<fastjson.jar> backendstub.BackendServer [port]}
 * listens on 127.0.0.1:18080, the address the app's setting names. In a test:
 * {@code BackendServer s = BackendServer.start(0); ... s.getBaseUrl() ... s.stop();}
 */
public class BackendServer {
    public static final String HOST = "127.0.0.1";
    public static final int DEFAULT_PORT = 18080;

    /** One endpoint. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    /** The handler groups; each registers its paths. */
    static final List<Consumer<BackendServer>> GROUPS = Arrays.asList(
            AccountApi::register,
            PublicApi::register,
            ShopApi::register,
            GoodsApi::register,
            PayApi::register,
            VipApi::register,
            TicketApi::register,
            OrderApi::register,
            MeApi::register
    );

    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Handlers of every path under a prefix (e.g. the object store's bucket), tried when no exact path matches. */
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public BackendServer(Store store) {
        this.store = store;
        for (Consumer<BackendServer> g : GROUPS) {
            g.accept(this);
        }
    }

    /** Adds (or replaces) the handler of a path, given without a leading slash, e.g. "goods/list.do". */
    public synchronized void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    /** Adds the handler of every path that starts with the prefix, e.g. "xhx-public/". */
    public synchronized void routePrefix(String prefix, Handler handler) {
        prefixRoutes.put(normalize(prefix), handler);
    }

    public synchronized Map<String, Handler> routes() {
        return new LinkedHashMap<>(routes);
    }

    public Store getStore() {
        return store;
    }

    /** Starts on 127.0.0.1 with the data file found by {@link Store#loadDefault()}; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Store.loadDefault());
    }

    public static BackendServer start(int port, Store store) throws IOException {
        BackendServer s = new BackendServer(store);
        s.listen(port);
        return s;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backendstub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        System.out.println("[backendstub] listening on " + getBaseUrl() + " (" + routes.size() + " paths)");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:18080/ */
    public String getBaseUrl() {
        return "http://" + HOST + ":" + getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    static String normalize(String path) {
        String p = path == null ? "" : path.replaceAll("/+", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    /** Runs one request through its handler (also usable without HTTP). */
    public Reply call(Request req) {
        Handler h;
        synchronized (this) {
            String p = normalize(req.path);
            h = routes.get(p);
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                if (h == null && p.startsWith(e.getKey())) {
                    h = e.getValue();
                }
            }
        }
        if (h == null) {
            return Reply.notFound(req.path);
        }
        try {
            return h.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.fail(Reply.FAIL, "服务器错误: " + e);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String path = normalize(ex.getRequestURI().getPath());
            Request req = new Request(path, ex.getRequestMethod(), ex.getRequestHeaders(),
                    ex.getRequestURI().getRawQuery(), raw, store, getBaseUrl());
            reply = call(req);
            System.out.println("[backendstub] " + ex.getRequestMethod() + " /" + path + " " + req.params.toJSONString()
                    + " -> " + reply.status + " " + shorten(new String(reply.body, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(Reply.FAIL, "服务器错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> e : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(e.getKey(), e.getValue());
        }
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static String shorten(String s) {
        s = s.replaceAll("\\s+", " ");
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
    }
}
