/*
 * Adapter for a vertical list of short strings. Each row's TextView gets a fixed height equal to
 * the given total height divided by 26, so twenty-six rows fill that height.
 */
package f.n.a.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbevex.register.R;

import java.util.List;

public class CharListAdapter extends BaseAdapter{
	public Context context;
	public float charHeight;
	public List<String> items;
	
	public class CharViewHolder{
		public TextView textView;
	}
	
	public CharListAdapter(Context context, List<String> items, float charHeight){
		this.context = context;
		this.items = items;
		// The per-row height is stored, not the total. For example, a total of 1040 gives 40 per
		// row.
		this.charHeight = charHeight / 26f;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CharViewHolder holder = null;

		if (convertView == null) {
			holder = new CharViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.old_item_charlist, null);
			holder.textView= (TextView) convertView.findViewById(R.id.tv_char);
			convertView.setTag(holder);
		} else {
			holder = (CharViewHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position));
		// The height is set on every bind, including recycled rows, and is truncated: 1000 / 26 is
		// about 38.46 and becomes 38.
		holder.textView.setHeight((int) charHeight);
		return convertView;
	}
	
}
