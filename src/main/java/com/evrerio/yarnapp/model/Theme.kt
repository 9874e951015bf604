/*
 * Holds a named set of colour and status bar style settings, each stored as a plain string.
 */
package com.evrerio.yarnapp.model

import java.io.Serializable

/**
 * Serializable lets a theme go through Java object serialization, since every field is a String.
 */
data class Theme(
    val name: String,
    val statusBarStyle: String,
    val homeButtonNormalColor: String,
    val homeButtonHighlightedColor: String,
    val signupButtonColor: String,
    val navTitleColor: String,
    val navSubtitleColor: String,
    val systemMessageColor: String,
    val backgroundColor: String,
    val loadingIndicatorColor: String,
    val characterNameColor: String
) : Serializable
