// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/** A player that plays a {@link MediaSource}. */
public interface ExoPlayer extends Player {

    /** Same as {@code prepare(mediaSource, true, true)}. */
    void prepare(MediaSource mediaSource);

    /**
     * Loads the media source: BUFFERING, then READY once its length is known (ENDED if the
     * position is already at the end), or IDLE with onPlayerError if loading fails.
     * resetPosition false keeps the position set by an earlier seekTo.
     */
    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);
}
