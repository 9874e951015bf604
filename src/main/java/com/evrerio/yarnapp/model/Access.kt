/*
 * Serializable access result with unlock methods, permissions and an encryption flag.
 */
package com.evrerio.yarnapp.model

import java.io.Serializable

data class Access (
    val permitted: Boolean,
    val unlockMethods: Array<String>,
    val permissions: Array<String>,
    val needsEncryption: Boolean
) : Serializable
