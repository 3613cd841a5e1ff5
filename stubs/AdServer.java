// Stand-in for the ad server, which this project does not hold: a small HTTP server on 127.0.0.1.
// /ad answers an ad built from the request (no ad for an empty placement id), /event takes the
// event logs, /reward answers 200 with a user id and 400 without. Alone: java stubs/AdServer.java PORT
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {
  /** Each request's path and decoded query, in the order they came. */
  public static final List<String> log = new CopyOnWriteArrayList<>();

  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    server.createContext("/", exchange -> answer(exchange, base));
    server.start();
    return server;
  }

  static void answer(HttpExchange exchange, String base) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> params = new TreeMap<>();
    for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
      String[] keyValue = (pair + "=").split("=", 3);
      params.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
    }
    log.add(path + " " + params);
    String placement = params.getOrDefault("placement", "").replace("\\", "\\\\")
        .replace("\"", "\\\"").replace("<", "&lt;");
    String id = UUID.randomUUID().toString();
    String body = !path.equals("/ad") ? "{}" : placement.isEmpty()
        ? "{\"error\":{\"code\":1001,\"message\":\"No fill\"}}"
        : "{\"id\":\"" + id + "\",\"token\":\"" + UUID.randomUUID() + "\",\"markup\":\"<p>"
        + placement + "</p><button onclick=ad.a('click')>Open</button>\",\"click\":\"" + base
        + "/click?id=" + id + "\",\"reward\":\"" + base + "/reward\"}";
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(path.equals("/reward")
        && params.getOrDefault("user_id", "").isEmpty() ? 400 : 200, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]));
  }
}
