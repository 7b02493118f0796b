// Local stand-in for the media host that the backend's data names for pictures (tests and start runs only).
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Serves every picture path of the media host as a plain placeholder PNG: one solid circle whose
 * colour follows the path's folder (doctors, specialities, offers...), so pictures of different
 * kinds tell apart.
 */
final class Media {
    static final String HOST = "media.example";

    private static final Color[] COLOURS = {
            new Color(0x1565C0), new Color(0x2E7D32), new Color(0xC62828), new Color(0x6A1B9A),
            new Color(0xEF6C00), new Color(0x00838F), new Color(0x4E342E), new Color(0xAD1457)};

    private Media() {
    }

    static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String folder = path.replaceFirst("^/+", "").replaceFirst("/.*$", "");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(COLOURS[Math.floorMod(folder.hashCode(), COLOURS.length)]);
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Backend.send(ex, 200, "image/png", png.toByteArray());
    }
}
