/*
 * Two account types, each paired with a fixed string key.
 */
package com.fenvetix.dorledex.enums

enum class AccountType(var key: String) {
    PRIVATE("2"),
    PUBLIC("1");

    companion object {
    }
}
