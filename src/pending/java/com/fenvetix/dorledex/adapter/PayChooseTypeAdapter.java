/*
 * A list adapter that shows the name of each PayType. The hint line appears only on the last row,
 * and only when the current user's type is 1. getItem goes through getPayType, which returns null
 * for positions out of range instead of throwing.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.datadefine.PayType;

import java.util.List;

public class PayChooseTypeAdapter extends BaseAdapter {
	private List<PayType> types;
	private LayoutInflater inflater;
	Context ctx;

	public Object getItem(int position) {
		return getPayType(position);
	}

	public PayChooseTypeAdapter(Context context, List<PayType> list) {
		this.types = list;
		this.ctx = context;
		this.inflater = LayoutInflater.from(context);
	}


	public int getCount() {
		return types.size();
	}

	/**
	 * Bounds-checked, so -1 or types.size() gives null.
	 */
	public PayType getPayType(int position) {
		if (position >= 0 && position < types.size()) {
			return types.get(position);
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup viewGroup) {
		final ViewHolder hodler;
		if (view == null) {
			hodler = new ViewHolder();
			// Inflating with a null parent means the layout params on the root of the item layout
			// are ignored.
			view = inflater.inflate(R.layout.dialog_pay_choose_type_item, null);
			hodler.typeView = (TextView) view.findViewById(R.id.tv_type);
			hodler.hintView = (TextView) view.findViewById(R.id.tv_hint);
			view.setTag(hodler);
		} else {
			hodler = (ViewHolder) view.getTag();
		}
		PayType type = getPayType(position);
		hodler.typeView.setText(type.getTypeName());
		// Visibility is set in every branch, so recycled rows never keep a stale hint. With three
		// types, only position 2 can show it.
		if (position == getCount()-1) {
			if (ApplicationEx.getInstance().getUser_2().getUserType() == 1) {
				hodler.hintView.setVisibility(View.VISIBLE);
			} else {
				hodler.hintView.setVisibility(View.GONE);
			}
		} else {
			hodler.hintView.setVisibility(View.GONE);
		}
		return view;
	}

	public final class ViewHolder {
		TextView typeView;
		TextView hintView;
	}

}
