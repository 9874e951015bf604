/*
 * Declares the header name Content-Encryption as a package-level constant.
 */
package com.evrerio.yarnapp.network.optimized

const val CONTENT_ENCRYPTION: String = "Content-Encryption"
