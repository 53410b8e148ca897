// Stand-in for the app's quote server, on this machine: quotes kept in memory.
// POST /api/quotes stores the posted quote (a JSON object) and answers it back;
// GET /api/quotes/N answers {"data":[quote N]}, N from 1, or {"data":[]} when there is none.
// Run: java stubs/quotes/QuoteServer.java PORT
package quotes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class QuoteServer {
    private final HttpServer server;
    private final List<String> quotes = new ArrayList<>();

    public QuoteServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/quotes", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.equals("/api/quotes")) {
            String quote = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            synchronized (quotes) {
                quotes.add(quote);
            }
            send(exchange, 201, quote);
        } else if (method.equals("GET") && path.matches("/api/quotes/\\d{1,9}")) {
            int n = Integer.parseInt(path.substring("/api/quotes/".length()));
            String quote;
            synchronized (quotes) {
                quote = n >= 1 && n <= quotes.size() ? quotes.get(n - 1) : "";
            }
            send(exchange, 200, "{\"data\":[" + quote + "]}");
        } else {
            send(exchange, 404, "{}");
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        QuoteServer server = new QuoteServer(Integer.parseInt(args[0]));
        System.out.println("Quote server on http://127.0.0.1:" + server.port() + "/api/quotes");
    }
}
