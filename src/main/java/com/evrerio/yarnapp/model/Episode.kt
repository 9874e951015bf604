/*
 * Maps one episode entry from JSON through Gson; every property is nullable, so a key missing from
 * the response leaves it null rather than a default.
 */
package com.evrerio.yarnapp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Episode {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("number")
    @Expose
    var number: Int? = null

    @SerializedName("read")
    @Expose
    var read: Boolean? = null

    /**
     * Double here, while CurrentEpisode maps the same key to Float.
     */
    @SerializedName("percentComplete")
    @Expose
    var percentComplete: Double? = null

    @SerializedName("releaseDate")
    @Expose
    var releaseDate: String? = null

    override fun toString(): String {
        return "Episode(id=$id, description=$description, number=$number, read=$read, percentComplete=$percentComplete, releaseDate=$releaseDate)"
    }

}
