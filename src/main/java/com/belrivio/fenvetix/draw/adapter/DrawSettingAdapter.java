/*
 * Shows one row per terminal with its psamNo, a cash type label and, when present, the time of the
 * latest change. Rows respond to taps only when a DrawSettingActivity is set as clickListener. A
 * tap reads the row's modifyFlag: "1" opens DrawSetting2Activity with the row map. Other values
 * show a one-button dialog with a message chosen by the flag.
 */
package com.belrivio.fenvetix.draw.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.appcomponent.paymentManager.DialogCreator;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.activity.DrawSetting2Activity;
import com.belrivio.fenvetix.draw.activity.DrawSettingActivity;

import app.draw.logic.DismissClickListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DrawSettingAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public Context context;
    public List<Map<String, String>> records;
    /**
     * DrawSettingActivity.refreshChangeList sets this before attaching the adapter; a row bound
     * while it is null gets no click handler.
     */
    public DrawSettingClickListener clickListener;

    public DrawSettingAdapter(Context context, List<Map<String, String>> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createHolder(parent);
    }

    public ItemViewHolder createHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.old_item_arriver_setting, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are never recycled, so the hidden effect layout and divider need not be restored on
        // later binds.
        holder.setIsRecyclable(false);
        Map<String, String> map = records.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.nextIcon.setVisibility(View.VISIBLE);
        if (this.clickListener != null) {
            itemHolder.itemLayout.setOnClickListener(this);
            itemHolder.itemLayout.setTag(map);
        }
        // The effect row is filled only when effecteTime_f exists; otherwise its layout is hidden.
        if (map.containsKey("effecteTime_f")) {
            itemHolder.effectTitleView.setText("最近变更生效时间");
            itemHolder.effectTimeView.setText(map.get("effecteTime_f"));
            itemHolder.psamView.setText(map.get("psamNo"));
            // Code "01" gets one label; any other value, including a missing one, gets the other.
            if ("01".equals(map.get("cashType"))) {
                itemHolder.cashTypeView.setText("秒提");
            } else {
                itemHolder.cashTypeView.setText("秒到");
            }
        } else {
            itemHolder.effectLayout.setVisibility(View.GONE);
            itemHolder.psamView.setText(map.get("psamNo"));
            if ("01".equals(map.get("cashType"))) {
                itemHolder.cashTypeView.setText("秒提");
            } else {
                itemHolder.cashTypeView.setText("秒到");
            }
        }

        if (position == records.size() - 1) {
            itemHolder.dividerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the row layout gets this listener in onBindViewHolder; the ll_01_02 id is also
        // accepted here.
        if ((id == R.id.ll_01_02 || id == R.id.item_arriver_setting_list) && this.clickListener != null) {
            Map<String, String> map = (Map<String, String>) v.getTag();
            DrawSettingClickListener clickListener = this.clickListener;
            // Throws ClassCastException unless the listener is the DrawSettingActivity.
            DrawSettingActivity activity = (DrawSettingActivity) clickListener;
            String flag = map.get("modifyFlag");
            if ("1".equals(flag)) {
                Intent intent = new Intent(activity, DrawSetting2Activity.class);
                // The map must be Serializable at runtime; DrawSetting2Activity reads it back
                // under the same key and uses its psamNo and cashType.
                intent.putExtra("map", (Serializable) map);
                activity.startActivity(intent);
            } else {
                // Flags "0" and "2" pick different string resources; any other flag except "1"
                // shows the dialog with an empty message.
                String message = "";
                if ("0".equals(flag)) {
                    message = activity.getString(R.string.not_allow_change_arriver_style);
                } else if ("2".equals(flag)) {
                    message = activity.getString(R.string.already_change_arriver_style);
                }
                DialogInterface.OnClickListener messageListener = new DismissClickListener(activity);
                DialogCreator.createOneConfirmButtonDialogWithTitle(activity, "提示", "我知道了", message, messageListener).show();
            }
        }
    }

    /**
     * Views of one setting row, looked up once per inflated row.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView nextIcon;
        public TextView psamView;
        public TextView cashTypeView;
        public TextView effectTitleView;  //分别是 最近变更生效时间: label 和 最近变更生效时间 timeText
        public TextView effectTimeView;
        public LinearLayout effectLayout;
        public View dividerView;
        public LinearLayout itemLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_arriver_setting_list);
            psamView = itemView.findViewById(R.id.tv_01_01);
            cashTypeView = itemView.findViewById(R.id.tv_01_02);
            effectTitleView = itemView.findViewById(R.id.tv_02_01);
            effectTimeView = itemView.findViewById(R.id.tv_02_02);
            nextIcon = itemView.findViewById(R.id.iv_to_next);
            LinearLayout layout1 = itemView.findViewById(R.id.ll_01);
            LinearLayout layout2 = itemView.findViewById(R.id.ll_01_02);
            effectLayout = itemView.findViewById(R.id.ll_02);
            dividerView = itemView.findViewById(R.id.line_arriver_set);
        }
    }

    public interface DrawSettingClickListener {
    }
}
