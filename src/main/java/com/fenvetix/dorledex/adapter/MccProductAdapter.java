/*
 * Lists MccProductBean industry entries in a ListView, showing each entry's industry name with its
 * delete icon hidden. Entries flagged as selected are marked checked in the ListView given to the
 * constructor. Rows are recycled through MyViewHolder, which tags itself onto its row so getView
 * can recover it.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.collection.MccProductBean;

import java.util.List;

public class MccProductAdapter extends BaseAdapter {

    List<MccProductBean.RetDataBean.DefaultBean> list;
    Context context;
    ListView listView;
    public MccProductAdapter(Context context, List<MccProductBean.RetDataBean.DefaultBean> list,ListView listView) {
        this.list = list;
        this.context = context;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because there is no null check here.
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder myViewHolder;
        // A recycled view already carries its holder, since the MyViewHolder constructor tagged
        // it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mcc_product, viewGroup, false);
            myViewHolder = new MyViewHolder(view);
        } else {
            myViewHolder = (MyViewHolder) view.getTag();
        }
        myViewHolder.deleteButton.setVisibility(View.GONE);
        myViewHolder.nameText.setText(list.get(i).getIndustryName());

        // This only ever sets the checked state. An entry whose flag is false leaves any existing
        // check in the ListView untouched.
        if (list.get(i).isSelect()){
            listView.setItemChecked(i,true);
        }
        return view;
    }

    public static class MyViewHolder {
        public ImageView deleteButton;
        public ImageView selectButton;
        public TextView nameText;

        public MyViewHolder(View view) {
            this.deleteButton = (ImageView) view.findViewById(R.id.product_delete);
            this.selectButton = (ImageView) view.findViewById(R.id.product_select);
            this.nameText = (TextView) view.findViewById(R.id.product_name);
            // This tag is what lets getView recover the holder from a recycled view.
            view.setTag(this);
        }
    }
}
