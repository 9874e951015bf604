/*
 * Holds one video record from Gson parsing, with JSON keys such as cue_points and created_at
 * mapped onto camelCase properties.
 */
package com.evrerio.yarnapp.model.brightcove

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Source must also be Serializable, because Java serialization of this class also writes its
 * sources list.
 */
data class BrightCoveVideo(
    val id: String,
    val name: String,
    @SerializedName("cue_points")
    val cuePoints: List<Int>,
    @SerializedName("account_id")
    val accountId: String,
    val duration: Int,
    val thumbnail: String,
    val poster: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("published_at")
    val publishedAt: String,
    @SerializedName("sources")
    val sources: List<Source>
) : Serializable
