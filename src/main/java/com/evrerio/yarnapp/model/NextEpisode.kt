/*
 * Holds one story entry with its current episode as an immutable value carrying ids, text, image
 * paths, counts and tags.
 */
package com.evrerio.yarnapp.model

import java.io.Serializable

/**
 * As a Serializable, an instance can go through Java object serialization, which succeeds only if
 * Theme and CurrentEpisode serialize too.
 */
data class NextEpisode(val id:Int,
                       val title:String,
                       val type:String,
                       val image:String,
                       val portraitImage:String,
                       val landscapeImage: String,
                       val description:String,
                       val viewCount:Long,
                       val renderType:String,
                       val theme: Theme,
                       val tags:List<String>,
                       val new:Boolean,
                       val totalEpisodes:Int,
                       val currentEpisode:CurrentEpisode,
                       val storyId: Int,
                       val episodeId:Int): Serializable
