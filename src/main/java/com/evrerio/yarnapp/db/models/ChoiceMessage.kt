/*
 * Room entity for choice_message, holding at most one row per messageId through a unique index.
 */
package com.evrerio.yarnapp.db.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "choice_message",
    indices = [Index(value = ["messageId"], unique = true)]
)
/**
 * An itemId of 0 lets Room generate the key on insert.
 */
data class ChoiceMessage(

    @PrimaryKey(autoGenerate = true)
    var itemId: Long = 0,
    var storyId: Int = 0,
    var episodeId: Int = 0,
    var messageId: Int = 0,
    var messageSku: String = ""
)
