/*
 * Mutable group of Content items; every field is nullable and starts null.
 */
package com.evrerio.yarnapp.model

class Category {
    var content: List<Content>? = null
    var count: Int? = null
    var id: Int? = null
    var title: String? = null
    var type: String? = null
}
