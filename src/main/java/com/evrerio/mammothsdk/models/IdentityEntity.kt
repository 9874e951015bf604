/*
 * Response body of the identify call, parsed by Gson into nested holders. Per-app data carries the
 * original local ID, and a Configs block holds remote settings such as the ad start day, paywall
 * choices, genre lists and subscription SKUs. Fields without SerializedName map by their Kotlin
 * names.
 */
package com.evrerio.mammothsdk.models

import com.google.gson.annotations.SerializedName

class IdentityEntity {
    var configs: Configs? = null
    var id: String? = null
    var apps: Apps? = null

    inner class Yarn {
        var originalLocalId: String? = null
    }

    inner class Apps {
        var yarn: Yarn? = null
    }

    inner class Configs {
        @SerializedName("adStartDay")
        var adStartDayEntity: Int = 0

        @SerializedName("subWallValidFrom")
        var subWallValidFromEntity: Int = 0

        @SerializedName("iapPaywallType")
        var iapPaywallType: String? = null

        @SerializedName("firstAppLaunchPaywall")
        var firstAppLaunchPaywall: String? = null

        /**
         * Kept as a raw string here rather than parsed into ComparisonPayWallVariables.
         */
        @SerializedName("comparisonPaywallVariables")
        var comparisonPaywallVariables: String? = null

        @SerializedName("useMiniCatalog")
        var useMiniCatalogEntity: Boolean = false

        @SerializedName("paywallVariant")
        var paywallVariant: String? = null

        @SerializedName("minimalPaywallProductSKU")
        var minimalPaywallProductSKUEntity: String? = null

        @SerializedName("calmWallWithGemsOptions")
        var calmPaywallWithGemOptions : CalmPaywallWithGemOptions? = null

        /**
         * Read from the capitalized key GenreSelectorOptions, unlike the other camel-case keys.
         */
        @SerializedName("GenreSelectorOptions")
        var genreEntity: ArrayList<GenreEntity>? = null

        @SerializedName("simpleGenrePicker")
        var simpleGenreEntity: ArrayList<SimpleGenreEntity>? = null

        @SerializedName("androidSubscriptionSkus")
        var subSkusEntity: List<String>? = null
    }
}
