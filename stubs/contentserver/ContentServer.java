package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's content server: a small static HTTP server on loopback that serves the
 * sample content folder beside this file (the config JSON, one JSON per section and edition page,
 * placeholder images, small PDFs); a missing file gives 404. In .json files "{base}" stands for
 * this server's own address, so their links point back at it. Its port is the system property
 * "content.port" (0, the default, takes any free port).
 */
public final class ContentServer {

    public static final String CONTENT = "stubs/contentserver/content";

    /** Starts serving CONTENT and returns the server's address, http://127.0.0.1:port. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("content.port", 0)), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        final Path root = Paths.get(CONTENT).toAbsolutePath().normalize();
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = "Not found".getBytes(StandardCharsets.UTF_8);
            int status = 404;
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                status = 200;
                body = Files.readAllBytes(file);
                if (file.toString().endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{base}", base)
                            .getBytes(StandardCharsets.UTF_8);
                }
                String type = URLConnection.guessContentTypeFromName(file.toString());
                if (type != null) {
                    exchange.getResponseHeaders().set("Content-Type", type);
                }
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return base;
    }
}
