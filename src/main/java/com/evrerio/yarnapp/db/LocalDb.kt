/*
 * Declares the Room database over four entity tables and hands out one shared instance per
 * process. Converters handles the enum and list columns. Callers get the database through
 * getInstance and then reach each table through its DAO accessor. The schema is version 1 and is
 * not exported, and a version change with no migration drops and rebuilds every table, losing
 * stored rows.
 */
package com.evrerio.yarnapp.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evrerio.yarnapp.db.dao.ChoiceMessageDao
import com.evrerio.yarnapp.db.dao.GemBalanceDao
import com.evrerio.yarnapp.db.dao.SkuDetailDao
import com.evrerio.yarnapp.db.dao.StoredMessagesDao
import com.evrerio.yarnapp.db.models.ChoiceMessage
import com.evrerio.yarnapp.db.models.GemBalance
import com.evrerio.yarnapp.db.models.SkuDetail
import com.evrerio.yarnapp.db.models.StoredMessages

@Database(
    entities = [GemBalance::class, SkuDetail::class, ChoiceMessage::class, StoredMessages::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class LocalDb : RoomDatabase() {

    abstract fun gemBalanceDao(): GemBalanceDao
    abstract fun skuDetailDao(): SkuDetailDao
    abstract fun choiceMessageDao(): ChoiceMessageDao
    abstract fun storedMessagesDao(): StoredMessagesDao

    companion object {

        /**
         * Volatile makes a write by one thread visible to threads that read it on the fast path
         * without the lock.
         */
        @Volatile
        private var INSTANCE: LocalDb? = null

        fun getInstance(context: Context): LocalDb {
            // Fast path: once the database is built, later calls return it without taking the
            // lock.
            val current = INSTANCE
            if (current != null) {
                return current
            }

            synchronized(this) {
                // INSTANCE is checked again under the lock, so two threads that both saw null
                // build only one database.
                var instance = INSTANCE

                if (instance == null) {
                    // The application context is used so the shared database never holds on to an
                    // Activity; the file is named yarn_db.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        LocalDb::class.java,
                        "yarn_db"
                    ).fallbackToDestructiveMigration().build()

                    INSTANCE = instance
                }

                return instance
            }
        }
    }
}
