/*
 * Lists custom industry entries in a ListView, with two row modes chosen per item. An entry with a
 * null industry id shows an editable name field and a confirm button that appears once the field
 * holds non-blank text. Any other entry shows its stored name and a delete button. Both buttons
 * only report the row position, plus the typed name for confirm, through the CustomSure callback
 * passed to the constructor, so any change to the list is left to the caller. The ListView
 * reference is used only to mark selected rows as checked.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvetix.library.util.StringUtil;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.collection.MccProductBean;
import com.fenvetix.dorledex.util.MccNameLengthFilter;

import java.util.List;

public class MccProductCustomAdapter extends BaseAdapter {

	/**
	 * Used to inflate row layouts.
	 */
	Context context;
	CustomSure sureListener;
	ListView listView;
	List<MccProductBean.RetDataBean.CustomBean> list;

	public MccProductCustomAdapter(Context context, List<MccProductBean.RetDataBean.CustomBean> list,
			CustomSure sureListener, ListView slistView) {
		this.list = list;
		this.context = context;
		this.sureListener = sureListener;
		this.listView = slistView;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// A recycled row carries its holder as the view tag, which the MyViewHloder constructor
		// sets.
		MyViewHloder hloder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.mcc_product_custom, viewGroup, false);
			hloder = new MyViewHloder(view);
		} else {
			hloder = (MyViewHloder) view.getTag();
		}
		// Every visibility is set in both branches, so a recycled row never keeps the mode of the
		// item it showed before.
		if (list.get(position).getIndustryId() == null) {
			hloder.sureView.setVisibility(View.GONE);
			hloder.deleteView.setVisibility(View.GONE);
			hloder.customNameEdit.setVisibility(View.VISIBLE);
			hloder.nameView.setVisibility(View.GONE);
			// Filters are set on each bind, so the field always uses the length filter with limit
			// 20.
			InputFilter[] filters = { new MccNameLengthFilter(20) };
			hloder.customNameEdit.setFilters(filters);
			// Text is cleared when the view is bound to a different item, so a recycled row never
			// shows text from the row it last held.
			if (hloder.boundItem != list.get(position)) {
				hloder.customNameEdit.setText("");
			}
			hloder.boundItem = list.get(position);
			// The confirm button was hidden above and comes back only when kept text is non-blank
			// after trimming.
			if (!TextUtils.isEmpty(hloder.customNameEdit.getText().toString().trim())) {
				hloder.sureView.setVisibility(View.VISIBLE);
			}
			final MyViewHloder finalHloder = hloder;
			// The previous watcher is removed before a new one is added, so a recycled field never
			// builds up one watcher per past bind.
			hloder.customNameEdit.removeTextChangedListener(hloder.nameWatcher);
			hloder.nameWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable editable) {
					if (TextUtils.isEmpty(editable.toString().trim())) {
						finalHloder.sureView.setVisibility(View.GONE);
					} else {
						finalHloder.sureView.setVisibility(View.VISIBLE);
					}
				}
			};
			hloder.customNameEdit.addTextChangedListener(hloder.nameWatcher);
			hloder.sureView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The text is sent untrimmed, and formatString is applied only when it is
					// non-empty.
					String text = finalHloder.customNameEdit.getText().toString();
					if (!TextUtils.isEmpty(text)) {
						text = StringUtil.formatString(text);
					}
					// The position is captured at bind time, and this listener is replaced on
					// every bind, so it always names the row currently shown.
					sureListener.submitCustom(text, position);
				}
			});
		} else {
			hloder.sureView.setVisibility(View.GONE);
			hloder.deleteView.setVisibility(View.VISIBLE);
			hloder.customNameEdit.setVisibility(View.GONE);
			hloder.nameView.setVisibility(View.VISIBLE);
			hloder.nameView.setText(list.get(position).getIndustryName());
			hloder.deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					sureListener.deleteCustom(position);
				}
			});
		}
		// Only items flagged as selected are touched here.
		if (list.get(position).isSelect()) {
			listView.setItemChecked(position, true);
		}

		return view;
	}

	/**
	 * Implemented by the owner of the list, which acts on the positions it receives.
	 */
	public interface CustomSure {
		void submitCustom(String customName, int position);

		void deleteCustom(int position);
	}

	public static class MyViewHloder {
		public ImageView selectView;
		private EditText customNameEdit;
		private TextView nameView;
		private TextView sureView;
		private ImageView deleteView;
		private TextWatcher nameWatcher;
		/**
		 * Compared by reference, to tell whether the holder is being rebound to a different item.
		 */
		private MccProductBean.RetDataBean.CustomBean boundItem;

		public MyViewHloder(View view) {
			sureView = (TextView) view.findViewById(R.id.product_sure);
			deleteView = (ImageView) view.findViewById(R.id.product_delete);
			customNameEdit = (EditText) view.findViewById(R.id.custom_name);
			selectView = (ImageView) view.findViewById(R.id.product_select);
			nameView = (TextView) view.findViewById(R.id.product_name);
			view.setTag(this);
		}
	}
}
