/*
 * Pairs the paging details of a search with the Content items it returned.
 */
package com.evrerio.yarnapp.model

data class Search(val search: Search_,
                  val content: List<Content>)
