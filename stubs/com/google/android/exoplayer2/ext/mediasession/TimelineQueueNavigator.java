// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

import java.util.Collections;

/** Publishes the player's media as the session's queue, described by getMediaDescription. */
public abstract class TimelineQueueNavigator {

    private final MediaSessionCompat mediaSession;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    /** The stand-in player holds one media item: window 0. Returns its description. */
    MediaDescriptionCompat publishQueue(Player player) {
        MediaDescriptionCompat description = getMediaDescription(player, 0);
        mediaSession.setQueue(Collections.singletonList(new MediaSessionCompat.QueueItem(description, 0)));
        return description;
    }
}
