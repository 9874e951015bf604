/*
 * Reads, saves and removes stored_messages rows for a story and episode pair. The read gives
 * LiveData that refreshes when the table changes.
 */
package com.evrerio.yarnapp.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.evrerio.yarnapp.db.models.StoredMessages

@Dao
interface StoredMessagesDao {

    /**
     * LIMIT 1 yields a single row even if several match the pair.
     */
    @Query("SELECT * from stored_messages WHERE storyId = :storyId AND episodeId = :episodeId LIMIT 1")
    fun getStoredMessagesForStoryIdAndEpisodeId(storyId: Int, episodeId: Int): LiveData<StoredMessages>?

    @Insert(onConflict = REPLACE)
    fun insert(storedMessages: StoredMessages)

    @Delete
    fun delete(storedMessages: StoredMessages)

    /**
     * Deletes every row for the pair, not just one.
     */
    @Query("DELETE from stored_messages WHERE storyId = :storyId AND episodeId = :episodeId")
    fun deleteAllStoredMessagesForStoryIdAndEpisodeId(storyId: Int, episodeId: Int)


}
