// Stand-in for a public mod-hosting site's version API: answers GET /v2/project/<id>/version with a JSON file.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Pattern;

/**
 * {@code java -cp <class path> host.UpdateServer FILE [PORT]} (port 8765 unless given; 0 picks a
 * free one). Prints {@code listening http://127.0.0.1:<port>} once ready. FILE is read again on
 * every request. Anything else than {@code GET /v2/project/<id>/version} gets 404.
 */
public final class UpdateServer {
    public static final int DEFAULT_PORT = 8765;
    private static final Pattern VERSION_PATH = Pattern.compile("/v2/project/[^/]+/version");

    private UpdateServer() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: host.UpdateServer FILE [PORT]");
            System.exit(2);
        }
        int port = args.length == 2 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        HttpServer server = start(Paths.get(args[0]), port);
        System.out.println("listening http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1 and returns it (stop it with {@code stop(0)}). */
    public static HttpServer start(Path json, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, json));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path json) throws IOException {
        try (exchange) {
            byte[] body;
            int status;
            if ("GET".equals(exchange.getRequestMethod())
                    && VERSION_PATH.matcher(exchange.getRequestURI().getPath()).matches()) {
                body = Files.readAllBytes(json);
                status = 200;
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            } else {
                body = "not found".getBytes();
                status = 404;
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
