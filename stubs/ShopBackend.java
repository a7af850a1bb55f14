/*
 * Stand-in for the app's PHP backend at PhpLinks' addresses, which can't be had here.
 * Run from the project's root: java stubs/ShopBackend.java PORT [DATA_FILE]   (PORT 0 takes a free
 * port; DATA_FILE defaults to stubs/shops.txt). A GET of /online_shopping/getX.php/result answers
 * {"result":[{"link":...,"play_store":...},...]} with endpoint getX.php's records in file order;
 * an unknown endpoint answers 404. The app reaches it through the JVM settings
 * http.proxyHost=127.0.0.1 and http.proxyPort=PORT. Prints "listening on PORT" once it serves.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopBackend {

    public static void main(String[] args) throws Exception {
        Path data = args.length > 1 ? Path.of(args[1]) : Path.of("stubs", "shops.txt");
        Map<String, StringBuilder> records = new LinkedHashMap<>();
        for (String line : Files.readAllLines(data)) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length < 3 || line.startsWith("#")) {
                continue;
            }
            StringBuilder json = records.computeIfAbsent(fields[0], k -> new StringBuilder());
            json.append(json.length() == 0 ? "" : ",").append("{\"link\":").append(quote(fields[1]))
                    .append(",\"play_store\":").append(quote(fields[2])).append('}');
        }

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/online_shopping/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            StringBuilder json = path.length == 4 && path[3].equals("result") ? records.get(path[2]) : null;
            byte[] body = (json == null ? "{\"error\":\"unknown endpoint\"}" : "{\"result\":[" + json + "]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(json == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
