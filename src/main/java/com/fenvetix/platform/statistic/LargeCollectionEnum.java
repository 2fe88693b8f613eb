/*
 * Single-constant enum holding one process-wide active flag that starts false.
 */
package com.fenvetix.platform.statistic;

public enum LargeCollectionEnum {

    LargeCollection;

    boolean active = false;

    public void setActive(boolean activce)
    {
        this.active = activce;
    }

    public boolean isActive()
    {
        return active;
    }
}
