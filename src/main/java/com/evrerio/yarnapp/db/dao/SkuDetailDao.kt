/*
 * Caches billing product details in sku_detail. Observers watch in-app and subscription products
 * through separate LiveData queries. insertOrUpdate turns a billing SkuDetails into a SkuDetail
 * row and keeps the product JSON alongside it.
 */
package com.evrerio.yarnapp.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.android.billingclient.api.SkuDetails
import com.evrerio.yarnapp.db.models.SkuDetail

@Dao
interface SkuDetailDao {

    /**
     * The literals 'inapp' and 'subs' are compared against the type copied from SkuDetails.type.
     */
    @Query("SELECT * FROM sku_detail WHERE type = 'inapp'")
    fun getInappSkuDetails(): LiveData<List<SkuDetail>>

    /**
     * Returns null when the sku is not cached.
     */
    @Query("SELECT * FROM sku_detail WHERE sku = :sku")
    fun getById(sku: String): SkuDetail?

    @Query("SELECT * FROM sku_detail WHERE type = 'subs'")
    fun getSubscriptionSkuDetails(): LiveData<List<SkuDetail>>

    @Insert(onConflict = REPLACE)
    fun insert(skuDetail: SkuDetail)

    @Query("DELETE FROM sku_detail")
    fun deleteAllSkuDetail()

    /**
     * Runs as one transaction and returns the SkuDetails it was given, unchanged.
     */
    @Transaction
    fun insertOrUpdate(skuDetails: SkuDetails): SkuDetails {
        // drop the toString() prefix in front of the JSON
        val originalJson = skuDetails.toString().substring(12)
        // REPLACE on the sku primary key overwrites an earlier row for the same product, which is
        // what makes this an update as well as an insert.
        insert(
            SkuDetail(
                skuDetails.sku,
                skuDetails.type,
                skuDetails.price,
                skuDetails.title,
                skuDetails.description,
                originalJson
            )
        )
        return skuDetails
    }
}
