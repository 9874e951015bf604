/*
 * Gson-mapped genre entry. The JSON key "stories" fills storySequence, while media maps by its own
 * name.
 */
package com.evrerio.mammothsdk.models

import com.google.gson.annotations.SerializedName

class GenreEntity {
    @SerializedName(value = "genre")
     var genre: String? = null

    var media: String? = null

    @SerializedName(value = "stories")
    var storySequence: ArrayList<Int>? = null

}
