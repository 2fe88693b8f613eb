/*
 * RecyclerView adapter listing trade records, each held as a string map, with a time, an amount, a
 * device number and an action button. The button's text, style and error message are chosen from
 * the isCash and isCanCash flags. Clicks on both the row and the button go to this adapter's
 * onClick, but only button clicks are forwarded to the registered listener, together with the
 * row's map, which is read from the button tag.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetix.dorledex.R;

import java.util.List;
import java.util.Map;

public class ArriverListAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Each map is read with the keys tradeTime, tradeAmt, psamNo, isCash, isCanCash and
     * errorMessage. The list must not be null because getItemCount reads its size.
     */
    private List<Map<String, String>> items;
    /**
     * Optional. When it is unset, button clicks are ignored.
     */
    private OnArriverClickListener listener;

    /**
     * Receives the tapped button and the map of the row it belongs to.
     */
    public interface OnArriverClickListener {
        void onArriverClick(View view, Map<String, String> map);
    }

    public static class ArriverListViewHolder extends RecyclerView.ViewHolder {
        private TextView actionButton;
        private TextView countView;
        private TextView deviceIdView;
        private View divider;
        private TextView errorView;
        private LinearLayout itemLayout;
        private TextView timeView;

        public ArriverListViewHolder(View view) {
            super(view);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.item_arriver_list);
            this.timeView = (TextView) view.findViewById(R.id.tv_time_arriver_list);
            this.countView = (TextView) view.findViewById(R.id.tv_arriver_count);
            this.actionButton = (TextView) view.findViewById(R.id.tv_bt_arriver);
            this.deviceIdView = (TextView) view.findViewById(R.id.tv_deviceId);
            this.divider = view.findViewById(R.id.line_arriver_item);
            this.errorView = (TextView) view.findViewById(R.id.tv_no_can_arrive_msg);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ArriverListViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public ArriverListAdapter2(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.items = list;
    }

    public ArriverListViewHolder createHolder(ViewGroup viewGroup, int i) {
        return new ArriverListViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_arriver_list2, viewGroup, false));
    }

    public void bindHolder(ArriverListViewHolder arriverListViewHolder, int i) {
        // Holders are not recycled, so per-row changes such as a hidden divider, a cleared click
        // listener or a removed background never carry over to another row.
        arriverListViewHolder.setIsRecyclable(false);
        Map map = this.items.get(i);
        arriverListViewHolder.timeView.setText((CharSequence) map.get("tradeTime"));
        // The amount string is shown after a yuan sign, so "25.00" becomes "¥25.00". A missing key
        // shows "¥null".
        arriverListViewHolder.countView.setText("¥" + ((String) map.get("tradeAmt")));
        arriverListViewHolder.deviceIdView.setText((CharSequence) map.get("psamNo"));
        // The row also routes its clicks here, but onClick filters by id, so row taps reach no
        // listener.
        arriverListViewHolder.itemLayout.setOnClickListener(this);
        arriverListViewHolder.actionButton.setOnClickListener(this);
        // The tag carries the row's map so the shared onClick can hand it to the listener.
        arriverListViewHolder.actionButton.setTag(this.items.get(i));
        // With isCash "0", an isCanCash of "1" or any value other than "0" shows the red "立即提款"
        // button. Only "0" switches to the disabled look.
        if ("0".equals(map.get("isCash"))) {
            if ("1".equals(map.get("isCanCash"))) {
                arriverListViewHolder.actionButton.setText("立即提款");
                arriverListViewHolder.errorView.setVisibility(View.GONE);
                arriverListViewHolder.actionButton.setTextSize(12.0f);
                arriverListViewHolder.actionButton.setTextColor(Color.parseColor("#ffffff"));
                arriverListViewHolder.actionButton.setBackgroundResource(R.drawable.bt_arriver_red);
            } else if ("0".equals(map.get("isCanCash"))) {
                // The disabled state shows errorMessage below, removes the background and detaches
                // the click listener, so tapping "不可提款" does nothing.
                arriverListViewHolder.actionButton.setText("不可提款");
                arriverListViewHolder.errorView.setVisibility(View.VISIBLE);
                arriverListViewHolder.errorView.setText((CharSequence) map.get("errorMessage"));
                arriverListViewHolder.actionButton.setTextSize(16.0f);
                arriverListViewHolder.actionButton.setBackground(null);
                arriverListViewHolder.actionButton.setOnClickListener(null);
                arriverListViewHolder.actionButton.setTextColor(Color.parseColor("#999999"));
            } else {
                arriverListViewHolder.actionButton.setText("立即提款");
                arriverListViewHolder.errorView.setVisibility(View.GONE);
                arriverListViewHolder.actionButton.setTextSize(12.0f);
                arriverListViewHolder.actionButton.setTextColor(Color.parseColor("#ffffff"));
                arriverListViewHolder.actionButton.setBackgroundResource(R.drawable.bt_arriver_red);
            }
        } else if ("1".equals(map.get("isCash"))) {
            arriverListViewHolder.errorView.setVisibility(View.GONE);
            arriverListViewHolder.actionButton.setText("提款详情");
            arriverListViewHolder.actionButton.setTextSize(12.0f);
            arriverListViewHolder.actionButton.setBackgroundResource(R.drawable.btn_common_with_stroke_selector);
            arriverListViewHolder.actionButton.setTextColor(Color.parseColor("#E10000"));
        }
        // Only the last row hides its divider. Because holders are never reused, other rows keep
        // the divider from the layout.
        if (i == this.items.size() - 1) {
            arriverListViewHolder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setOnArriverClickListener(OnArriverClickListener onArriverClickListener) {
        this.listener = onArriverClickListener;
    }

    @Override
    public void onClick(View view) {
        // The id check keeps row-layout clicks from reaching the listener. A button without a tag
        // would pass null as the map.
        if (view.getId() == R.id.tv_bt_arriver && this.listener != null) {
            this.listener.onArriverClick(view, (Map) view.getTag());
        }
    }
}
