/*
 * Groups store products; only the rewind offer is held, as a non-null field.
 */
package com.evrerio.yarnapp.model.store

data class Products(
    val rewind: Rewind
)
