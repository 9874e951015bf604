/*
 * Describes the rewind offer: its integer price, product name and store sku.
 */
package com.evrerio.yarnapp.model.store

data class Rewind(
    val price: Int,
    val product: String,
    val sku: String
)
