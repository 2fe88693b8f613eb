/*
 * Binds a list of trade records, each a String map, into rows showing time, amount, terminal and
 * trade kind. Each row also has an action button whose text and visibility come from the isCash
 * and isCanCash flags. The row map is stored as the button's tag, so onClick can read it. A click
 * then does one of four things through the DrawActivity set as clickListener: warns that the trade
 * is still processing, opens a fee dialog, requests a withdrawal trial or fetches withdrawal
 * details.
 */
package com.belrivio.fenvetix.draw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.appcomponent.paymentManager.DialogCreator;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.belrivio.net.HttpRequest;

import app.draw.logic.DismissDialogListener;
import app.draw.logic.DrawDetailCallback;
import app.draw.logic.WithdrawInfoCallback;
import app.http.callback2.ApiRequest;
import app.http.callback2.HttpResponseCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DrawListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public Context context;
    /**
     * Rows are read by position and the list is not copied, so changes to it appear after the
     * adapter is notified.
     */
    public List<Map<String, String>> records;
    /**
     * Must be a DrawActivity at runtime because onClick casts it; while null, button clicks do
     * nothing.
     */
    public DrawListClickListener clickListener;

    public DrawListAdapter(Context context, List<Map<String, String>> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createHolder(parent);
    }

    public DrawListViewHolder createHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.old_item_arriver_list2, parent, false);
        return new DrawListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DrawListViewHolder listViewHolder = (DrawListViewHolder) holder;
        // Holders are never reused, so each bind starts from a freshly inflated row; that is why
        // the divider hidden below is never set back to visible.
        listViewHolder.setIsRecyclable(false);

        Map<String, String> map = records.get(position);
        listViewHolder.timeView.setText(map.get("tradeTime"));
        listViewHolder.countView.setText("¥" + map.get("tradeAmt"));

        listViewHolder.deviceIdView.setText(String.format("终端编号  %s", map.get("psamNo")));

        // A null type becomes "" because switching on a null String throws NullPointerException.
        // Any type but QR_B2C, including "" and 18X, gets the card label.
        String type = map.get("tradeType");
        if (TextUtils.isEmpty(type)) {
            type = "";
        }

        String title;

        switch (type) {
            case "QR_B2C":
                title = "扫码收款";
                break;
            case "18X":
                title = "刷卡收款";
                break;
            default:
                title = "刷卡收款";
                break;
        }

        listViewHolder.typeView.setText(title);

        // The row layout also gets this listener, but onClick acts only on the action button's id.
        listViewHolder.itemLayout.setOnClickListener(this);
        listViewHolder.actionButton.setOnClickListener(this);
        listViewHolder.actionButton.setTag(records.get(position));
        // Defaults for every row; the branches below hide the button and show the error views when
        // needed.
        listViewHolder.actionButton.setVisibility(View.VISIBLE);
        listViewHolder.noArriveDisableView.setVisibility(View.GONE);
        listViewHolder.noArriveMsgView.setVisibility(View.GONE);


        // isCash "0" means not yet withdrawn. If isCanCash is "0", the button is swapped for the
        // disabled view and errorMessage, and its listener is removed; any other isCanCash keeps
        // the withdraw button. isCash "1" shows the details button; any other isCash keeps the
        // button text from the layout.
        if ("0".equals(map.get("isCash"))) {
            if ("1".equals(map.get("isCanCash"))) { // 可提现
                listViewHolder.actionButton.setText("立即提款");
            } else if ("0".equals(map.get("isCanCash"))) { // 不可提现
                listViewHolder.actionButton.setText("不可提款");
                listViewHolder.noArriveMsgView.setVisibility(View.VISIBLE);
                listViewHolder.actionButton.setVisibility(View.GONE);
                listViewHolder.noArriveDisableView.setVisibility(View.VISIBLE);
                listViewHolder.noArriveMsgView.setText(map.get("errorMessage"));
                listViewHolder.actionButton.setOnClickListener(null);
            } else {
                listViewHolder.actionButton.setText("立即提款");
            }
        } else if ("1".equals(map.get("isCash"))) { // 已提款
            listViewHolder.actionButton.setText("提款详情");
        }

        // Only the last row loses its divider.
        if (position == records.size() - 1) {
            listViewHolder.dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_bt_arriver && this.clickListener != null) {

            Map<String, String> map = (Map<String, String>) v.getTag();
            DrawListClickListener listener = this.clickListener;
            // The cast throws ClassCastException if the listener is not a DrawActivity.
            DrawActivity drawActivity = (DrawActivity) listener;

            String IS_NOT_CASHED = "0";
            String IS_ALREADY_CASHED = "1";

            if (IS_NOT_CASHED.equals(map.get("isCash"))) {
                boolean isNotTimeout;
                Date tradeDate;
                // tradeTime holds only the time of day, so today's date is prepended before
                // parsing.
                String startString = new SimpleDateFormat("yyyy-MM-dd ").format(new Date()) + map.get("tradeTime");
                try {
                    // A parse failure leaves tradeDate null, which counts as timed out and falls
                    // through to the fee path.
                    tradeDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startString);
                } catch (ParseException e) {
                    tradeDate = null;
                }
                // Example: a trade at 10:00:00 checked at 10:00:30 has 30000 ms elapsed; if
                // timeoutMillis is larger, the processing tip is shown instead of a withdrawal. A
                // trade time later than now gives a negative elapsed value and also shows the tip.
                isNotTimeout = tradeDate != null && System.currentTimeMillis() - tradeDate.getTime() < drawActivity.timeoutMillis;
                if (isNotTimeout) {
                    DialogCreator.createOneConfirmButtonDialogWithTitle(drawActivity, "提示", "确定", drawActivity.processingTip, new DismissDialogListener(drawActivity)).show();
                } else {
                    // Fee data already in the map lets the dialog open without a request. Each of
                    // alWithdrawAmt, d0Fee and fee must be present and neither "null" nor empty.
                    if (map.containsKey("alWithdrawAmt") && map.containsKey("d0Fee") && map.containsKey("fee")
                            && !"null".equals(map.get("alWithdrawAmt")) && !"null".equals(map.get("d0Fee")) && !"null".equals(map.get("fee"))
                            && !"".equals(map.get("alWithdrawAmt")) && !"".equals(map.get("d0Fee")) && !"".equals(map.get("fee"))) {
                        drawActivity.showFeeDialog(map);
                    } else {
                        // Otherwise the trial endpoint is asked for this sid's fee data;
                        // WithdrawInfoCallback receives the activity and the row map.
                        HttpRequest request = ApiRequest.create(drawActivity.activity, "v1.0/business/mpos/d0/withdrawalTrial", HttpRequest.RequestMethod.POST, true);
                        request.params.putString("sid", map.get("sid"));
                        HttpResponseCallback callback = new HttpResponseCallback(new WithdrawInfoCallback(drawActivity, map));
                        request.callback = callback;
                        request.send();
                    }
                }
            } else if (IS_ALREADY_CASHED.equals(map.get("isCash"))) { // 已提款
                // Detail request for a withdrawn trade, keyed by sid, logNo, tranJnlNo and
                // cashType.
                HttpRequest request = ApiRequest.create(drawActivity.activity, "v1.0/business/mpos/d0/getWithdrawalsConfirmResult", HttpRequest.RequestMethod.POST, true);
                request.params.putString("sid", map.get("sid"));
                request.params.putString("logNo", map.get("logNo"));

                String tranJnlNo = map.get("tranJnlNo");
                // tranJnlNo may arrive as null or as the text "null"; both are sent as an empty
                // string.
                if (tranJnlNo == null || "null".equals(tranJnlNo) || "".equals(tranJnlNo)) {
                    tranJnlNo = "";
                }
                request.params.putString("tranJnlNo", tranJnlNo);
                request.params.putString("cashType", map.get("cashType"));

                HttpResponseCallback callback = new HttpResponseCallback(new DrawDetailCallback(drawActivity, map));

                request.callback = callback;
                request.send();
            }
        }
    }

    /**
     * Holds the views of one row, found once when the row is inflated.
     */
    public static class DrawListViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView countView;
        public TextView actionButton;
        public LinearLayout itemLayout;
        public TextView deviceIdView;
        public View dividerView;
        public TextView noArriveMsgView;
        public TextView noArriveDisableView;
        public TextView typeView;

        public DrawListViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_arriver_list);
            timeView = itemView.findViewById(R.id.tv_time_arriver_list);
            countView = itemView.findViewById(R.id.tv_arriver_count);
            actionButton = itemView.findViewById(R.id.tv_bt_arriver);
            deviceIdView = itemView.findViewById(R.id.tv_deviceId);
            dividerView = itemView.findViewById(R.id.line_arriver_item);
            noArriveMsgView = itemView.findViewById(R.id.tv_no_can_arrive_msg);
            noArriveDisableView = itemView.findViewById(R.id.tv_no_can_arrive_disable);
            typeView = itemView.findViewById(R.id.tv_collection_type);
        }
    }

    /**
     * Has no methods; onClick only uses the reference and casts it to DrawActivity.
     */
    public interface DrawListClickListener {

    }
}
