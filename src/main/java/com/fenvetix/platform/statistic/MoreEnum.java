/*
 * Single-constant enum exposing two private flags through getters; both start false.
 */
package com.fenvetix.platform.statistic;

public enum MoreEnum {

    More;

    private boolean shown = false;
    private boolean hidden = false;

    public boolean isShown() {
        return shown;
    }


    public boolean isHidden() {
        return hidden;
    }

}
