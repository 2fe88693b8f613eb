// Stand-in for the payment module's scan-collection "使用规则" dialog (framework.kit.payment.module, not in the tree
// and not served): a dialog titled 使用规则 that the scan-code amount screen's right button shows; its button closes it.
package framework.kit.payment.module.business.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class UseRulesDialog {
    private final AlertDialog dialog;

    public UseRulesDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("使用规则")
                .setPositiveButton("知道了", (d, which) -> d.dismiss())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
