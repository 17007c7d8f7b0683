/*
 * Stand-in for the outside servers (login token, tax services, biometric backend, payment slips).
 * One small HTTP server on 127.0.0.1 that answers from the data files in stubs/data and from what
 * earlier calls stored. Each area registers its own routes (see ROUTES); the licence server is not here.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

    /** The port of the app's base-URL setting (res/values/settings.xml, base_url). */
    public static final int PORT = 8089;

    /** A route answers the calls whose path starts with its prefix. */
    public interface Route {
        Reply handle(Call call) throws Exception;
    }

    /** Route classes of each area; each has a public static void register(). */
    private static final String[] ROUTES = {
        "standin.LoginRoutes",
        "standin.RentaRoutes",
        "standin.DeclaracionRoutes",
        "standin.BoletaRoutes",
        "standin.GastosRoutes",
        "standin.Casilla514PdfRoutes",
        "standin.BioRoutes",
    };

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Route> routes = new LinkedHashMap<>();
    private static HttpServer server;

    private StandInServer() {
    }

    /**
     * Starts the server once per JVM (test sandboxes may load this class more than once: a system
     * property tells them it runs). A port held by another process is waited for, up to two minutes.
     */
    public static synchronized void start() {
        if (server != null || System.getProperty("standin.running") != null) {
            return;
        }
        try {
            for (String name : ROUTES) {
                Class.forName(name).getMethod("register").invoke(null);
            }
            for (int i = 0; server == null; i++) {
                try {
                    server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                } catch (java.net.BindException e) {
                    if (i == 480) {
                        throw e;
                    }
                    Thread.sleep(250);
                }
            }
            server.createContext("/", StandInServer::serve);
            server.start();
            System.setProperty("standin.running", "true");
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public static synchronized void route(String prefix, Route route) {
        routes.put(prefix, route);
    }

    private static void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call call = new Call(ex);
            Route route = null;
            String best = "";
            synchronized (StandInServer.class) {
                for (Map.Entry<String, Route> e : routes.entrySet()) {
                    if (call.path.startsWith(e.getKey()) && e.getKey().length() > best.length()) {
                        best = e.getKey();
                        route = e.getValue();
                    }
                }
            }
            reply = route == null ? Reply.error(404, 404, "No existe el recurso " + call.path) : route.handle(call);
        } catch (Exception e) {
            reply = Reply.error(500, 500, String.valueOf(e));
        }
        for (String[] h : reply.headers) {
            ex.getResponseHeaders().add(h[0], h[1]);
        }
        ex.getResponseHeaders().add("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** A data file of stubs/data as JSON. */
    public static JsonElement data(String name) {
        try {
            File f = new File(System.getProperty("standin.data", "stubs/data"), name);
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request as a route sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        Call(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                body = buf.toByteArray();
            }
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            return JsonParser.parseString(text()).getAsJsonObject();
        }

        /** Fields of a form-encoded body. */
        public Map<String, String> form() {
            Map<String, String> f = new LinkedHashMap<>();
            parseForm(text(), f);
            return f;
        }

        /** The path segment after the route's prefix, split on '/'. */
        public String[] rest(String prefix) {
            String r = path.substring(Math.min(prefix.length(), path.length()));
            return r.startsWith("/") ? r.substring(1).split("/") : r.split("/");
        }

        public String bearer() {
            String a = headers.get("authorization");
            return a != null && a.startsWith("Bearer ") ? a.substring(7) : null;
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** An answer: status, type, bytes and extra headers. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final List<String[]> headers = new ArrayList<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object body) {
            return json(200, body);
        }

        public static Reply json(int status, Object body) {
            String s = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
            return new Reply(status, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        /** The error body that the app parses into ErrorGeneral: {"cod": "...", "msg": "..."}. */
        public static Reply error(int status, int cod, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("cod", String.valueOf(cod));
            o.addProperty("msg", msg);
            return json(status, o);
        }

        /** Adds a header; a name may repeat (Set-Cookie). */
        public Reply header(String name, String value) {
            headers.add(new String[] {name, value});
            return this;
        }
    }
}
