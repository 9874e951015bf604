/*
 * Holds one content item decoded by Gson, whose @SerializedName keys map JSON fields to
 * properties, and lets it travel between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel form a pair that must stay in lockstep: each handles the same
 * fields in the same order, and CREATOR calls the constructor when Android rebuilds the object.
 * Fields left out of that pair, such as description, theme and currentEpisode, come back at their
 * defaults after a parcel round trip.
 */
package com.evrerio.yarnapp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Content() : Parcelable {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("description")
    @Expose
    val description: String? = null

    @SerializedName("subHeading")
    @Expose
    val subHeading: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("renderType")
    @Expose
    var renderType: String? = null

    @SerializedName("tags")
    @Expose
    var tags: List<String>? = null

    @SerializedName("new")
    @Expose
    var new: Boolean = false

    @SerializedName("read")
    @Expose
    var read: Boolean = false

    @SerializedName("theme")
    @Expose
    var theme: Theme? = null

    @SerializedName("totalSeasons")
    @Expose
    val totalSeasons: Int = 0

    @SerializedName("totalEpisodes")
    @Expose
    var totalEpisodes: Int = 0

    @SerializedName("currentEpisodeIndex")
    @Expose
    var currentEpisodeIndex: Int? = null

    @SerializedName("currentEpisode")
    @Expose
    var currentEpisode: CurrentEpisode? = null

    @SerializedName("portraitImage")
    @Expose
    var portraitImage: String? = null

    @SerializedName("landscapeImage")
    @Expose
    var landscapeImage: String? = null

    @SerializedName("viewCount")
    @Expose
    var viewCount: Long = 0

    var customPaywallText: String? = null

    var recommendationText: String? = null

    override fun toString(): String {
        return "Content(id=$id, title=$title, description=$description, subHeading=$subHeading, image=$image, type=$type, renderType=$renderType, tags=$tags, new=$new, read=$read, theme=$theme, totalSeasons=$totalSeasons, totalEpisodes=$totalEpisodes, currentEpisodeIndex=$currentEpisodeIndex, currentEpisode=$currentEpisode, portraitImage=$portraitImage, landscapeImage='$landscapeImage', viewCount=$viewCount, customPaywallText=$customPaywallText, recommendationText=$recommendationText)"
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side only shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString()
        image = parcel.readString()
        type = parcel.readString()
        renderType = parcel.readString()
        // Returns null when a null list was written, so tags stays nullable across the round trip.
        tags = parcel.createStringArrayList()
        // Booleans travel as one byte: 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        new = parcel.readByte() != 0.toByte()
        read = parcel.readByte() != 0.toByte()
        totalEpisodes = parcel.readInt()
        // readValue understands the type tag that writeValue wrote, so a null index comes back as
        // null, and as? Int gives null for any non-Int value.
        currentEpisodeIndex = parcel.readValue(Int::class.java.classLoader) as? Int
        portraitImage = parcel.readString()
        landscapeImage = parcel.readString()
        viewCount = parcel.readLong()
        customPaywallText = parcel.readString()
        recommendationText = parcel.readString()
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(type)
        parcel.writeString(renderType)
        parcel.writeStringList(tags)
        parcel.writeByte(if (new) 1 else 0)
        parcel.writeByte(if (read) 1 else 0)
        parcel.writeInt(totalEpisodes)
        parcel.writeValue(currentEpisodeIndex)
        parcel.writeString(portraitImage)
        parcel.writeString(landscapeImage)
        parcel.writeLong(viewCount)
        parcel.writeString(customPaywallText)
        parcel.writeString(recommendationText)
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild Content from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

}
