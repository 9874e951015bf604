/*
 * Reads and writes gem_balance rows, which hold at most one row per BalanceType. Each balance type
 * can be read as LiveData for observers or synchronously for callers that are off the main thread.
 */
package com.evrerio.yarnapp.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.evrerio.yarnapp.db.models.GemBalance

@Dao
interface GemBalanceDao {

    /**
     * The literal matches because Converters stores the constant name, for example YARN_BALANCE,
     * and not the type property.
     */
    @Query("SELECT * FROM gem_balance WHERE balanceType = 'YARN_BALANCE' LIMIT 1")
    fun getYarnStoreGemBalance(): LiveData<GemBalance>

    /**
     * Runs on the calling thread and returns null when no row of that type exists yet.
     */
    @Query("SELECT * FROM gem_balance WHERE balanceType = 'YARN_BALANCE' LIMIT 1")
    fun getYarnStoreGemBalanceSync(): GemBalance?

    @Query("SELECT * FROM gem_balance WHERE balanceType = 'GOOGLE_BALANCE' LIMIT 1")
    fun getGoogleGemBalance(): LiveData<GemBalance>

    /**
     * Same shape as the Yarn query, for the GOOGLE_BALANCE row.
     */
    @Query("SELECT * FROM gem_balance WHERE balanceType = 'GOOGLE_BALANCE' LIMIT 1")
    fun getGoogleGemBalanceSync(): GemBalance?

    @Query("SELECT * from gem_balance")
    fun getAllGemBalance(): LiveData<List<GemBalance>?>

    /**
     * REPLACE on the unique balanceType index swaps out any existing row of the same type.
     */
    @Insert(onConflict = REPLACE)
    fun insert(gemBalance: GemBalance)

    @Insert(onConflict = REPLACE)
    fun insertAll(gemBalanceList: List<GemBalance>?)

    @Query("DELETE FROM gem_balance")
    fun deleteAllGemBalances()

    @Update
    fun updateGemBalanceDirectly(vararg gemBalance: GemBalance)

}
