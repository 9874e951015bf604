/*
 * Pairs a string id with an integer cuepoint; equality compares both.
 */
package com.evrerio.yarnapp.model

data class ExternalMediaPaywall(
    val id: String,
    val cuepoint: Int
)
