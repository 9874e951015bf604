/*
 * Holds a search term with its count, limit and offset paging numbers.
 */
package com.evrerio.yarnapp.model

data class Search_(val count: Int,
                   val limit: Int,
                   val offset: Int,
                   val searchTerm: String)
