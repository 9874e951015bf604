// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.edge;

import com.brightcove.player.model.Playlist;

/** Receives a playlist found by Catalog, on the main thread. */
public interface PlaylistListener {

    void onPlaylist(Playlist playlist);
}
