/*
 * Stand-in for the joke site, which can't be had here: a small HTTP server on localhost.
 * GET /jokes?page=N answers page N (from 1) of the jokes in stubs/jokes.json, ten a page, as a
 * JSON array ([] past the end); GET /images/NAME serves stubs/images/NAME.
 * Run from the project's root: java stubs/JokeSite.java [port]  (8080 by default).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class JokeSite {
  static final int PAGE_SIZE = 10;

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    start(port);
    System.out.println("Joke site stand-in on http://localhost:" + port + "/jokes?page=1");
  }

  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/jokes", JokeSite::page);
    server.createContext("/images/", JokeSite::image);
    server.start();
    return server;
  }

  /** The jokes of the data file: one JSON object a line, in order. */
  static List<String> jokes() throws IOException {
    List<String> jokes = new ArrayList<>();
    for (String line : Files.readAllLines(Path.of("stubs", "jokes.json"))) {
      line = line.trim();
      if (line.startsWith("{")) {
        jokes.add(line.endsWith(",") ? line.substring(0, line.length() - 1) : line);
      }
    }
    return jokes;
  }

  static void page(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getQuery();
    int page;
    try {
      page = Integer.parseInt(query.substring(query.indexOf("page=") + 5));
    } catch (RuntimeException e) {
      send(exchange, 400, "text/plain", "page=N wanted".getBytes(StandardCharsets.UTF_8));
      return;
    }
    List<String> jokes = jokes();
    int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, jokes.size());
    String body = "[" + String.join(",\n", jokes.subList(from, Math.min(from + PAGE_SIZE, jokes.size()))) + "]";
    send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
  }

  static void image(HttpExchange exchange) throws IOException {
    Path file = Path.of("stubs", "images").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
    if (Files.isRegularFile(file)) {
      send(exchange, 200, "image/png", Files.readAllBytes(file));
    } else {
      send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
  }

  static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
