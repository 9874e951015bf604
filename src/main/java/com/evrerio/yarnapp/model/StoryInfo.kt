/*
 * Holds a read-only, detailed story record with image variants, view count, season totals and
 * episodes.
 */
package com.evrerio.yarnapp.model

/**
 * Generated equality compares all fourteen properties.
 */
data class StoryInfo(
    val id: Int,
    val title: String,
    val type: String,
    val image: String,
    val portraitImage: String,
    val landscapeImage: String,
    val renderType: String,
    val viewCount: Long,
    val totalSeasons: Int,
    val totalEpisodes: Int,
    val theme: Theme,
    val releaseDate: String,
    val tags: List<String>,
    val episodes: List<Episodes>
)
