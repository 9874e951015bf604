// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** Opens media URIs (http, https, file) with the given User-Agent. */
public final class DefaultDataSourceFactory {

    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    /** Connects to the URI; an HTTP status other than 2xx is an IOException. */
    public URLConnection open(Uri uri) throws IOException {
        // The library has no such method; its factory creates DataSources, not connections.
        URLConnection connection = new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        connection.connect();
        if (connection instanceof HttpURLConnection) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("Response code " + code + " for " + uri);
            }
        }
        return connection;
    }
}
