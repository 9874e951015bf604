// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

/** Receives a video found by Catalog, on the main thread. */
public abstract class VideoListener {

    /**
     * The SDK's VideoListener also has onError, which its Catalog calls on failure.
     */
    public abstract void onVideo(Video video);
}
