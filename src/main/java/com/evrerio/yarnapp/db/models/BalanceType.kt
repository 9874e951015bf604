/*
 * Marks which balance a GemBalance row holds; Converters stores the constant name.
 */
package com.evrerio.yarnapp.db.models

enum class BalanceType(val type: String) {

    YARN_BALANCE("Yarn_BALANCE"),
    GOOGLE_BALANCE("GOOGLE_BALANCE"),
    NONE("NONE");
}
