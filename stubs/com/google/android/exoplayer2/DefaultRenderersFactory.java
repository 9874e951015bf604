// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2;

import android.content.Context;

/** Accepted by ExoPlayerFactory; the stand-in player renders nothing. */
public class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
