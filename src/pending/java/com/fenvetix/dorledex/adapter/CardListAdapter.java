/*
 * Lists saved bank cards in a ListView and adds one extra last row that opens AddBankCardActivity
 * when tapped. getCount reserves that row, and getView uses the position to choose between a card
 * row and the add row.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetix.library.util.ImageUtil;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.quickArrive.AddBankCardActivity;
import com.fenvetix.dorledex.activity.quickArrive.BankCards;

import java.util.List;

public class CardListAdapter  extends BaseAdapter {
    private Context context;
    private List<BankCards> list;

    public CardListAdapter(Context context, List<BankCards> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // One more than the card count; a null list still gives the single add row, and two cards
        // give three rows.
        return list == null ? 1 : list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        // Positions before the last index are cards; e.g. with a count of 3, positions 0 and 1
        // bind cards and position 2 is the add row.
        if(position < getCount() -1){
            ViewHolder holder = new ViewHolder();
            // A new row is inflated on every call and convertView is never reused, so a card
            // layout is never handed to the add row or the other way round.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_card_list, null);
            holder.bankIcon = (ImageView) itemView.findViewById(R.id.iv_bank);
            holder.bankNameText = (TextView) itemView.findViewById(R.id.tv_bank_name);
            holder.bankTypeText = (TextView) itemView.findViewById(R.id.tv_bank_type);
            holder.bankNumText  = (TextView) itemView.findViewById(R.id.tv_bank_num);
            holder.contentLayout = itemView.findViewById(R.id.ll_content);
            itemView.setTag(holder);

            holder.bankNameText.setText(list.get(position).getBankName());
            // Card type "0002" shows 信用卡 and "0001" shows 储蓄卡; any other value leaves the text as
            // the layout defines it.
            if("0002".equals(list.get(position).getCardType())){
                holder.bankTypeText.setText("信用卡");
            }else if("0001".equals(list.get(position).getCardType())){
                holder.bankTypeText.setText("储蓄卡");
            }
            holder.bankNumText.setText(list.get(position).getCardNo());
            // The icon file is chosen by the card's bank code under bank_icon in assets; when no
            // bitmap comes back, the layout's own image stays.
            Bitmap bitmap = ImageUtil.getBitmapFromAssets(context, "bank_icon/" + list.get(position).getBankCode() +  ".png");
            if (bitmap != null) {
                holder.bankIcon.setImageBitmap(bitmap);
            }
        }else{
            itemView = LayoutInflater.from(context).inflate(R.layout.item_card_list_faile, null);
            itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context,AddBankCardActivity.class));
                }
            });
        }
        return itemView;
    }

    class ViewHolder{
        ImageView bankIcon;
        TextView bankNameText;
        TextView bankTypeText;
        TextView bankNumText;
        View contentLayout;
    }


}
