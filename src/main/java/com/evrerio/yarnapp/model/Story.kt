/*
 * Holds a read-only story summary with its theme, tags, episode total and current episode.
 */
package com.evrerio.yarnapp.model

data class Story(
    val id: Int,
    val title: String,
    val type: String,
    val image: String,
    val theme: Theme,
    val tags: List<String>,
    val totalEpisodes: Int,
    val currentEpisode: CurrentEpisode,
    val storyId: Int,
    val episodeId: Int
)
