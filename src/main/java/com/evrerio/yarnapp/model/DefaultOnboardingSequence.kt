/*
 * Pairs the stories integer list with a single Story.
 */
package com.evrerio.yarnapp.model

data class DefaultOnboardingSequence(
    val stories:List<Int>,
    val story:Story
)
