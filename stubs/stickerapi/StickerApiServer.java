/*
 * Stand-in for the app's sticker API and image hosts (DataInstance, the hosts chosen by
 * Constant.stateCallApi), which can't be reached here. One server plays both: the main hosts
 * under /main, the backup ones under /backup (Constant.host and hostBackup map the app's URLs so
 * when the system property sticker.api=http://localhost:<port>/ is set). From a folder holding one
 * subfolder of images per category it answers
 *   GET <host>/api/emoji2/sticker         the categories: [{type, links: five images, repeated when fewer}]
 *   GET <host>/api/emoji2/sticker/<type>  a category's stickers: [{id, category, type, link, name}]
 *   GET <host>/images/<type>/<file>       an image
 * with links relative to the host. A host passed to down() answers 503, as an unreachable one would
 * fail.
 */
package stickerapi;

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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StickerApiServer {
    private static final Pattern PATH = Pattern.compile("/(main|backup)/(api/emoji2/sticker(?:/([^/]+))?|images/([^/]+)/([^/]+))");

    private final HttpServer server;
    private final File folder;
    private final Set<String> down = new HashSet<>();

    /** Serves on [port] (0: any free one) the categories and images of [folder]. */
    public StickerApiServer(int port, File folder) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::answer);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes "main" or "backup" answer 503 to every request. */
    public void down(String host) {
        down.add(host);
    }

    private static File[] sorted(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private List<Map<String, Object>> categories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (File type : sorted(folder)) {
            List<String> links = new ArrayList<>();
            File[] images = sorted(type);
            // Five previews, as the API gives, repeating the folder's images when it has fewer.
            for (int i = 0; images.length > 0 && i < 5; i++) {
                links.add("/images/" + type.getName() + "/" + images[i % images.length].getName());
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", type.getName());
            row.put("links", links);
            list.add(row);
        }
        return list;
    }

    private List<Map<String, Object>> stickers(String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (File image : sorted(new File(folder, type))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", list.size() + 1);
            row.put("category", "sticker");
            row.put("type", type);
            row.put("link", "/images/" + type + "/" + image.getName());
            row.put("name", image.getName().replaceFirst("\\.[^.]*$", ""));
            list.add(row);
        }
        return list;
    }

    private void answer(HttpExchange exchange) throws IOException {
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        byte[] body = null;
        String contentType = "application/json";
        int status = 200;
        if (!m.matches()) {
            status = 404;
        } else if (down.contains(m.group(1))) {
            status = 503;
        } else if (m.group(4) != null) {
            File image = new File(new File(folder, m.group(4)), m.group(5));
            if (image.isFile()) {
                body = Files.readAllBytes(image.toPath());
                contentType = "image/png";
            } else {
                status = 404;
            }
        } else if (m.group(3) == null) {
            body = new Gson().toJson(categories()).getBytes(StandardCharsets.UTF_8);
        } else if (new File(folder, m.group(3)).isDirectory()) {
            body = new Gson().toJson(stickers(m.group(3))).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
        }
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
