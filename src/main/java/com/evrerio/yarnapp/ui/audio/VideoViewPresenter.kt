/*
 * Presenter that hands playback, seek, session and logging calls to its own MediaPlayerImpl,
 * adding only the fixed event names. Call getPlayerImpl with a Context on the player returned by
 * getPlayer before using the other methods here.
 */
package com.evrerio.yarnapp.ui.audio

import java.lang.ref.WeakReference

class VideoViewPresenter(videoViewView: VideoViewContract.View) : VideoViewContract.Presenter {

    /**
     * Held weakly, so the presenter does not keep the view from being garbage collected.
     */
    private val view: WeakReference<VideoViewContract.View> = WeakReference(videoViewView)
    /**
     * Created with the presenter and owned by it. releasePlayer frees its player and session.
     */
    private val mediaPlayer: MediaPlayerImpl = MediaPlayerImpl()

    override fun deactivate() {
    }

    /**
     * Position in milliseconds, read straight from ExoPlayer.
     */
    override fun getCurrentPosition() = mediaPlayer.currentPosition

    override fun logAudioPaused(tags: ArrayList<String>?) {
        // Event names are fixed strings. Nothing is sent when tags is null.
        mediaPlayer.logEvent("content.audio.paused", tags)
    }

    override fun logAudioPlayed(tags: ArrayList<String>?) {
        mediaPlayer.logEvent("content.audio.played", tags)

    }

    override fun logAudioStopped(tags: ArrayList<String>?) {
        mediaPlayer.logEvent("content.audio.stopped", tags)
    }

    override fun logEpisodeCompleted(tags: ArrayList<String>?) {
        mediaPlayer.logEvent("episode.completed", tags)
    }

    override fun logEpisodeOpened(tags: ArrayList<String>?) {
        mediaPlayer.logEvent("episode.opened", tags)
    }

    override fun movePlayerBackward(byMillis: Int) {
        mediaPlayer.onMoveBackward(byMillis)
    }

    override fun movePlayerForward(byMillis: Int) {
        mediaPlayer.onMoveForward(byMillis)
    }

    override fun pause() {
        mediaPlayer.pausePlayer()
    }

    override fun play(url: String, startPosition: Long) {
        mediaPlayer.play(url, startPosition)
    }

    override fun releasePlayer() {
        mediaPlayer.releasePlayer()
    }

    override fun resumePlayer() {
        mediaPlayer.resumePlayer()
    }

    override fun seekTo(currPosition: Long) {
        mediaPlayer.seekTo(currPosition)
    }

    override fun setMediaSessionState(isActive: Boolean) {
        mediaPlayer.setMediaSessionState(isActive)
    }

    override fun stop() {
        mediaPlayer.stopPlayer()
    }

    /**
     * Returns the same instance on every call, so any setup done through it is what the other
     * methods use.
     */
    override fun getPlayer() = mediaPlayer
}
