/*
 * Gson maps one genre option's JSON here: each key fills the same-named nullable property, which
 * stays null when the key is absent.
 */
package com.evrerio.yarnapp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenreSelectorOption {

    @SerializedName("genre")
    @Expose
    var genre: String? = null

    @SerializedName("media")
    @Expose
    var media: String? = null

    @SerializedName("story")
    @Expose
    var story: Story? = null

    @SerializedName("stories")
    @Expose
    var stories: List<Int>? = null

}
