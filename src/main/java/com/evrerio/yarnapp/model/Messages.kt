/*
 * Holds one chat message record: sender details, display colors, media references, a typing flag,
 * purchase details and the ids of the messages that may follow it. equals and hashCode are
 * overridden so that two records whose nextMessages arrays hold the same ids count as equal and
 * hash alike, which the generated data-class versions do not do for an Array field. avatarInitial
 * and avatarFinal are the only mutable fields, so changing them while a record sits in a
 * hash-based set or map changes its hash.
 */
package com.evrerio.yarnapp.model

/**
 * Because equals and hashCode are written by hand, a new constructor property must be added to
 * both, or records that differ only in it will compare equal.
 */
data class Messages (
    val id : Int,
    val personId: Int,
    val body: String,
    val name: String,
    val lastName: String,
    val avatar: String,
    val nameColor: String,
    val bubbleColor: String,
    val textColor: String,
    val alignment: String,
    val video: String,
    val videoSmall: String,
    val videoId: String,
    val image: String,
    val obscuredImage: String,
    val fullscreen: Boolean,
    val portrait: Boolean,
    val typing : Boolean,
    val messageType: String,
    var avatarInitial: Boolean,
    var avatarFinal: Boolean,
    val nextMessages: Array<Int>,
    val price: Int,
    val product: String,
    val sku: String
) {
    // nextMessages is compared by content, not by array identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // For a null argument, other?.javaClass is null, so null returns false here before the
        // cast below.
        if (javaClass != other?.javaClass) return false

        // After the class check this cast cannot fail, and other is smart-cast to Messages for the
        // remaining comparisons.
        other as Messages

        if (id != other.id) return false
        if (personId != other.personId) return false
        if (body != other.body) return false
        if (name != other.name) return false
        if (lastName != other.lastName) return false
        if (avatar != other.avatar) return false
        if (nameColor != other.nameColor) return false
        if (bubbleColor != other.bubbleColor) return false
        if (textColor != other.textColor) return false
        if (alignment != other.alignment) return false
        if (video != other.video) return false
        if (videoSmall != other.videoSmall) return false
        if (videoId != other.videoId) return false
        if (image != other.image) return false
        if (obscuredImage != other.obscuredImage) return false
        if (fullscreen != other.fullscreen) return false
        if (portrait != other.portrait) return false
        if (typing != other.typing) return false
        if (messageType != other.messageType) return false
        if (avatarInitial != other.avatarInitial) return false
        if (avatarFinal != other.avatarFinal) return false
        // contentEquals compares element by element in order, so [3, 4] equals a separate array
        // [3, 4] but not [4, 3].
        if (!nextMessages.contentEquals(other.nextMessages)) return false
        if (price != other.price) return false
        if (product != other.product) return false
        if (sku != other.sku) return false

        return true
    }

    /**
     * Folds every field in the same order as equals, using result = 31 * result + fieldHash, and
     * Int overflow simply wraps. For example, id 1 and personId 2 give 31 * 1 + 2 = 33 before body
     * is mixed in.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + personId
        result = 31 * result + body.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + nameColor.hashCode()
        result = 31 * result + bubbleColor.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + video.hashCode()
        result = 31 * result + videoSmall.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + obscuredImage.hashCode()
        result = 31 * result + fullscreen.hashCode()
        result = 31 * result + portrait.hashCode()
        result = 31 * result + typing.hashCode()
        result = 31 * result + messageType.hashCode()
        result = 31 * result + avatarInitial.hashCode()
        result = 31 * result + avatarFinal.hashCode()
        // contentHashCode matches contentEquals, so arrays with equal contents give equal hashes.
        result = 31 * result + nextMessages.contentHashCode()
        result = 31 * result + price
        result = 31 * result + product.hashCode()
        result = 31 * result + sku.hashCode()
        return result
    }
}
