/*
 * Wraps a list of Content items under one recommendations field.
 */
package com.evrerio.yarnapp.model

data class Recommendations(val recommendations: List<Content>)
