/*
 * Shows a list of device-name strings with one highlighted row. The row at selectedPosition gets
 * the selected state on its icon and both texts and a status reading "selected"; every other row
 * reads "not selected". Reused row views keep their ViewHolder in the view tag, so each row is
 * inflated and looked up only once.
 */
package app.bluetooth.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivio.common.ui.R;

import java.util.List;

public class BluetoothListAdapter extends ArrayAdapter<String> {
	
	/**
	 * Defaults to the first row. Rows already drawn only pick up a change when getView runs for
	 * them again.
	 */
	public int selectedPosition = 0;
	
	public BluetoothListAdapter(Context context, List<String> datas) {
        // The resource id -1 plays no part, because getView inflates its own layout instead of
        // using ArrayAdapter's default row view.
        super(context, -1, datas);
    }
	
	public class ViewHolder {
		public ImageView icon;
		public TextView nameText;
		public TextView statusText;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		
		View itemView = null;
		ViewHolder holdView;			
		if (convertView == null) {
			holdView = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflating with a null parent means the layout root's own layout params are dropped.
			itemView = inflater.inflate(R.layout.old_adapter_bluetooth_list, null);        	
            holdView.icon = (ImageView) itemView.findViewById(R.id.icon);
			holdView.nameText = (TextView)itemView.findViewById(R.id.tv_name); 
			holdView.statusText = (TextView)itemView.findViewById(R.id.tv_status); 
			itemView.setTag(holdView);
		} else {
			itemView = convertView;
			holdView = (ViewHolder)itemView.getTag();
		}
		String record = getItem(position);

		holdView.nameText.setText(record);
		boolean isSelected = (position == selectedPosition);
		// Selection is set to true or false on every call, which clears state left over from the
		// row this view showed before.
		holdView.icon.setSelected(isSelected);
		holdView.nameText.setSelected(isSelected);
		holdView.statusText.setSelected(isSelected);

		if(position==selectedPosition){
			holdView.statusText.setText("已选择");
		}else{
			holdView.statusText.setText("未选择");
		}
	
		return itemView;
	}
	
}
