/*
 * Three privacy scopes, each paired with an uppercase string value.
 */
package com.fenvetix.dorledex.enums

enum class PrivacyType(var value: String) {
    SCAN_PAY("SCANPAY"),
    MERCHANT("MERCHANT"),
    LOGIN("LOGIN");
}
