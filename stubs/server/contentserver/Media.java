// Content server stand-in (tests only): the bodies of the media CDN: silent WAV audio of a given length (the
// ExoPlayer stand-in reads its length) and a small one-colour PNG per image path (for Glide).
package contentserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

final class Media {

    private static final int RATE = 8000;

    private Media() {
    }

    /** 8 kHz, 8-bit mono PCM silence. */
    static byte[] silentWav(int seconds) {
        int size = RATE * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        byte[] samples = new byte[size];
        Arrays.fill(samples, (byte) 128);
        return wav.put(samples).array();
    }

    /** 96x96 pixels in a colour taken from the path, so different images look different. */
    static byte[] png(String path) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        // Every image is one flat colour from the path's hash, never the stored picture a real CDN
        // serves.
        int rgb = (path.hashCode() & 0x7F7F7F) + 0x404040;
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
