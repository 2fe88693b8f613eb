/*
 * Feeds a ListView with deposit records. Each row shows the total amount with a yuan suffix, the
 * PSAM number, and a status whose text and color depend on the isBackDeposit code. Data arrives
 * through setData after construction, and until then the count is zero. The last row's divider is
 * resized to 1dp tall.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetix.platform.bean.LeaseInfo;
import com.fenvetix.dorledex.R;
import app.device.info.DensityUtil2;

import java.util.List;

public class LeaseRecordAdapter extends BaseAdapter{

    private Context context;
    private List<LeaseInfo> list;

    public LeaseRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference and does not notify. Callers must refresh an attached list
     * themselves.
     */
    public void setData(List<LeaseInfo> data){
        this.list=data;
    }
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row view and holder are built on every call, and the passed convertView is
        // replaced rather than reused.
        convertView= LayoutInflater.from(context).inflate(R.layout.item_leasereturn,null);
        ViewHolder holder=new ViewHolder(convertView);
        convertView.setTag(holder);
        LeaseInfo info= (LeaseInfo) getItem(i);
        // Code "00" counts as returned. isReturn only drives the color, while the status text
        // below also tells "01" apart.
        boolean isReturn=TextUtils.equals(info.getIsBackDeposit(),"00");

        holder.leaseSumText.setText(info.getTotalAmt()+"元");
        // Mapping: "00" shows as returned, "01" as paid, and any other value, null included, as a
        // refund in progress expected within 3 to 5 working days.
        String status="已返还";
        if (TextUtils.equals(info.getIsBackDeposit(),"00")){
            status="已返还";
        }else if (TextUtils.equals(info.getIsBackDeposit(),"01")){
            status="已交";
        }else {
            status="押金返还中，预计3-5个工作日到账";
        }
        holder.statusText.setText(status);
        holder.psamNoText.setText(info.getPsamNo());
        // Only returned rows get the first color. Paid and in-progress rows share the second.
        int textColor= Color.parseColor(isReturn ? "#25b7fe" : "#ff8308");
        holder.statusText.setTextColor(textColor);
        // Only the final row's divider gets full-width params with a 1dp height, converted to
        // pixels by DensityUtil2. The other rows keep the layout's own divider params.
        if (i==list.size()-1){
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil2.dp2px(context, 1.0F));
            holder.lineView.setLayoutParams(params);
        }
        return convertView;
    }

    class ViewHolder{
        ViewHolder(View convertView) {
            this.leaseSumText= (TextView) convertView.findViewById(R.id.tv_lease_sum);
            this.statusText= (TextView) convertView.findViewById(R.id.tv_leaseback_status);
            this.psamNoText= (TextView) convertView.findViewById(R.id.tv_psam_no);
            this.lineView=convertView.findViewById(R.id.lineView);
        }
        TextView leaseSumText;
        TextView statusText;
        TextView psamNoText;
        View lineView;

    }


}
