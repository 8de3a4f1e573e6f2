/*
 * Stand-in for the emoji-kitchen image server (Constant.api), which can't be reached here. It
 * answers GET <date>/<u1>/<u1>_<u2>.png with a mix it draws from the two emojis' own images (the
 * app's assets Emoji/<u>.png): the first one whole, the second one at half size over its lower
 * right quarter. Unknown emojis or paths get 404. Point the app at it with the system property
 * emojikitchen.api=http://localhost:<port>/.
 */
package emojikitchen;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class EmojiKitchenServer {
    private static final Pattern PATH = Pattern.compile("/[^/]+/([^/]+)/\\1_([^/]+)\\.png");

    private final HttpServer server;
    private final File emojiDir;

    /** Serves on the port of [port] (0: any free one), drawing from the images in [emojiDir]. */
    public EmojiKitchenServer(int port, File emojiDir) throws IOException {
        this.emojiDir = emojiDir;
        this.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::answer);
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The mix of two emoji images: the first whole, the second at half size, lower right. */
    public static BufferedImage mix(BufferedImage first, BufferedImage second) {
        int w = first.getWidth();
        int h = first.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(first, 0, 0, w, h, null);
        g.drawImage(second, w / 2, h / 2, w / 2, h / 2, null);
        g.dispose();
        return out;
    }

    private void answer(HttpExchange exchange) throws IOException {
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        File first = m.matches() ? new File(emojiDir, m.group(1) + ".png") : null;
        File second = m.matches() ? new File(emojiDir, m.group(2) + ".png") : null;
        if (first == null || !first.isFile() || !second.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(mix(ImageIO.read(first), ImageIO.read(second)), "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream body = exchange.getResponseBody()) {
            png.writeTo(body);
        }
    }
}
