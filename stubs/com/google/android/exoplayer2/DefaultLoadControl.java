// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2;

/** Accepted by ExoPlayerFactory; the stand-in player buffers nothing. */
public class DefaultLoadControl {

    public DefaultLoadControl() {
    }
}
