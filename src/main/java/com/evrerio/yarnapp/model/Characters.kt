/*
 * Immutable character record with names, avatar, color strings and alignment, none nullable.
 */
package com.evrerio.yarnapp.model

data class Characters (
    val id: Int,
    val name: String,
    val lastName: String,
    val avatar: String,
    val nameColor: String,
    val bubbleColor: String,
    val textColor: String,
    val alignment: String
)
