/*
 * A single tracked event that Gson turns into JSON and back; the upload worker receives events as
 * JSON strings and rebuilds each one with deserializeFromJson before batching.
 */
package com.evrerio.mammothsdk.events

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Event : Serializable{
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("tags")
    @Expose
    var tags: ArrayList<String>? = null

    @SerializedName("eventVersion")
    @Expose
    var eventVersion: String = "1.0"

    /**
     * Defaults to 1, so a plain occurrence counts once.
     */
    @SerializedName("value")
    @Expose
    var value: Int = 1

    /**
     * Defaults to the creation moment in epoch milliseconds, so an event records when it was made
     * unless overwritten.
     */
    @SerializedName("time")
    @Expose
    var time: Long? = System.currentTimeMillis()

    override fun toString(): String {
        return "Event{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", time=" + time +
                ", tags=" + tags +
                ", eventVersion=" + eventVersion +
                '}'
    }

    companion object {
        fun serializeToJson(event: Event): String {
            return Gson().toJson(event)
        }

        fun deserializeFromJson(jsonString: String): Event {
            return Gson().fromJson(jsonString, Event::class.java)
        }
    }
}
