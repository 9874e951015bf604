// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;
import java.net.URLConnection;

/**
 * Progressive media at a URI. Preparing it requests the URI through the data source factory and
 * reads the media's length through the extractors factory; no audio is decoded.
 */
public final class ExtractorMediaSource implements MediaSource {

    private final Uri uri;
    private final DefaultDataSourceFactory dataSourceFactory;
    private final DefaultExtractorsFactory extractorsFactory;

    private ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory,
                                 DefaultExtractorsFactory extractorsFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public void prepareSource(final Callback callback) {
        // Each call starts a new thread and yields only a length; the library's source is prepared
        // by the player and loads samples for decoding.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long durationMs;
                try {
                    URLConnection connection = dataSourceFactory.open(uri);
                    durationMs = extractorsFactory.readDurationMs(connection);
                } catch (IOException e) {
                    callback.onSourceError(e);
                    return;
                } catch (RuntimeException e) {
                    callback.onSourceError(new IOException(e));
                    return;
                }
                callback.onSourcePrepared(durationMs);
            }
        }, "ExtractorMediaSource").start();
    }

    public static final class Factory {

        private final DefaultDataSourceFactory dataSourceFactory;
        private DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setExtractorsFactory(DefaultExtractorsFactory extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory);
        }
    }
}
