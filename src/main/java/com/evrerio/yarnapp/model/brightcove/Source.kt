/*
 * Describes one playable source of a video; every field is nullable, so a JSON object missing any
 * key still parses.
 */
package com.evrerio.yarnapp.model.brightcove

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Source(
    @SerializedName("avg_bitrate")
    val avgBitrate: Int?,
    val codec: String?,
    val duration: Int?,
    val width: Int?,
    val src: String?,
    val size: Int?
) : Serializable
