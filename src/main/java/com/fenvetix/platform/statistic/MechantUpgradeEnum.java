/*
 * Single-constant enum keeping a process-wide upgraded flag, false until setUpgraded changes it.
 */
package com.fenvetix.platform.statistic;

public enum MechantUpgradeEnum {
    MechantUpgrade;

    private boolean upgraded = false;

    public void setUpgraded(boolean _upgraded) {
        upgraded = _upgraded;
    }

    public boolean isUpgraded() {
        return upgraded;
    }
}
