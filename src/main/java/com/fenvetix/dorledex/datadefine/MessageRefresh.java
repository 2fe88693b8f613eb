/*
 * Carries one boolean, fixed at construction since there is no setter.
 */
package com.fenvetix.dorledex.datadefine;

public class MessageRefresh {
    private boolean refresh;

    public MessageRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
