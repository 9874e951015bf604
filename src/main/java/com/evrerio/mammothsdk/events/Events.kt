/*
 * Wrapper whose single events list serializes as the JSON object {"events": [...]} for the track
 * endpoint.
 */
package com.evrerio.mammothsdk.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Events(events: List<Event>) : Serializable {
    @SerializedName("events")
    @Expose
    var events: List<Event>? = null

    init {
        this.events = events
    }
}
