/*
 * Stand-in for the avatar API (remote.ApiUrls, app.api.ApiService), which can't be reached here;
 * the system property avatar.api=http://localhost:<port>/ points the app at it. From a folder
 * holding packages/<name>/ (the avatar's thumbnail avatar.png, and one folder per part named
 * "<level>-<position>" holding the part's preview nav.png and its items 1.png, 2.png, ... directly
 * or in one folder per colour, named by its hex value) it answers
 *   GET /avatars                  the avatars: [{name, parts: [{position, parts, colorArray, quantity, level}]}]
 *   GET /packages/<path>          a file
 */
package avatarapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AvatarApiServer {
    private final HttpServer server;
    private final File packages;

    /** Serves on [port] (0: any free one) the avatars of [folder]/packages. */
    public AvatarApiServer(int port, File folder) throws IOException {
        this.packages = new File(folder, "packages");
        this.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::answer);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static File[] sorted(File dir, boolean folders) {
        File[] files = dir.listFiles(file -> file.isDirectory() == folders);
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private List<Map<String, Object>> avatars() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (File avatar : sorted(packages, true)) {
            List<Map<String, Object>> parts = new ArrayList<>();
            for (File part : sorted(avatar, true)) {
                File[] colours = sorted(part, true);
                List<String> names = new ArrayList<>();
                for (File colour : colours) names.add(colour.getName());
                File items = colours.length > 0 ? colours[0] : part;
                int quantity = 0;
                while (new File(items, (quantity + 1) + ".png").isFile()) quantity++;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("position", avatar.getName());
                row.put("parts", part.getName());
                row.put("colorArray", String.join(",", names));
                row.put("quantity", quantity);
                row.put("level", "1");
                parts.add(row);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", avatar.getName());
            row.put("parts", parts);
            list.add(row);
        }
        return list;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String contentType = "application/json";
        if (path.equals("/avatars")) {
            body = new Gson().toJson(avatars()).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/packages/") && !path.contains("..")) {
            File file = new File(packages, path.substring("/packages/".length()));
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                contentType = "image/png";
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
