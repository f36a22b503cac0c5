// Stand-in for the remote frame and sticker host www.frame-host.example: answers every GET of a
// .png or .gif below /framegrid/api/ with a small placeholder image of that format, filled with a
// colour derived from the path (a PNG keeps a clear centre, as a frame does); anything else is 404.
// Run: java stubs/frame-server/FrameServer.java [port]   (default port 80)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;

public class FrameServer {

    private static final String PREFIX = "/framegrid/api/";
    private static final int SIZE = 96;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", FrameServer::handle);
        server.start();
        System.out.println("FrameServer listening on port " + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            // The raw path keeps names such as "0(3).png" exactly as the app sends them.
            String path = exchange.getRequestURI().getRawPath();
            String lower = path.toLowerCase();
            String format = lower.endsWith(".png") ? "png" : lower.endsWith(".gif") ? "gif" : null;
            if (!"GET".equals(exchange.getRequestMethod()) || !path.startsWith(PREFIX) || format == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = placeholder(path, format);
            exchange.getResponseHeaders().set("Content-Type", "image/" + format);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * A SIZE x SIZE image in the given format, filled with a colour taken from the path's hash; a
     * PNG's centre is left clear, so a frame shows what lies below it.
     */
    private static byte[] placeholder(String path, String format) throws IOException {
        boolean png = format.equals("png");
        BufferedImage image = new BufferedImage(SIZE, SIZE, png ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, SIZE, SIZE);
        if (png) {
            g.setComposite(AlphaComposite.Clear);
            g.fillRect(SIZE / 5, SIZE / 5, SIZE * 3 / 5, SIZE * 3 / 5);
        }
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, format, bytes);
        return bytes.toByteArray();
    }
}
