// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.model;

/** A cue point of a video. */
public class CuePoint {

    private final int position;

    public CuePoint(int position) {
        this.position = position;
    }

    /** Milliseconds from the start of the video. */
    public int getPosition() {
        return position;
    }
}
