/*
 * Gson-mapped simple genre picker entry linking a genre to a story ID and an episode ID, all kept
 * as strings.
 */
package com.evrerio.mammothsdk.models

import com.google.gson.annotations.SerializedName

class SimpleGenreEntity {
    @SerializedName(value = "storyId")
     var storyId: String? = null

    @SerializedName(value = "genre")
     var genre: String? = null

    @SerializedName(value = "episodeId")
     var episodeId: String? = null

}
