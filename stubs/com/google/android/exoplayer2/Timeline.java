// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2;

/** The prepared media: one window of a known length. */
public final class Timeline {

    private final long windowDurationMs;

    Timeline(long windowDurationMs) {
        this.windowDurationMs = windowDurationMs;
    }

    @Override
    public String toString() {
        return "Timeline{windowCount=1, windowDurationMs=" + windowDurationMs + "}";
    }
}
