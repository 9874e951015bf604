/*
 * Reads, writes and clears choice_message rows for one story and episode pair. The read returns
 * LiveData that Room re-queries whenever the table changes.
 */
package com.evrerio.yarnapp.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.evrerio.yarnapp.db.models.ChoiceMessage

@Dao
interface ChoiceMessageDao {

    @Query("SELECT * from choice_message WHERE storyId = :storyId AND episodeId = :episodeId")
    fun getAllChoiceMessagesForStoryIdAndEpisodeId(storyId: Int, episodeId: Int): LiveData<List<ChoiceMessage>>?

    @Insert(onConflict = REPLACE)
    fun insert(choiceMessage: ChoiceMessage)

    /**
     * REPLACE also fires on the unique messageId index, so a repeated messageId deletes the old
     * row and inserts the new one with a fresh itemId.
     */
    @Insert(onConflict = REPLACE)
    fun insertAll(choiceMessageList: List<ChoiceMessage>?)

    /**
     * Removes only the pair's rows, leaving other episodes untouched.
     */
    @Query("DELETE FROM choice_message WHERE storyId = :storyId AND episodeId = :episodeId")
    fun deleteAllChoiceMessagesForStoryIdAndEpisodeId(storyId: Int, episodeId: Int)

}
