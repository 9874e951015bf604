/*
 * Two playback states as enum constants: playing and paused.
 */
package com.evrerio.yarnapp.ui.audio

enum class PLAYER_STATE {
    PLAYING,
    PAUSED,
}
