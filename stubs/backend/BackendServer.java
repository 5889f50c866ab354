package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend (app/di/Settings.kt points the app at it): a small HTTP server on
 * this machine that keeps its data in memory and answers the endpoints the app's Retrofit
 * interfaces declare. Each area registers its routes in a class of its own (AuthRoutes, ...).
 * Start it with {@link #start()} (the tests and the start command do): it listens on a free port of
 * this machine and sets the system property design.backend.url that app/di/Settings.kt reads. It
 * writes into the app's stand-ins (Firestore) that its class loader sees, so the tests start it
 * inside the Robolectric sandbox, beside the app.
 */
public final class BackendServer {
  private static HttpServer server;

  /** Users by id; each a JSON object as the API returns it, with "password" and "authToken". */
  public static final Map<String, JSONObject> users = new ConcurrentHashMap<>();

  /** A request: its path parameters, query, JSON body and the signed-in user (null when none). */
  public static final class Call {
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> query = new HashMap<>();
    public final String body;
    public final JSONObject user;

    Call(String body, JSONObject user) {
      this.body = body;
      this.user = user;
    }

    public JSONObject json() throws JSONException {
      return body.isEmpty() ? new JSONObject() : new JSONObject(body);
    }
  }

  /** What a route answers: an HTTP status and a JSON body. */
  public static final class Reply {
    public final int status;
    public final Object body;

    public Reply(int status, Object body) {
      this.status = status;
      this.body = body;
    }
  }

  public interface Handler {
    Reply handle(Call call) throws Exception;
  }

  private static final class Route {
    final String method;
    final Pattern pattern;
    final List<String> names = new ArrayList<>();
    final Handler handler;

    Route(String method, String path, Handler handler) {
      this.method = method;
      this.handler = handler;
      Matcher m = Pattern.compile("\\{([^}]+)}").matcher(path);
      StringBuffer regex = new StringBuffer();
      while (m.find()) {
        names.add(m.group(1));
        m.appendReplacement(regex, "([^/]+)");
      }
      m.appendTail(regex);
      pattern = Pattern.compile(regex.toString());
    }
  }

  private static final List<Route> routes = new ArrayList<>();

  public static void route(String method, String path, Handler handler) {
    routes.add(new Route(method, path, handler));
  }

  /** The API's envelope: {"code", "status", "data"}. */
  public static Reply ok(Object data) throws JSONException {
    return new Reply(200, new JSONObject().put("code", 200).put("status", "success").put("data", data));
  }

  /** An error in the API's error envelope (the app's ServerErrorBody): {"code", "status", "data": {"message"}}. */
  public static Reply error(int status, String message) throws JSONException {
    return new Reply(status, new JSONObject().put("code", status).put("status", "error")
        .put("data", new JSONObject().put("message", message)));
  }

  public static synchronized void start() throws IOException {
    if (server == null) {
      AuthRoutes.register();
      FilterRoutes.register();
      IntegrationRoutes.register();
      PaymentRoutes.register();
      PublishRoutes.register();
      SpaceRoutes.register();
      TeamRoutes.register();
      UploadRoutes.register();
      server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
      server.createContext("/", BackendServer::serve);
      server.start();
    }
    System.setProperty("design.backend.url", "http://localhost:" + server.getAddress().getPort() + "/");
  }

  private static void serve(HttpExchange exchange) throws IOException {
    Reply reply;
    try {
      reply = dispatch(exchange);
    } catch (Exception e) {
      reply = new Reply(500, JSONObject.quote(String.valueOf(e)));
    }
    byte[] bytes = String.valueOf(reply.body).getBytes(StandardCharsets.UTF_8);
    // A page (TeamRoutes' web pages) goes as HTML, everything else as JSON.
    exchange.getResponseHeaders().set("Content-Type", String.valueOf(reply.body).startsWith("<") ? "text/html" : "application/json");
    // A file (PublishRoutes' media) goes as its bytes; a HEAD request gets its length only.
    if (reply.body instanceof byte[]) {
      bytes = (byte[]) reply.body;
      exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
      exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
      if (exchange.getRequestMethod().equals("HEAD")) bytes = new byte[0];
    }
    exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static Reply dispatch(HttpExchange exchange) throws Exception {
    String path = exchange.getRequestURI().getPath();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    String auth = exchange.getRequestHeaders().getFirst("Authorization");
    JSONObject user = null;
    if (auth != null && auth.startsWith("Bearer ")) {
      for (JSONObject u : users.values()) if (auth.substring(7).equals(u.optString("authToken"))) user = u;
    }
    for (Route route : routes) {
      Matcher m = route.pattern.matcher(path);
      if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) continue;
      Call call = new Call(body, user);
      for (int i = 0; i < route.names.size(); i++) call.params.put(route.names.get(i), m.group(i + 1));
      String raw = exchange.getRequestURI().getRawQuery();
      if (raw != null) {
        for (String pair : raw.split("&")) {
          String[] kv = pair.split("=", 2);
          call.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
      }
      return route.handler.handle(call);
    }
    return error(404, "No route for " + exchange.getRequestMethod() + " " + path);
  }
}
