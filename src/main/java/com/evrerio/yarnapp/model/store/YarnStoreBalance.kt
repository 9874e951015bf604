/*
 * Holds a store balance as an integer amount with its currency string.
 */
package com.evrerio.yarnapp.model.store

data class YarnStoreBalance(
    val balance: Int,
    val currency: String
)
