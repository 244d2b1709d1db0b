// Part of the stand-in for the app's back end: the HTTP core on loopback, at the port of the setting property.api
// (POST /X answers ApiManager method X with {"status":"0","data":…} or {"status":"1","logicCode","logicMsg"};
// GET serves the images and pages its own data points at), its sessions, start/reset/main.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String COOKIE = "SESSION";

    /** One POST endpoint: answers the data of a status "0" reply, or throws Refused. */
    interface Endpoint {
        Object answer(Request request);
    }

    /** GET handler of one first path segment; rest is the path after it. Null means not found. */
    interface Page {
        Served serve(Store store, String rest);
    }

    static final class Served {
        final String contentType;
        final byte[] bytes;

        Served(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Served html(String title, String... paragraphs) {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(escape(title))
                    .append("</title></head><body><h3>").append(escape(title)).append("</h3>");
            for (String paragraph : paragraphs) {
                html.append("<p>").append(escape(paragraph)).append("</p>");
            }
            return new Served("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        }

        private static String escape(String text) {
            return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }
    }

    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    private static final Map<String, Page> PAGES = new HashMap<>();
    /** The next answer of an endpoint that a test's own call set: the name of that call. */
    private static final Map<String, String> NEXT = new HashMap<>();

    static {
        SignIn.register(ENDPOINTS, PAGES);
        Me.register(ENDPOINTS);
        Houses.register(ENDPOINTS);
        CarsAndContacts.register(ENDPOINTS);
        EstateServices.register(ENDPOINTS, PAGES);
        PaymentAndUpload.register(ENDPOINTS, PAGES);
        PAGES.put("img", StandInServer::image);
    }

    private static HttpServer server;
    private static String basePath;
    private static Store store;

    private StandInServer() {
    }

    /** Starts the server once per JVM, on the port of property.api; later calls do nothing. */
    public static synchronized void start() {
        if (delegated("start") || server != null) {
            return;
        }
        if (store == null) {
            reset();
        }
        URI uri = URI.create(api());
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in back end can't listen at " + api(), e);
        }
        basePath = uri.getPath();
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in back end");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Puts the state back to the seed data and forgets every session and upload. */
    public static synchronized void reset() {
        if (!delegated("reset")) {
            store = new Store(api());
            NEXT.clear();
        }
    }

    /** A test's own call: the payment service reports the order as paid. */
    public static synchronized void markPaid(String orderId) {
        if (!delegated("markPaid", orderId)) {
            if (store == null) {
                reset();
            }
            PaymentAndUpload.markPaid(store, orderId);
        }
    }

    /** A test's own call: the next request to that endpoint fails with HTTP 500, as a broken network or server would. */
    public static synchronized void failNext(String endpoint) {
        next("failNext", endpoint);
    }

    /** A test's own call: the next request to that endpoint is answered only after a minute, as a stalled server would. */
    public static synchronized void stallNext(String endpoint) {
        next("stallNext", endpoint);
    }

    /** A test's own call: the next request to that endpoint succeeds with no data. */
    public static synchronized void emptyNext(String endpoint) {
        next("emptyNext", endpoint);
    }

    private static void next(String call, String endpoint) {
        if (!delegated(call, endpoint)) {
            NEXT.put(endpoint, call);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-in back end listening at " + api());
        Thread.currentThread().join();
    }

    static String api() {
        String api = System.getProperty("property.api", "http://127.0.0.1:18080/");
        return api.endsWith("/") ? api : api + "/";
    }

    /**
     * Test sandboxes (Robolectric) load their own copy of this class; each copy hands its public
     * calls to the copy of the JVM's own class loader, which holds the one server and its state.
     */
    private static boolean delegated(String method, String... args) {
        Class<?> shared;
        try {
            shared = Class.forName(StandInServer.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return false;
        }
        if (shared == StandInServer.class) {
            return false;
        }
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        try {
            shared.getMethod(method, types).invoke(null, (Object[]) args);
            return true;
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith(basePath) ? path.substring(basePath.length()) : "";
            if ("POST".equals(exchange.getRequestMethod()) && ENDPOINTS.containsKey(name)) {
                String next;
                synchronized (StandInServer.class) {
                    next = NEXT.remove(name);
                }
                if ("stallNext".equals(next)) {
                    try {
                        Thread.sleep(60000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                if ("failNext".equals(next)) {
                    send(exchange, 500, Served.html("500", "服务器错误"));
                    return;
                }
                if ("emptyNext".equals(next)) {
                    send(exchange, 200, new Served("application/json; charset=utf-8", "{\"status\":\"0\"}".getBytes(StandardCharsets.UTF_8)));
                    return;
                }
                answer(exchange, ENDPOINTS.get(name));
                return;
            }
            Served served = null;
            int slash = name.indexOf('/');
            Page page = slash < 0 ? null : PAGES.get(name.substring(0, slash));
            if ("GET".equals(exchange.getRequestMethod()) && page != null) {
                synchronized (StandInServer.class) {
                    served = page.serve(store, name.substring(slash + 1));
                }
            }
            if (served == null) {
                served = Served.html("404", "未找到 " + path);
                send(exchange, 404, served);
            } else {
                send(exchange, 200, served);
            }
        } finally {
            exchange.close();
        }
    }

    private static void answer(HttpExchange exchange, Endpoint endpoint) throws IOException {
        byte[] raw = readAll(exchange.getRequestBody());
        JsonObject reply = new JsonObject();
        Request request;
        synchronized (StandInServer.class) {
            request = new Request(store, raw, exchange.getRequestHeaders().getFirst("Content-Type"),
                    session(exchange.getRequestHeaders().get("Cookie")));
            try {
                Object data = endpoint.answer(request);
                reply.addProperty("status", "0");
                reply.add("data", GSON.toJsonTree(data));
            } catch (Refused refused) {
                reply.addProperty("status", "1");
                reply.addProperty("logicCode", refused.logicCode);
                reply.addProperty("logicMsg", refused.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("status", "1");
                reply.addProperty("logicCode", "CUS500");
                reply.addProperty("logicMsg", "服务器繁忙，请稍后再试");
            }
        }
        if (request.newSession != null) {
            exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + request.newSession + "; Path=/; HttpOnly");
        }
        send(exchange, 200, new Served("application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8)));
    }

    private static String session(List<String> cookieHeaders) {
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && COOKIE.equals(pair[0])) {
                        return pair[1];
                    }
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, Served served) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", served.contentType);
        exchange.sendResponseHeaders(code, served.bytes.length == 0 ? -1 : served.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(served.bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** img/NAME.png: a small solid-colour placeholder, its colour taken from the name. */
    private static Served image(Store store, String name) {
        if (!name.endsWith(".png")) {
            return null;
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Served("image/png", out.toByteArray());
    }
}
