/*
 * Holds a story's current episode as mapped by Gson from JSON keys; because it is Serializable,
 * any non-null access value must be serializable too, or Java serialization fails.
 */
package com.evrerio.yarnapp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CurrentEpisode : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("number")
    @Expose
    var number: Int? = null

    @SerializedName("numberInSeason")
    @Expose
    val numberInSeason: Int? = null

    @SerializedName("season")
    @Expose
    val season: Int? = null

    @SerializedName("releaseDate")
    @Expose
    var releaseDate: String? = null

    /**
     * Starts at 0f, but Gson can still set it to null from an explicit JSON null.
     */
    @SerializedName("percentComplete")
    @Expose
    var percentComplete: Float? = 0f

    @SerializedName("customPaywallText")
    @Expose
    var customPaywallText: String? = null

    var access: Access? = null
}
