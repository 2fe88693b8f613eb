/*
 * Shows a list of strings in a ListView inflated into this LinearLayout, with a text, a delete
 * icon and a plus icon on each row. setData replaces the contents, and a row's delete icon removes
 * that row through removeItem. Both refresh the adapter, which reads the shared list directly.
 */
package com.fenvetix.dorledex.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.dorledex.R;

import java.util.ArrayList;
import java.util.List;

public class McccListView extends LinearLayout {

	private ListView listView;
	private Myadapter adapter;
	/**
	 * Backing data for the adapter; every change to it needs to be followed by
	 * notifyDataSetChanged so the ListView refreshes.
	 */
	List<String> list = new ArrayList<String>();
	public Context context;

	public McccListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this view as the attached root makes the layout part of this
		// LinearLayout, which is why mcc_lv is found inside it.
		View mcclist = inflater.inflate(R.layout.popupwindow_mcclist, this,
				true);
		listView = (ListView) mcclist.findViewById(R.id.mcc_lv);
		adapter = new Myadapter();
		listView.setAdapter(adapter);

	}

	public void setData(List<String> newData) {
		list.clear();
		// Copies the entries into this view's own list, so later changes to the caller's list do
		// not show here.
		list.addAll(newData);
		adapter.notifyDataSetChanged();
	}

	public void setOnItemClicker(AdapterView.OnItemClickListener onItemClickListener) {
		listView.setOnItemClickListener(onItemClickListener);
	}

	public void removeItem(int pos) {
		// Removing by index shifts the later rows up, and a position outside the list throws.
		list.remove(pos);
		adapter.notifyDataSetChanged();

	}

	public static class Viewholder {
		TextView itemText;
		ImageView delButton;
		ImageView addButton;

		public Viewholder(View convertView) {
			itemText = (TextView) convertView.findViewById(R.id.mcc_item_tv);
			delButton = (ImageView) convertView.findViewById(R.id.del);
			addButton = (ImageView) convertView.findViewById(R.id.plus);
			// Stores the holder as the row's tag so that recycled rows skip the findViewById
			// lookups.
			convertView.setTag(this);

		}

	}

	private class Myadapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int pos) {
			return list.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(final int pos, View convertView,
				ViewGroup viewGroup) {
			Viewholder viewholder = null;
			// A recycled row already carries its holder in its tag; a new row is inflated and gets
			// one.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.popup_mcc_item, null);

				viewholder = new Viewholder(convertView);
			} else {
				viewholder = (Viewholder) convertView.getTag();
			}
			viewholder.itemText.setText(list.get(pos));
			viewholder.delButton.setVisibility(View.VISIBLE);
			// The listeners are set again on every bind so that the captured pos matches the row
			// currently shown.
			viewholder.addButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ToastUtil.A(context, "plus");
				}
			});
			viewholder.delButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					ToastUtil.A(context, "del");
					removeItem(pos);
				}
			});
			return convertView;

		}
	}

}
