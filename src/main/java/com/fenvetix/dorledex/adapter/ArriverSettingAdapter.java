/*
 * Shows a list of settings rows in a RecyclerView, each bound from one string map, and passes row
 * taps to a single registered listener. getItemCount and onBindViewHolder read the constructor's
 * list by position, and which keys a map holds decides whether its row shows the second section.
 * setOnItemClickListener has to be called before rows bind, because onBindViewHolder only wires a
 * row's click and tag when a listener is already set; onClick then hands the tagged map back out.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetix.dorledex.R;

import java.util.List;
import java.util.Map;

public class ArriverSettingAdapter  extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<Map<String, String>> items;

    /**
     * Null until setOnItemClickListener is called; while it is null, bound rows get no click
     * handler.
     */
    private OnItemClickListener itemClickListener;

    public ArriverSettingAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Every view type gets the same item_arriver_setting layout, returned as the concrete holder
     * type.
     */
    public ArriverSettingAdapter.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_arriver_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are never recycled, so a holder whose second section or divider was set to GONE is
        // not reused for a row that needs them; nothing here sets them back to VISIBLE.
        holder.setIsRecyclable(false);
        Map<String, String> map = items.get(position);
        final ItemViewHolder itemViewHolder = (ItemViewHolder)holder;

        itemViewHolder.nextIcon.setVisibility(View.VISIBLE);

        if(itemClickListener != null){
            itemViewHolder.itemLayout.setOnClickListener(this);
            // The row's own map is kept as the tag so onClick can pass it on without looking up a
            // position.
            itemViewHolder.itemLayout.setTag(map);
        }
        // A map holding effecteTime_f fills the second section with its title and that time; any
        // other map hides the section.
        if(map.containsKey("effecteTime_f")) {
            itemViewHolder.effectTitleText.setText("最近变更生效时间");
            itemViewHolder.effectTimeText.setText(map.get("effecteTime_f"));
            itemViewHolder.psamNoText.setText(map.get("psamNo"));
            // Only a cashType of exactly "01" shows 秒提; any other value, including a missing key,
            // shows 秒到.
            if("01".equals(map.get("cashType"))){
                itemViewHolder.cashTypeText.setText("秒提");
            }else{
                itemViewHolder.cashTypeText.setText("秒到");
            }
        }else{
            itemViewHolder.layout02.setVisibility(View.GONE);
            itemViewHolder.psamNoText.setText(map.get("psamNo"));
            if("01".equals(map.get("cashType"))){
                itemViewHolder.cashTypeText.setText("秒提");
            }else{
                itemViewHolder.cashTypeText.setText("秒到");
            }
        }
        // Hides the divider under the last row only; e.g. with three items, position 2 equals size
        // 3 minus 1.
        if(position == items.size()-1){
            itemViewHolder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout itemLayout;
        private TextView psamNoText;
        private TextView cashTypeText;
        private TextView effectTitleText;
        private TextView effectTimeText;
        private ImageView nextIcon;
        private LinearLayout layout01;
        private LinearLayout layout0102;
        private LinearLayout layout02;
        private View divider;

        public ItemViewHolder (View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_arriver_setting_list);
            psamNoText = (TextView) view.findViewById(R.id.tv_01_01);
            cashTypeText = (TextView) view.findViewById(R.id.tv_01_02);

            effectTitleText = (TextView) view.findViewById(R.id.tv_02_01);
            effectTimeText = (TextView) view.findViewById(R.id.tv_02_02);
            nextIcon = (ImageView) view.findViewById(R.id.iv_to_next);

            layout01 = (LinearLayout) view.findViewById(R.id.ll_01);
            layout0102 = (LinearLayout) view.findViewById(R.id.ll_01_02);
            layout02 = (LinearLayout) view.findViewById(R.id.ll_02);
            divider = view.findViewById(R.id.line_arriver_set);
        }
    }

    /**
     * For both ids the view's tag is cast to a string map and given to the listener; clicks from
     * other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.item_arriver_setting_list:
            case R.id.ll_01_02:
                if(this.itemClickListener != null) this.itemClickListener.onItemClick(v, (Map<String, String>) v.getTag());
                break;
        }
    }

    /**
     * item项被点击添加事件
     * @param itemClickListener 点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * item项被点击的监听器
     */
    public interface OnItemClickListener{
        /**
         * 点击事件处理函数
         * @param v 被点击的View对象
         * @param map 数据
         */
        public void onItemClick(View v, Map<String, String> map);
    }
}
