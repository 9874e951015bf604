// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.trackselection;

/** Type only: the stand-in player has no tracks, so onTracksChanged is never called. */
public final class TrackSelectionArray {

    /**
     * Private here, unlike the library's public constructor taking the selections.
     */
    private TrackSelectionArray() {
    }
}
