// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * A video view playing a list of videos through the (silent) ExoPlayer stand-in. It is driven by
 * its event emitter: start() and pause() emit "play" and "pause", and the view acts on those
 * events whoever emits them ("play" on the next main-looper turn, "pause" at once). It emits
 * "bufferingStarted", "bufferingCompleted", "readyToPlay" (once per loaded video), "didPlay",
 * "completed" (then moves on to the next added video, if any) and "error"; "enterFullScreen" is
 * answered with "didEnterFullScreen", and "hideMediaControls" hides the media controller.
 */
public class BaseVideoView extends FrameLayout {

    private final EventEmitter eventEmitter = new EventEmitterImpl();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Video> videos = new ArrayList<>();
    private Video currentVideo;
    private SimpleExoPlayer player;
    private BrightcoveMediaController mediaController;
    private boolean readyToPlaySent;
    private int lastState = Player.STATE_IDLE;
    private boolean lastPlaying;

    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            int previousState = lastState;
            boolean wasPlaying = lastPlaying;
            boolean playing = playWhenReady && playbackState == Player.STATE_READY;
            boolean sendReady = playbackState == Player.STATE_READY && !readyToPlaySent;
            readyToPlaySent |= sendReady;
            lastState = playbackState;
            lastPlaying = playing;
            if (playbackState == Player.STATE_BUFFERING && previousState != Player.STATE_BUFFERING) {
                eventEmitter.emit("bufferingStarted");
            }
            if (previousState == Player.STATE_BUFFERING && playbackState != Player.STATE_BUFFERING) {
                eventEmitter.emit("bufferingCompleted");
            }
            if (sendReady) {
                eventEmitter.emit("readyToPlay");
            }
            if (playing && !wasPlaying) {
                eventEmitter.emit("didPlay");
            }
            if (playbackState == Player.STATE_ENDED && previousState != Player.STATE_ENDED) {
                eventEmitter.emit("completed");
                int next = videos.indexOf(currentVideo) + 1;
                if (next > 0 && next < videos.size()) {
                    load(videos.get(next));
                    player.setPlayWhenReady(true);
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            eventEmitter.emit("error");
        }
    };

    public BaseVideoView(Context context) {
        super(context);
        init();
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        // Playback starts after the "play" listeners have run, so "didPlay" follows "play".
        eventEmitter.on("play", new EventListener() {
            @Override
            public void processEvent(Event event) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        play();
                    }
                });
            }
        });
        eventEmitter.on("pause", new EventListener() {
            @Override
            public void processEvent(Event event) {
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
        });
        // Nothing goes full screen here; the SDK's view fills the screen before emitting
        // didEnterFullScreen.
        eventEmitter.on("enterFullScreen", new EventListener() {
            @Override
            public void processEvent(Event event) {
                eventEmitter.emit("didEnterFullScreen");
            }
        });
        eventEmitter.on("hideMediaControls", new EventListener() {
            @Override
            public void processEvent(Event event) {
                if (mediaController != null) {
                    mediaController.hide();
                }
            }
        });
        setMediaController(new BrightcoveMediaController(this));
    }

    /** Creates the player; the other methods create it when needed too. */
    public void finishInitialization() {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
            player.addListener(playerListener);
        }
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** null removes the controller. */
    public void setMediaController(BrightcoveMediaController controller) {
        if (mediaController != null) {
            removeView(mediaController.getView());
        }
        mediaController = controller;
        if (controller != null) {
            addView(controller.getView(), new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
    }

    public BrightcoveMediaController getBrightcoveMediaController() {
        return mediaController;
    }

    /** Adds a video to the list; the first one added to an empty view is loaded (not started). */
    public void add(Video video) {
        videos.add(video);
        if (currentVideo == null) {
            load(video);
        }
    }

    public Video getCurrentVideo() {
        return currentVideo;
    }

    /** Emits "play". */
    public void start() {
        eventEmitter.emit("play");
    }

    /** Emits "pause". */
    public void pause() {
        eventEmitter.emit("pause");
    }

    /** Pauses and goes back to the start of the current video. */
    public void stopPlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.seekTo(0);
        }
    }

    /** Stops the player and removes all videos. */
    public void clear() {
        if (player != null) {
            player.stop();
        }
        videos.clear();
        currentVideo = null;
    }

    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady()
                && (player.getPlaybackState() == Player.STATE_READY
                || player.getPlaybackState() == Player.STATE_BUFFERING);
    }

    /** Milliseconds. */
    public int getCurrentPosition() {
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    public void seekTo(int positionMs) {
        finishInitialization();
        player.seekTo(positionMs);
    }

    private void load(Video video) {
        finishInitialization();
        currentVideo = video;
        readyToPlaySent = false;
        String url = video.getSourceUrl();
        Context context = getContext();
        player.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getPackageName())))
                .createMediaSource(Uri.parse(url == null ? "" : url)));
    }

    private void play() {
        if (currentVideo == null) {
            return;
        }
        finishInitialization();
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            load(currentVideo);
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.setPlayWhenReady(true);
    }
}
