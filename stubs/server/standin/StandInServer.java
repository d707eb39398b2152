package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had here. It answers the .aspx pages that the
 * app calls, in the forms their callers parse, from in-memory state seeded from data.txt beside
 * this file, and keeps what is posted. It binds 127.0.0.1 port 80 (or the address the standin.address property gives); the host names that the code
 * names are mapped to 127.0.0.1 by stubs/hosts (-Djdk.net.hosts.file).
 */
public final class StandInServer {

    /** One page: takes the request's fields (query and form body) and gives the answer. */
    public interface Page {
        String answer(Map<String, String> fields);
    }

    /** A page whose answer is a file's bytes (a zip, an image). */
    public interface FilePage {
        byte[] answer(Map<String, String> fields) throws IOException;
    }

    /** Rows of each table, each row a map of field to value, seeded from data.txt. */
    public static final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    private static final Map<String, Page> pages = new HashMap<>();
    private static final Map<String, FilePage> files = new HashMap<>();
    /** The last request of each page, for tests that check what was sent. */
    public static final Map<String, Map<String, String>> lastRequest = new HashMap<>();
    private static HttpServer server;

    private StandInServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        reset();
        // A test sandbox of its own loads this class anew: the server that another copy started
        // is stopped first, so that this copy's state answers.
        Object other = System.getProperties().get("standin.server");
        if (other instanceof HttpServer) {
            ((HttpServer) other).stop(0);
        }
        server = HttpServer.create(new InetSocketAddress(System.getProperty("standin.address", "127.0.0.1"), 80), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.getProperties().put("standin.server", server);
    }

    public static synchronized void stop() {
        if (server != null) {
            System.getProperties().remove("standin.server", server);
            server.stop(0);
            server = null;
        }
    }

    /** Forgets what was posted: the state is seeded anew from data.txt. */
    public static synchronized void reset() throws IOException {
        tables.clear();
        lastRequest.clear();
        for (String line : Files.readAllLines(dataFile(), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\t");
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                row.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
            }
            rows(parts[0]).add(row);
        }
        pages.clear();
        files.clear();
        SignInPages.register();
        HomePages.register();
        ListPages.register();
        GroupPages.register();
        MoneyPages.register();
        QuizPages.register();
        BookPages.register();
        FormPages.register();
    }

    private static Path dataFile() {
        Path here = Paths.get("stubs", "server", "standin", "data.txt");
        return Files.exists(here) ? here : Paths.get(System.getProperty("standin.data", "data.txt"));
    }

    public static void page(String name, Page page) {
        pages.put(name.toLowerCase(), page);
    }

    /** Registers a page that answers with bytes, by its file name (the path's last part). */
    public static void file(String name, FilePage page) {
        files.put(name.toLowerCase(), page);
    }

    public static List<Map<String, String>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** The first row of the table whose field has the value, or null. */
    public static Map<String, String> find(String table, String field, String value) {
        for (Map<String, String> row : rows(table)) {
            if (value != null && value.equals(row.get(field))) {
                return row;
            }
        }
        return null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        Map<String, String> fields = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), fields);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
        Page page;
        FilePage file;
        synchronized (StandInServer.class) {
            page = pages.get(name);
            file = files.get(name);
            lastRequest.put(name, fields);
        }
        byte[] body;
        int status = 200;
        if (file != null) {
            synchronized (StandInServer.class) {
                body = file.answer(fields);
            }
            if (body == null) {
                status = 404;
                body = new byte[0];
            }
        } else if (page == null) {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        } else {
            String answer;
            synchronized (StandInServer.class) {
                answer = page.answer(fields);
            }
            body = answer.getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream"
                : body.length > 0 && body[0] == '<' ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                fields.put(key, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on 127.0.0.1:80");
    }
}
