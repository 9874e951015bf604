/*
 * Holds a page of Content with its paging numbers, each bound to a JSON key through Gson
 * annotations.
 */
package com.evrerio.yarnapp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Stories {
    /**
     * Every field is nullable and starts as null, so a key missing from the JSON leaves its field
     * null.
     */
    @SerializedName("content")
    @Expose
    var content: List<Content>? = null
    @SerializedName("count")
    @Expose
    var count: Int? = null
    @SerializedName("currentPage")
    @Expose
    var currentPage: Int? = null
    @SerializedName("limit")
    @Expose
    var limit: Int? = null
    @SerializedName("offset")
    @Expose
    var offset: Int? = null
    @SerializedName("runtime")
    @Expose
    var runtime: Double? = null

}
