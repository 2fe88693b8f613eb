/*
 * Handles taps on child rows of the bank list. Only when the activity's business id is MPOS_ACCT
 * and its info type is PUBLIC does it find the tapped OpenBankInfo through the group name and
 * return it under the "openBankInfo" extra with result code 2457, then finish the activity.
 */
package f.n.a.bank;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ralbevex.register.bean.BankBusid;
import com.ralbevex.register.bean.OpenBankInfo;
import com.ralbevex.register.fanace.BankChooseActivity;
import com.ralbevex.register.fanace.BankInfoType;

import java.util.List;

public class BankChildClickListener implements ExpandableListView.OnChildClickListener {
    public final BankChooseActivity activity;

    public BankChildClickListener(BankChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        BankChooseActivity activity = this.activity;
        if (activity.bankBusid == BankBusid.MPOS_ACCT && activity.bankInfoType == BankInfoType.PUBLIC) {
            String groupText = activity.groupNames.get(groupPosition);
            // The group name is the map key, so groupNames and bankInfoMap must hold the same
            // entries the adapter shows, or the lookups miss.
            List<OpenBankInfo> openBankInfos = activity.bankInfoMap.get(groupText);
            OpenBankInfo openBankInfo = openBankInfos.get(childPosition);

            Intent intent = new Intent();
            intent.putExtra("openBankInfo", openBankInfo);
            activity.setResult(2457, intent);
            activity.finish();
        }
        // The click is reported as handled in every case, including when no result is sent.
        return true;
    }
}
