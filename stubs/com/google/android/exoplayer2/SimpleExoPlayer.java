// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A silent player. prepare loads the media source (BUFFERING), then READY once the source has
 * reported its length. While READY with playWhenReady the position follows
 * SystemClock.elapsedRealtime; at the length the state becomes ENDED. Call it on the main thread;
 * listeners are called on the main looper.
 */
public class SimpleExoPlayer implements ExoPlayer {

    private static final int DISCONTINUITY_REASON_SEEK = 1;
    private static final int TIMELINE_CHANGE_REASON_PREPARED = 0;
    private static final long DURATION_UNKNOWN = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            checkEnded();
        }
    };

    private AudioAttributes audioAttributes;
    /** Bumped whenever the current source is dropped, so late source reports are ignored. */
    private int sourceGeneration;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean isLoading;
    private boolean released;
    private long durationMs = DURATION_UNKNOWN;
    /** The position at positionRealtimeMs. */
    private long positionMs;
    private long positionRealtimeMs;

    SimpleExoPlayer() {
    }

    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    /** Kept only: the stand-in makes no sound. */
    public void setAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        freezePosition();
        this.playWhenReady = playWhenReady;
        scheduleEndCheck();
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (playbackState != STATE_READY || !playWhenReady) {
            return positionMs;
        }
        long position = positionMs + (SystemClock.elapsedRealtime() - positionRealtimeMs);
        return durationMs == DURATION_UNKNOWN ? position : Math.min(position, durationMs);
    }

    @Override
    public void seekTo(long positionMs) {
        long target = Math.max(0, positionMs);
        if (durationMs != DURATION_UNKNOWN) {
            target = Math.min(target, durationMs);
        }
        this.positionMs = target;
        positionRealtimeMs = SystemClock.elapsedRealtime();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            setState(target >= durationMs ? STATE_ENDED : STATE_READY);
        }
        scheduleEndCheck();
        // The stub reports this before seekTo returns, whereas ExoPlayer calls onSeekProcessed
        // later, once its playback thread has handled the seek.
        for (EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    /** resetState changes nothing more here: there is no playlist, and the new source's length replaces the old. */
    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        freezePosition();
        final int generation = ++sourceGeneration;
        if (resetPosition) {
            positionMs = 0;
        }
        durationMs = DURATION_UNKNOWN;
        setState(STATE_BUFFERING);
        setLoading(true);
        mediaSource.prepareSource(new MediaSource.Callback() {
            @Override
            public void onSourcePrepared(final long sourceDurationMs) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == sourceGeneration) {
                            onPrepared(sourceDurationMs);
                        }
                    }
                });
            }

            @Override
            public void onSourceError(final IOException error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == sourceGeneration) {
                            onError(error);
                        }
                    }
                });
            }
        });
    }

    /** Drops the media source and goes IDLE, keeping the position. */
    @Override
    public void stop() {
        freezePosition();
        sourceGeneration++;
        setLoading(false);
        setState(STATE_IDLE);
    }

    /** Drops the media source and all listeners, silently; later prepare calls are ignored. */
    @Override
    public void release() {
        freezePosition();
        released = true;
        sourceGeneration++;
        listeners.clear();
        handler.removeCallbacks(endCheck);
        isLoading = false;
        playbackState = STATE_IDLE;
    }

    private void onPrepared(long sourceDurationMs) {
        durationMs = Math.max(0, sourceDurationMs);
        positionMs = Math.min(positionMs, durationMs);
        positionRealtimeMs = SystemClock.elapsedRealtime();
        Timeline timeline = new Timeline(durationMs);
        for (EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_PREPARED);
        }
        setLoading(false);
        setState(positionMs >= durationMs ? STATE_ENDED : STATE_READY);
    }

    private void onError(IOException error) {
        sourceGeneration++;
        setLoading(false);
        ExoPlaybackException exception = new ExoPlaybackException(error);
        for (EventListener listener : listeners) {
            listener.onPlayerError(exception);
        }
        setState(STATE_IDLE);
    }

    private void checkEnded() {
        if (playbackState == STATE_READY && playWhenReady && getCurrentPosition() >= durationMs) {
            positionMs = durationMs;
            positionRealtimeMs = SystemClock.elapsedRealtime();
            setState(STATE_ENDED);
        } else {
            scheduleEndCheck();
        }
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (playbackState == STATE_READY && playWhenReady && durationMs != DURATION_UNKNOWN) {
            handler.postDelayed(endCheck, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    /** Stores the current position as the base, before the state or playWhenReady changes. */
    private void freezePosition() {
        positionMs = getCurrentPosition();
        positionRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        freezePosition();
        playbackState = state;
        scheduleEndCheck();
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void setLoading(boolean loading) {
        if (isLoading == loading) {
            return;
        }
        isLoading = loading;
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(loading);
        }
    }
}
