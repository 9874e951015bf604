/*
 * Gson-mapped options for the calm paywall with gems; allowanceAmount starts at 0 when the key is
 * absent.
 */
package com.evrerio.mammothsdk.models

import com.google.gson.annotations.SerializedName

class CalmPaywallWithGemOptions {
    @SerializedName(value = "sku")
     var sku: String? = null

    @SerializedName(value = "allowanceAmount")
     var allowanceAmount: Int = 0

    @SerializedName(value = "renewalPeriod")
     var renewalPeriod: String? = null


}
