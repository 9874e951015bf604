// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.extractor;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * Reads a media's length: from an X-Content-Duration response header (seconds) if there is one,
 * else from a WAV (RIFF/WAVE) header: data chunk size / byte rate. Anything else is unrecognised.
 */
public final class DefaultExtractorsFactory {

    public DefaultExtractorsFactory() {
    }

    /**
     * The library's factory only creates extractors for many container formats and reads no length
     * itself; this stub instead returns a length and knows only the header value or a WAV header.
     */
    public long readDurationMs(URLConnection connection) throws IOException {
        String header = connection.getHeaderField("X-Content-Duration");
        if (header != null) {
            try {
                return Math.round(Double.parseDouble(header.trim()) * 1000);
            } catch (NumberFormatException e) {
                throw new IOException("Bad X-Content-Duration: " + header, e);
            }
        }
        InputStream stream = connection.getInputStream();
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(stream));
            if (!"RIFF".equals(readId(in))) {
                throw new IOException("Unrecognized media format: " + connection.getURL());
            }
            readLittleEndianInt(in);
            if (!"WAVE".equals(readId(in))) {
                throw new IOException("Unrecognized media format: " + connection.getURL());
            }
            long byteRate = 0;
            while (true) {
                String chunkId = readId(in);
                long chunkSize = readLittleEndianInt(in) & 0xFFFFFFFFL;
                if ("data".equals(chunkId)) {
                    if (byteRate == 0) {
                        throw new IOException("WAV data before fmt chunk: " + connection.getURL());
                    }
                    return chunkSize * 1000 / byteRate;
                }
                long skip = chunkSize + (chunkSize & 1);
                if ("fmt ".equals(chunkId)) {
                    // audio format (2), channels (2), sample rate (4), then the byte rate (4).
                    in.readFully(new byte[8]);
                    byteRate = readLittleEndianInt(in) & 0xFFFFFFFFL;
                    skip -= 12;
                }
                in.readFully(new byte[(int) skip]);
            }
        } finally {
            stream.close();
        }
    }

    private static String readId(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        return new String(id, "US-ASCII");
    }

    private static int readLittleEndianInt(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }
}
