/*
 * Directed slots with a page, a group and an integer index. The companion resolves an index back
 * to its constant.
 */
package com.fenvetix.dorledex.enums.direction

enum class DirectedType(var page: String, var group: String, var index: Int) {

    MAIN_INDEX("pgh", "pgh000001", 0),

    MAIN_HD("pgh", "pgh000004", 1),

    SFK_SY("pgp", "pgp000002", 100),

    SFK_CX("pgp", "pgp000003", 101),

    SFK_SQJJ("pgp", "pgp000004", 102),

    SFK_SHBL("pgp", "pgp000005", 103),

    FX_JF("pgf", "pgf000002", 200),

    FX_MB("pgf", "pgf000004", 201),

    ALL_SY("all", "all000002", 300),

    ALL_MB("all", "all000003", 301),

    ALL_LIFE("all", "all000004", 302),

    ALL_SQJJ("all", "all000005", 303);


    companion object {

        /**
         * Scans in declaration order and returns the first constant whose index matches, or null
         * if none does. For example, 102 gives SFK_SQJJ and 5 gives null. Since every index is
         * distinct, the scan order never changes the result.
         */
        fun fromIndex(index: Int): DirectedType? {
            val values = values()
            val length = values.size
            var i = 0
            while (i < length) {
                val directedType = values[i]
                if (directedType.index == index) {
                    return directedType
                }
                i++
            }
            return null
        }

    }
}
