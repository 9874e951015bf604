/*
 * Declares the view and presenter roles for the audio screen. The presenter covers playback
 * control, analytics logging and access to the underlying player.
 */
package com.evrerio.yarnapp.ui.audio

interface VideoViewContract {
    interface View {

    }
    interface Presenter {
        fun play(url: String, startPosition: Long)

        fun pause()

        fun stop()

        fun resumePlayer()

        fun seekTo(currPosition: Long)

        fun getCurrentPosition() : Long

        fun deactivate()

        /**
         * Each log method defaults tags to a new empty list. A call without arguments still sends
         * an event carrying only the timecode, while passing null sends nothing.
         */
        fun logEpisodeOpened(tags: ArrayList<String>? = arrayListOf<String>())

        fun logEpisodeCompleted(tags: ArrayList<String>? = arrayListOf<String>())

        fun logAudioPlayed(tags: ArrayList<String>? = arrayListOf<String>())

        fun logAudioPaused(tags: ArrayList<String>? = arrayListOf<String>())

        fun logAudioStopped(tags: ArrayList<String>? = arrayListOf<String>())

        fun movePlayerBackward(byMillis: Int)

        fun movePlayerForward(byMillis: Int)

        fun releasePlayer()

        fun setMediaSessionState(isActive: Boolean)

        fun getPlayer() : com.evrerio.yarnapp.ui.audio.MediaPlayer
    }
}
