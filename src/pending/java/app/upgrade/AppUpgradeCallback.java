/*
 * Serves as the upgrade dialog's listener and keeps the upgrade controller passed to its
 * constructor in a final field.
 */
package app.upgrade;

import com.fenvetix.dorledex.business.AppUpgradeController;

import app.ui.dialog.UpgradeDialog;

public final class AppUpgradeCallback implements UpgradeDialog.OnUpgradeListener {
    public final AppUpgradeController upgradeController;

    public AppUpgradeCallback(AppUpgradeController upgradeController) {
        this.upgradeController = upgradeController;
    }
}
