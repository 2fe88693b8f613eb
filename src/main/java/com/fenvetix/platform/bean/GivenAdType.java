package com.fenvetix.platform.bean;

/**
 * The given-ad slots of the old screens: the grids (home, collection, cards, card application,
 * integral) and the two-picture rows (home and integral activities). Each reads its own key of the
 * given-ad data; a grid with big icons uses the big item layout.
 */
public enum GivenAdType {
    INDEX(true), COLLECT(true), INTEGRAL(false), CARD(false), APPLY_CARD(false), CARD_MORE(false),
    HOME_HD(false), INTEGRAL_HD(false);

    private final boolean bigIcon;

    GivenAdType(boolean bigIcon) {
        this.bigIcon = bigIcon;
    }

    public boolean isBigIcon() {
        return bigIcon;
    }
}
