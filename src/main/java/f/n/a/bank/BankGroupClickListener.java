/*
 * Group-header taps are swallowed: returning true stops the list from expanding or collapsing a
 * group on tap.
 */
package f.n.a.bank;

import android.view.View;
import android.widget.ExpandableListView;

import com.ralbevex.register.fanace.BankChooseActivity;

public class BankGroupClickListener implements ExpandableListView.OnGroupClickListener{

	public BankGroupClickListener(BankChooseActivity activity) {
		
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}

}
