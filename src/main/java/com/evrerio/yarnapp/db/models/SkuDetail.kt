/*
 * Room entity for sku_detail, keyed by sku, holding the billing product fields and the product
 * JSON text.
 */
package com.evrerio.yarnapp.db.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "sku_detail", indices = [Index(value = ["sku"], unique = true)])
data class SkuDetail(

    @PrimaryKey
    val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?
)
