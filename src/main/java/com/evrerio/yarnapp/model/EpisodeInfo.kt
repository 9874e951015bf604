/*
 * Immutable grouping of an episode's messages, characters, access, paywall text, products and
 * media paywall, all non-null.
 */
package com.evrerio.yarnapp.model

import com.evrerio.yarnapp.model.store.Products

data class EpisodeInfo(
    val messages:List<Messages>,
    val characters:List<Characters>,
    val currentMessageIndex:Int,
    val access: Access,
    val externalPlaylistId:Long,
    val customPaywallText:String,
    val products:Products,
    val externalMediaPaywall:ExternalMediaPaywall
)
