/*
 * Data class holding a single isSubscribed flag.
 */
package com.evrerio.yarnapp.db.models

data class SubscriptionStatus(
    var isSubscribed: Boolean
)
