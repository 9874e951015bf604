/*
 * Holds one episode's values; only season and numberInSeason accept null.
 */
package com.evrerio.yarnapp.model

data class Episodes(val id: Int, val number: Int, val season : Int?, val numberInSeason : Int?,val description: String, val releaseDate : String, val percentComplete : Float)
