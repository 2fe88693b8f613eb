package app.upgrade;

/**
 * 升级弹框的回调类型（AppUpgradeController 以 DialogHelper 的提示框询问升级）
 */
public final class UpgradeDialog {
    private UpgradeDialog() {
    }

    public interface OnUpgradeListener {
    }
}
