package com.evrerio.yarnapp.db.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row per balanceType; the default NONE also takes a single slot.
 */
@Entity(tableName = "gem_balance", indices = [Index(value = ["balanceType"], unique = true)])
data class GemBalance(

    @PrimaryKey(autoGenerate = true)
    var itemId: Long = 0,
    var balance: Int = 0,
    var currency: String = "",
    var balanceType: BalanceType = BalanceType.NONE
)
