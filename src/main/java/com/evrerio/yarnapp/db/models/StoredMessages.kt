/*
 * Room entity storing message id lists for one story episode.
 */
package com.evrerio.yarnapp.db.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Represents a row in the stored_messages table
 */
@Entity(
    tableName = "stored_messages",
    indices = [Index(value = ["storyId", "episodeId"], unique = true)]
)
/**
 * The unique index on storyId and episodeId allows one row per pair; itemId is generated when left
 * at 0.
 */
data class StoredMessages(
    @PrimaryKey(autoGenerate = true)
    var itemId: Long = 0,
    var storyId: Int = 0,
    var episodeId: Int = 0,
    var messageIdList: List<Int>? = listOf(),
    var messageIdListUpToLastDecisionPoint: List<Int>? = listOf(),
)
