// Stand-in for the outside hosts (ip-api.com, *.testdebit.info): a local server reached via http.proxyHost/http.proxyPort.
package netstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetStubServer {
    static HttpServer server;
    static final Pattern SIZE = Pattern.compile("/(\\d+)([kKmM]?)[^/]*");

    public static synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", NetStubServer::handle);
        server.start();
        return port();
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("NetStubServer on 127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    static void handle(HttpExchange x) throws IOException {
        String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = x.getRequestURI().getPath();
        String method = x.getRequestMethod();
        try (x) {
            // The location fields are fixed here, while the real ip-api.com looks up the caller's
            // address; only query reflects the caller, taken from the first X-Forwarded-For entry
            // or else the socket's peer address.
            if (host.equals("ip-api.com") && path.equals("/json") && method.equals("GET")) {
                String ip = x.getRequestHeaders().getFirst("X-Forwarded-For");
                ip = ip != null ? ip.split(",")[0].trim() : x.getRemoteAddress().getAddress().getHostAddress();
                x.getResponseHeaders().set("Content-Type", "application/json");
                send(x, ("{\"status\":\"success\",\"country\":\"Localland\",\"countryCode\":\"LL\",\"region\":\"LC\","
                        + "\"regionName\":\"Loopback Region\",\"city\":\"Loopback City\",\"zip\":\"00000\",\"lat\":0.0,\"lon\":0.0,"
                        + "\"timezone\":\"UTC\",\"isp\":\"Loopback ISP\",\"org\":\"Loopback Org\",\"as\":\"AS0 Loopback\",\"query\":\""
                        + ip + "\"}\n").getBytes(StandardCharsets.UTF_8));
            } else if (!host.endsWith(".testdebit.info")) {
                x.sendResponseHeaders(404, -1);
            } else if (method.equals("POST") || method.equals("PUT")) {
                send(x, ("OK " + x.getRequestBody().transferTo(OutputStream.nullOutputStream())).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("HEAD")) {
                x.sendResponseHeaders(200, -1);
            } else {
                Matcher m = SIZE.matcher(path);
                if (!m.matches()) {
                    send(x, "OK".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String unit = m.group(2).toLowerCase();
                long size = Long.parseLong(m.group(1)) * (unit.equals("k") ? 1000 : unit.equals("m") ? 1000000 : 1);
                long rate = Long.getLong("netstub.bytesPerSecond", 0);
                x.sendResponseHeaders(200, size);
                OutputStream out = x.getResponseBody();
                byte[] chunk = new byte[8192];
                for (long left = size; left > 0; left -= chunk.length) {
                    out.write(chunk, 0, (int) Math.min(chunk.length, left));
                    if (rate > 0) Thread.sleep(chunk.length * 1000L / rate);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void send(HttpExchange x, byte[] body) throws IOException {
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
    }
}
