/*
 * Holds the two comparison paywall options together as one value.
 */
package com.evrerio.mammothsdk.models

data class ComparisonPayWallVariables(
    val option1:ComparisonPayWallOptions,
    val option2:ComparisonPayWallOptions
)
