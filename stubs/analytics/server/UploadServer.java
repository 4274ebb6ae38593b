/*
 * Stand-in for the analytics upload server (the real one is a remote service): an HTTP server on
 * 127.0.0.1 that accepts the event batches the app POSTs, answers 200, and keeps each body in the
 * order received. The start command starts one; tests start their own.
 */
package analytics.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class UploadServer {
    private final HttpServer server;
    private final List<String> batches = new ArrayList<>();

    public UploadServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            boolean accepted = "POST".equals(exchange.getRequestMethod());
            if (accepted) {
                synchronized (batches) {
                    batches.add(body);
                    batches.notifyAll();
                }
            }
            exchange.sendResponseHeaders(accepted ? 200 : 405, -1);
            exchange.close();
        });
        server.start();
    }

    /** The base url the app is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bodies received so far. */
    public List<String> batches() {
        synchronized (batches) {
            return new ArrayList<>(batches);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
