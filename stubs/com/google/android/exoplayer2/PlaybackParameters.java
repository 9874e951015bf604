// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2;

/** Type only: the stand-in always plays at normal speed, so it never reports a change. */
public final class PlaybackParameters {

    private PlaybackParameters() {
    }
}
