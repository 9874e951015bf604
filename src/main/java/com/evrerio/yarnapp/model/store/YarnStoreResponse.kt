/*
 * Holds a store order result; fee is a Float while all ids are integers.
 */
package com.evrerio.yarnapp.model.store

data class YarnStoreResponse(
    val fee: Float,
    val id: Int,
    val method: String,
    val orderId: Int,
    val status: String
)
