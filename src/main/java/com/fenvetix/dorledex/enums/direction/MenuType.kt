/*
 * Menu slots with a page, a group and an index. Indexes 0–12 run from MENU_MY_SIGN to MENU_MY_MORE
 * in declaration order. The other entries sit at 100, 101, 200, 300–303 and 400, and all indexes
 * are distinct.
 */
package com.fenvetix.dorledex.enums.direction

enum class MenuType(var page: String, var group: String, var index: Int) {
    MENU_MAIN_SMALL("pgh", "pgh000002", 400),

    MENU_ACTION_SERVICE("pgm", "pgm000001", 100),

    MENU_ACTION_MESSAGE("pgm", "pgm000002", 101),

    MENU_MY_SIGN("pgm", "pgm000003", 0),
    MENU_MY_DRAW("pgm", "pgm000004", 1),
    MENU_MY_STANDBY("pgm", "pgm000005", 2),
    MENU_MY_EVENTS("pgm", "pgm000006", 3),
    MENU_MY_INTEGRAL("pgm", "pgm000007", 4),
    /**
     * Unlike its neighbours, this entry has no page or group text, but its index 5 keeps the 0–12
     * run unbroken.
     */
    MENU_MY_CARD_VOLUME("", "", 5),
    MENU_MY_EXT1("pgm", "pgm000008", 6),
    MENU_MY_EXT2("pgm", "pgm000009", 7),
    MENU_MY_EXT3("pgm", "pgm000010", 8),
    MENU_MY_MERCHANT("pgm", "pgm000011", 9),
    MENU_MY_T_RECORD("pgm", "pgm000012", 10),
    MENU_MY_WALLET("pgm", "pgm000013", 11),
    MENU_MY_MORE("pgm", "pgm000014", 12),

    MENU_AMOUNT_DISCOUNT("amount", "amount000001", 200),

    MENU_SAFE_PRIVACY_MANAGE("safe", "safe000001", 300),
    MENU_SAFE_PRIVACY_PROTOCOL("safe", "safe000002", 301),
    MENU_SAFE_PERMISSION("safe", "safe000003", 302),
    MENU_SAFE_LOGOUT("safe", "safe000004", 303);

    /**
     * Empty, so unlike DirectedType there is no index lookup for menus here.
     */
    companion object {

    }
}
