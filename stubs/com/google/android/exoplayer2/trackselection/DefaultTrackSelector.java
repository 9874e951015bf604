// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.trackselection;

/** Accepted by ExoPlayerFactory; the stand-in player has no tracks to select. */
public class DefaultTrackSelector {

    public DefaultTrackSelector() {
    }
}
