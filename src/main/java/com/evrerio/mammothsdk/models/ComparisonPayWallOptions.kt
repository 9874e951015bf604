/*
 * Immutable description of one comparison paywall choice: SKU, allowance and trial flag.
 */
package com.evrerio.mammothsdk.models

data class ComparisonPayWallOptions(
    val allowanceAmount:Int,
    val sku:String,
    val trial:Boolean
)
