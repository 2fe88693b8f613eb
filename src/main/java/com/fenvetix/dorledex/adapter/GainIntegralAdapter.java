package com.fenvetix.dorledex.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvetix.platform.bean.MainAdvBean;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.natives.ActiveNativeUtils;

import java.util.List;

public class GainIntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as passed in. getItemCount treats null as empty, so no rows are ever bound
     * against a null list.
     */
    private List<MainAdvBean> list;
    private Context context;

    public GainIntegralAdapter(Context context, List<MainAdvBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching to RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral_gain, parent, false);
        return new IntegralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IntegralViewHolder integralHolder = (IntegralViewHolder) holder;
        final MainAdvBean advBean = list.get(position);
        integralHolder.title.setText(advBean.getTitle());
        integralHolder.summary.setText(advBean.getSummary());
        String imageUrl=advBean.getAdvImageUrl();
        if (imageUrl.contains("drawable://")){
            String drawableRes=imageUrl.split("drawable://")[1];
            integralHolder.icon.setImageResource(Integer.valueOf(drawableRes));
        }else {
            Glide.with(context).load(imageUrl).into(integralHolder.icon);
        }
        // A new listener replaces the previous one on every bind, so a recycled row opens the bean
        // it currently shows. advBean is final so the anonymous class can capture it.
        integralHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveNativeUtils.getInstance().openAdv(context, advBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the four child views once per inflated row, so that binding only sets their
     * content.
     */
    class IntegralViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView summary;
        ImageView icon;
        LinearLayout layout;

        public IntegralViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            summary = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
