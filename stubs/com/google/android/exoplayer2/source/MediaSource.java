// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.source;

import java.io.IOException;

/** Media a player can prepare. */
public interface MediaSource {

    /** Told, on a background thread, the media's length or why it could not be loaded. */
    interface Callback {

        void onSourcePrepared(long durationMs);

        void onSourceError(IOException error);
    }

    /** Starts loading off the calling thread and reports to the callback once. */
    void prepareSource(Callback callback);
}
