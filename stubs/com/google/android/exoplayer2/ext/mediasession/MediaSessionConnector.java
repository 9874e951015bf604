// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

/**
 * Joins a player to a media session: the session's transport controls drive the player, and the
 * player's state and media (through the queue navigator) are published to the session.
 */
public class MediaSessionConnector {

    private final MediaSessionCompat mediaSession;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Player player;
    private TimelineQueueNavigator queueNavigator;
    /**
     * Both increments start at zero here, so fast-forward and rewind stay off, both as session
     * actions and as callbacks, until a setter gives them a positive value; the library's
     * connector starts them at 15000 and 5000 ms.
     */
    private int fastForwardIncrementMs;
    private int rewindIncrementMs;

    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            publishPlaybackState();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            publishPlaybackState();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            publishMetadata();
        }
    };

    private final MediaSessionCompat.Callback sessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            if (player != null) {
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                }
                player.setPlayWhenReady(true);
            }
        }

        @Override
        public void onPause() {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }

        @Override
        public void onSeekTo(long pos) {
            if (player != null) {
                player.seekTo(pos);
            }
        }

        @Override
        public void onFastForward() {
            if (player != null && fastForwardIncrementMs > 0) {
                player.seekTo(player.getCurrentPosition() + fastForwardIncrementMs);
            }
        }

        @Override
        public void onRewind() {
            if (player != null && rewindIncrementMs > 0) {
                player.seekTo(Math.max(0, player.getCurrentPosition() - rewindIncrementMs));
            }
        }

        @Override
        public void onStop() {
            if (player != null) {
                player.stop();
            }
        }
    };

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public void setQueueNavigator(TimelineQueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        fastForwardIncrementMs = fastForwardMs;
        publishPlaybackState();
    }

    public void setRewindIncrementMs(int rewindMs) {
        rewindIncrementMs = rewindMs;
        publishPlaybackState();
    }

    /** null detaches the player and leaves the session untouched. */
    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            mediaSession.setCallback(sessionCallback, handler);
            publishPlaybackState();
            publishMetadata();
        }
    }

    private void publishPlaybackState() {
        if (player == null) {
            return;
        }
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO
                | PlaybackStateCompat.ACTION_STOP;
        if (fastForwardIncrementMs > 0) {
            actions |= PlaybackStateCompat.ACTION_FAST_FORWARD;
        }
        if (rewindIncrementMs > 0) {
            actions |= PlaybackStateCompat.ACTION_REWIND;
        }
        int state;
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                state = PlaybackStateCompat.STATE_BUFFERING;
                break;
            case Player.STATE_READY:
                state = player.getPlayWhenReady()
                        ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_ENDED:
                state = PlaybackStateCompat.STATE_STOPPED;
                break;
            default:
                state = PlaybackStateCompat.STATE_NONE;
                break;
        }
        // Speed is fixed at 1 while playing and 0 otherwise, where the library's connector
        // publishes the speed from the player's playback parameters.
        float speed = state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(state, player.getCurrentPosition(), speed, SystemClock.elapsedRealtime())
                .build());
    }

    private void publishMetadata() {
        if (player == null || queueNavigator == null) {
            return;
        }
        MediaDescriptionCompat description = queueNavigator.publishQueue(player);
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putText(MediaMetadataCompat.METADATA_KEY_TITLE, description.getTitle())
                .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.getTitle())
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, description.getIconBitmap())
                .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, description.getIconBitmap())
                .build());
    }
}
