/*
 * Lists card issuers in a ListView, each row showing a name and a logo that Glide loads from the
 * bean's logo value. getView reuses recycled rows through the holder that MyViewHolder stores as
 * the row's tag.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.authentication.bean.CreditBankShowBean;

import java.util.List;

/**
 * 信用卡银行列表适配器
 */

public class CreditBankAdapter extends BaseAdapter{
    Context context;
    LayoutInflater inflater;
    List<CreditBankShowBean.ContentBean> list;

    public CreditBankAdapter(Context context, List<CreditBankShowBean.ContentBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        // A new row is inflated and given a holder; a recycled row already carries its holder as
        // its tag, set in the MyViewHolder constructor.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.layout_credit_item, parent, false);
            holder = new MyViewHolder(convertView);
        }else{
            holder = (MyViewHolder)convertView.getTag();
        }

        CreditBankShowBean.ContentBean bean = (CreditBankShowBean.ContentBean)getItem(position);
        holder.bankNameText.setText(bean.getBankName());

        // The logo is loaded into the reused ImageView on every bind, with no placeholder image
        // shown while it loads.
        Glide.with(context)
                .load(bean.getBankLogo())
                .placeholder(null)
                .into(holder.bankIcon);
        return convertView;
    }

    static class MyViewHolder{
        TextView bankNameText;
        ImageView bankIcon;

        public MyViewHolder(View convertView) {
            this.bankNameText = (TextView) convertView.findViewById(R.id.tv_bank_name);
            this.bankIcon = (ImageView) convertView.findViewById(R.id.iv_bank);
            // Storing the holder as the tag lets getView skip findViewById for recycled rows.
            convertView.setTag(this);
        }
    }
}
