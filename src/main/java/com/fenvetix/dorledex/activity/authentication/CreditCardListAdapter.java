/*
 * Adapts a list of CreditCardBean items to rows of the item_credit_card data-binding layout.
 * setList replaces the adapter's own list contents and refreshes the view. getView recycles rows
 * by keeping the binding in the root view's tag, then fills the row through bindItem. Each row
 * shows either the bank logo loaded with Glide or, when there is no logo URL, the first character
 * of the card name in its place.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.common.util.Util;
import com.fenvetix.dorledex.databinding.ItemCreditCardBinding;
import com.fenvetix.dorledex.datadefine.CreditCardBean;

import java.util.ArrayList;
import java.util.List;

public class CreditCardListAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    private Context context;
    /**
     * Owned by the adapter: setList copies entries in rather than keeping the caller's list. Later
     * changes to the caller's list therefore show only after setList runs again.
     */
    private List<CreditCardBean> list = new ArrayList<>();

    public CreditCardListAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCreditCardBinding binding = null;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_credit_card, parent, false);
            // Storing the binding in the tag lets a recycled convertView reuse it without
            // inflating or looking up views again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemCreditCardBinding) convertView.getTag();
        }
        CreditCardBean bean = (CreditCardBean) getItem(position);
        if (list.size() > 0) {
            bindItem(binding, bean);
        }
        return binding.getRoot();
    }

    private void bindItem(ItemCreditCardBinding binding, CreditCardBean bean) {
        if(bean.getTabBankLogo()!=null && !TextUtils.isEmpty(bean.getTabBankLogo().getBankLogo())){
            // INVISIBLE rather than GONE keeps both icon views taking space, so the row layout
            // does not shift between the logo and text cases.
            binding.bankIconTv.setVisibility(View.INVISIBLE);
            binding.bankIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getTabBankLogo().getBankLogo()).into(binding.bankIcon);
        }else {
            binding.bankIcon.setVisibility(View.INVISIBLE);
            binding.bankIconTv.setVisibility(View.VISIBLE);
            binding.bankIconTv.setText(bean.getBankCardName().substring(0,1));
        }
        // Hidden on every bind, so a recycled row never shows the delete button.
        binding.deleteButton.setVisibility(View.INVISIBLE);
        binding.bankName.setText(bean.getBankCardName());
        binding.bankType.setText("信用卡");
        binding.bankNumber.setText(Util.formatBankCardNumber(bean.getBankCardNum()));
    }

    public void setList(List<CreditCardBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

}
