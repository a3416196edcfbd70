/*
 * Stands in for the two remote servers behind com.obrerix.data.remote.ApiUtils, which are not
 * available here: the place search used by the appointment address field and the app-info
 * service read by the update prompt. It serves both on loopback:
 *   GET /places/search?query=...  -> {"results":[SearchPlaceResult, ...]} from a small place list
 *   GET /app-info                 -> the app-info JSON file (FirebaseAppInfo), read on each request
 * JDK only, so it starts without a build:  java stubs/apiserver/ApiServer.java [port] [dataDir]
 * (defaults: 8089, stubs/apiserver). The port must match @string/api_base_url.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ApiServer {
  private final HttpServer server;

  /**
   * places: one place a line, fields separated by '|':
   * id|name|street|city|stateCode|postalCode|county|countryCode|longitude|latitude
   * ('#' lines are comments). appInfo: the JSON answered for /app-info.
   */
  public ApiServer(int port, File places, File appInfo) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/places/search", exchange -> {
      String query = "";
      String raw = exchange.getRequestURI().getRawQuery();
      if (raw != null) {
        for (String pair : raw.split("&")) {
          if (pair.startsWith("query=")) {
            query = URLDecoder.decode(pair.substring(6), "UTF-8");
          }
        }
      }
      send(exchange, 200, search(Files.readAllLines(places.toPath(), StandardCharsets.UTF_8), query));
    });
    server.createContext("/app-info", exchange -> {
      if (appInfo.isFile()) {
        send(exchange, 200, new String(Files.readAllBytes(appInfo.toPath()), StandardCharsets.UTF_8));
      } else {
        send(exchange, 404, "{}");
      }
    });
  }

  public ApiServer start() {
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
  }

  /** Every word of the query must occur in the place's name, street or city (case ignored). */
  static String search(List<String> lines, String query) {
    String[] words = query.trim().toLowerCase(Locale.ROOT).split("[\\s,]+");
    List<String> results = new ArrayList<>();
    for (String line : lines) {
      String[] f = line.split("\\|", -1);
      if (line.startsWith("#") || f.length < 10 || query.trim().isEmpty()) {
        continue;
      }
      String text = (f[1] + " " + f[2] + " " + f[3]).toLowerCase(Locale.ROOT);
      boolean match = true;
      for (String word : words) {
        match &= text.contains(word);
      }
      if (match) {
        results.add("{\"id\":" + q(f[0]) + ",\"name\":" + q(f[1])
            + ",\"displayString\":" + q(f[1] + ", " + f[2] + ", " + f[3] + ", " + f[4] + " " + f[5])
            + ",\"place\":{\"id\":" + q(f[0]) + ",\"geometry\":{\"coordinates\":[" + f[8] + "," + f[9] + "]}"
            + ",\"properties\":{\"street\":" + q(f[2]) + ",\"city\":" + q(f[3]) + ",\"stateCode\":" + q(f[4])
            + ",\"postalCode\":" + q(f[5]) + ",\"county\":" + q(f[6]) + ",\"countryCode\":" + q(f[7]) + "}}}");
      }
    }
    return "{\"results\":[" + String.join(",", results) + "]}";
  }

  private static String q(String s) {
    return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  private static void send(HttpExchange exchange, int code, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    File dir = new File(args.length > 1 ? args[1] : "stubs/apiserver");
    new ApiServer(port, new File(dir, "places.txt"), new File(dir, "app_info.json")).start();
    System.out.println("API server on http://127.0.0.1:" + port + "/");
  }
}
