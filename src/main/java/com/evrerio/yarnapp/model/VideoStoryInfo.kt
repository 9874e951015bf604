/*
 * Carries an episode's id, index and number together, all held as strings.
 */
package com.evrerio.yarnapp.model

data class VideoStoryInfo(
    val episodeId: String,
    val episodeIndex: String,
    val episodeNumber: String
)
