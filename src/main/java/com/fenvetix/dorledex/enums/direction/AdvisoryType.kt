/*
 * Advisory slots, each holding only a page string and a group string.
 */
package com.fenvetix.dorledex.enums.direction

enum class AdvisoryType(var page: String, var group: String) {

    MAIN_OPEN_CARD("pgh", "pgh000006"),

    MAIN_CARD_STRATEGY("pgh", "pgh000007"),

    MAIN_EVENTS("pgh", "pgh000008"),

    FIND_MESSAGE_EXPRESS("pgf", "pgf000005");

    companion object {

        /**
         * Looks up by constant name, not by page or group. valueOf throws for an unknown name such
         * as "pgh", and the catch turns that into null.
         */
        fun fromKey(key: String): AdvisoryType? {
            var obj: AdvisoryType? = null
            try {
                obj = valueOf(key)
            } catch (e: Exception) {
                // unknown keys map to null
            }
            return obj
        }
    }
}
