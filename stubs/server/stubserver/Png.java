package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

/** Draws the small pictures the stand-in serves: placeholder photos and the picture captcha. */
final class Png {
    private Png() {
    }

    /** A picture showing text; format "png" or "jpg"; noise adds crossing lines (captcha). */
    static byte[] draw(String text, int w, int h, boolean noise, String format) {
        System.setProperty("java.awt.headless", "true");
        Random rnd = new Random(text.hashCode());
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(noise ? new Color(235, 240, 250) : new Color(200 + rnd.nextInt(40), 210 + rnd.nextInt(40), 230));
        g.fillRect(0, 0, w, h);
        if (noise) {
            g.setStroke(new BasicStroke(1.5f));
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
                g.drawLine(rnd.nextInt(w), rnd.nextInt(h), rnd.nextInt(w), rnd.nextInt(h));
            }
        }
        g.setColor(new Color(30, 50, 120));
        int size = Math.max(10, Math.min(h * 3 / 5, w * 3 / (2 * Math.max(1, text.length()))));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
        int tw = g.getFontMetrics().stringWidth(text);
        g.drawString(text, Math.max(2, (w - tw) / 2), (h + g.getFontMetrics().getAscent()) / 2 - 2);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg".equals(format) ? "jpg" : "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
