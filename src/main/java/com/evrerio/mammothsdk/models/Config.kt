/*
 * Serializable holder for a waterfall order list, with an integer id starting at 0.
 */
package com.evrerio.mammothsdk.models

import java.io.Serializable

class Config(waterfallOrder: List<String>) : Serializable {
    private var id = 0
    private var waterfallOrder: List<String> = waterfallOrder
}
