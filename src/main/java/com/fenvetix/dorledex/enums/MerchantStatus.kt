/*
 * Four merchant statuses, each paired with a numeric string code.
 */
package com.fenvetix.dorledex.enums

enum class MerchantStatus(var statusCode: String) {

    NONE("0"),

    PROCESSING("1"),

    COMPLETED("2"),

    FAILURE("3");

    companion object

}
