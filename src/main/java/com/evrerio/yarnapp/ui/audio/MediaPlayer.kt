/*
 * Defines one contract for audio playback. Callers start a URL at a given offset, control and seek
 * it by absolute position or relative milliseconds, reach the underlying ExoPlayer, and log tagged
 * events.
 */
package com.evrerio.yarnapp.ui.audio

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

interface MediaPlayer {

    val currentPosition: Long

    fun pausePlayer()

    fun resumePlayer()

    fun stopPlayer()

    fun releasePlayer()

    fun onMoveForward(byMillis: Int)

    fun onMoveBackward(byMillis: Int)

    fun seekTo(currentPosition: Long)

    fun play(url: String, startPosition: Long)

    fun setMediaSessionState(isActive: Boolean)

    fun getPlayerImpl(context: Context): ExoPlayer

    fun logEvent(eventName: String, tags: ArrayList<String>?)

}
