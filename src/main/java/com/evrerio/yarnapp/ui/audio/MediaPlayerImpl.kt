/*
 * Wraps an ExoPlayer and a media session behind the MediaPlayer interface, and sends playback
 * analytics events. getPlayerImpl must run first: it stores the Context, builds the player, then
 * builds and activates the session, whose callback drives that same player. After that, play
 * prepares a URL source and starts it, the seek, pause and resume methods act on the player
 * directly, and logEvent adds the current position to each event. releasePlayer frees both the
 * player and the session.
 */
package com.evrerio.yarnapp.ui.audio

import android.content.Context
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.evrerio.mammothsdk.events.Event
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.events.MammothEventsLogger

class MediaPlayerImpl : MediaPlayer {
    /**
     * All four lateinit fields are set only inside getPlayerImpl, so using any other member before
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var stateBuilder: PlaybackStateCompat.Builder
    private lateinit var exoPlayer: ExoPlayer

    companion object {
        private const val TAG = "MediaPlayerTag"
    }

    /**
     * Inner so it can read the outer exoPlayer field, which getPlayerImpl assigns before this
     * callback is attached.
     */
    private inner class SessionCallback : MediaSessionCompat.Callback() {
        /**
         * Step in milliseconds for fast forward and rewind: at 25000, fast forward seeks to 35000
         * and rewind seeks to 15000.
         */
        private val SEEK_WINDOW_MILLIS = 10000

        override fun onPause() {
            exoPlayer.playWhenReady = false
        }

        override fun onPlay() {
            exoPlayer.playWhenReady = true
        }

        override fun onFastForward() {
            exoPlayer.seekTo(exoPlayer.currentPosition + SEEK_WINDOW_MILLIS)
        }

        override fun onRewind() {
            exoPlayer.seekTo(exoPlayer.currentPosition - SEEK_WINDOW_MILLIS)
        }
    }

    private fun initializeMediaSession() {
        mediaSession = MediaSessionCompat(context, TAG)
        // Enable callbacks from MediaButtons and TransportControls
        mediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        // Do not let MediaButtons restart the player when the app is not visible.
        mediaSession.setMediaButtonReceiver(null)
        // Set an initial PlaybackState with ACTION_PLAY, so media buttons can start the player.
        stateBuilder = PlaybackStateCompat.Builder().setActions(
                PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_FAST_FORWARD or
                        PlaybackStateCompat.ACTION_REWIND
        )
        mediaSession.setPlaybackState(stateBuilder.build())
        mediaSession.setCallback(SessionCallback())

        // Start the session
        mediaSession.setActive(true)
    }

    /**
     * Builds the player with default track selection, buffering and renderers. It has no media
     * until play prepares a source.
     */
    private fun initializePlayer() {

        val trackSelector = DefaultTrackSelector()
        val loadControl = DefaultLoadControl()
        val renderersFactory = DefaultRenderersFactory(this.context)

        val exoPlayerFactory = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector, loadControl)
        this.exoPlayer = exoPlayerFactory

    }

    override val currentPosition get() = exoPlayer.currentPosition

    /**
     * Runs in order: context first, since both builders read it, then the player, then the
     * session, so session commands always find a player.
     */
    override fun getPlayerImpl(context: Context) : ExoPlayer {
        this.context = context
        initializePlayer()
        initializeMediaSession()
        return exoPlayer
    }

    /**
     * Sends one event with value 1. The timecode tag is appended to the caller's own list, so that
     * list holds the extra entry afterwards.
     */
    override fun logEvent(eventName: String, tags: ArrayList<String>?) {
        Event().apply {
            name = eventName
            value = 1
            // The event is logged whenever tags is non-null, including an empty list. A null list
            // logs nothing.
            if (tags != null) {
                // add the timecode and the current player position
                tags.add("timecode:${exoPlayer.currentPosition}")
                this.tags = tags
                MammothEventsLogger.getInstance().logAcceleratedEvent(this)
            }
           }
    }

    /**
     * Seeks relative to the current position: at 12000 with byMillis 5000 the target is 7000.
     */
    override fun onMoveBackward(byMillis: Int) {
        exoPlayer.seekTo(exoPlayer.currentPosition - byMillis)
    }

    override fun onMoveForward(byMillis: Int) {
        exoPlayer.seekTo(exoPlayer.currentPosition + byMillis)
    }

    override fun pausePlayer() {
        exoPlayer.playWhenReady = false
    }

    /**
     * Builds an extractor-based source from the URL, using a user agent formed from the app name.
     */
    override fun play(url: String, startPosition: Long) {

        val userAgent = Util.getUserAgent(this.context, context.getString(R.string.app_name))
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        val mediaSource = ExtractorMediaSource.Factory(dataSourceFactory)
                .setExtractorsFactory(DefaultExtractorsFactory())
                .createMediaSource(Uri.parse(url))

        // The source is prepared before seeking, so the seek applies to the new media. Playback
        // then starts at startPosition, for example 0 for the beginning.
        exoPlayer.prepare(mediaSource)
        exoPlayer.seekTo(startPosition)
        exoPlayer.playWhenReady = true
    }

    /**
     * Stops the player, then releases it, then releases the session. Only another getPlayerImpl
     * call builds new ones.
     */
    override fun releasePlayer() {
        this.exoPlayer.stop()
        this.exoPlayer.release()
        this.mediaSession.release()
    }

    override fun resumePlayer() {
        this.exoPlayer.playWhenReady = true
    }

    override fun seekTo(currentPosition: Long) {
        exoPlayer.seekTo(currentPosition)
    }

    override fun setMediaSessionState(isActive: Boolean) {
        mediaSession.isActive = isActive
    }

    override fun stopPlayer() {
        this.exoPlayer.stop()
    }
}
