/*
 * Lets the user switch one terminal's withdrawal mode between two cash types: "01" (秒提, manual
 * withdrawal) and "02" (秒到, automatic transfer). The list page's row map arrives as the "map"
 * extra and supplies psamNo and the current cashType. Tapping a row goes through
 * switchSelectCashType, which moves the check mark and enables the commit button only when the
 * choice differs from the current type. Commit opens a confirmation dialog; confirming logs a
 * statistic and POSTs the new type. On success a one-button dialog opens DrawActivity with
 * "isFresh" true, then finishes both this page and the list page held in
 * ArriverSettingActivity.instance.
 */
package com.fenvetix.dorledex.activity.quickArrive;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrivio.net.HttpRequest;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.http.BusinessRequest;
import com.belrivio.net.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.platform.statistic.PublicToEvent;
import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.fenvetix.dorledex.R;
import com.belrivio.common.ui.activity.AppBaseActivity;
import com.fenvetix.dorledex.component.DialogCreator;
import com.fenvetix.dorledex.util.UIUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ArriverSetting2Activity extends AppBaseActivity implements View.OnClickListener {

    private PopupWindow popupWindow;
    /**
     * view 布局
     */
    private TextView deviceIdTextView;
    private TextView miaoDaoTextView;
    private Button miaoDaoBt;
    private ImageView selectArriverMDIv;
    private TextView miaoTiTextView;
    private Button miaoTiBt;
    private ImageView selectArriverMTIv;
    private LinearLayout activity_arriver_setting2;
    private TextView bt_commit;

    private RelativeLayout rl_md;
    private RelativeLayout rl_mt;
    private LinearLayout ll_md;
    private LinearLayout ll_mt;

    //列表页传入的数据
    private Map<String, String> map;
    //终端编号
    private String psamNo;
    //秒提描述
    String miaoTiStr = "收款成功后，需要用户在提款业务入口进行手动提款。";
    //秒到描述
    String miaoDaoStr = "收款成功后，无需用户操作，直接划款至结算卡。";
    //秒提CashType
    private String miaoTiCashType = "01";
    //秒到CashType
    private String miaoDaoCashType = "02";
    //被选中的CashType
    private String current_cashType = "";
    //列表页获取到的CashType
    private String default_cashType = "";

    //设置或修改提款方式
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arriver_setting2);

        initView();

        // The extra must be present: a null map makes the get calls below throw a
        // NullPointerException.
        map = (Map<String, String>) getIntent().getSerializableExtra("map");
        psamNo = map.get("psamNo");
        deviceIdTextView.setText("终端编号" + "  " + psamNo);

        default_cashType = map.get("cashType");
        // Called with default_cashType itself, so the first branch runs: commit starts disabled
        // and the mark shows the current type. A value other than "01" or "02" leaves both marks
        // in their layout state.
        switchSelectCashType(default_cashType);
    }

    private void initView() {
        deviceIdTextView = (TextView) findViewById(R.id.tv_deviceId);
        miaoDaoTextView = (TextView) findViewById(R.id.tv_miao_dao);
        miaoDaoBt = (Button) findViewById(R.id.bt_info_miao_dao);
        selectArriverMDIv = (ImageView) findViewById(R.id.iv_select_arriver_md);
        miaoTiTextView = (TextView) findViewById(R.id.tv_miao_ti);
        miaoTiBt = (Button) findViewById(R.id.bt_info_miao_ti);
        selectArriverMTIv = (ImageView) findViewById(R.id.iv_select_arriver_mt);
        activity_arriver_setting2 = (LinearLayout) findViewById(R.id.activity_arriver_setting2);

        miaoDaoBt.setOnClickListener(this);
        miaoTiBt.setOnClickListener(this);

        bt_commit = (TextView) findViewById(R.id.button_commit);
        bt_commit.setOnClickListener(this);

        navigationBar.setTitle("提款设置");
        rl_md = (RelativeLayout) findViewById(R.id.rl_md);
        rl_mt = (RelativeLayout) findViewById(R.id.rl_mt);

        ll_md = (LinearLayout) findViewById(R.id.ll_md);
        ll_md.setOnClickListener(this);

        ll_mt = (LinearLayout) findViewById(R.id.ll_mt);
        ll_mt.setOnClickListener(this);
    }

    //根据接口返回值控制选中状态
    private void switchSelectCashType(String cashType) {
        // current_cashType is written only in the else branch. Trace with default "02": tapping 秒提
        // enables commit and stores "01". Tapping 秒到 again disables commit but leaves
        // current_cashType at "01", so the disabled button is what prevents submitting the
        // unchanged type.
        if (default_cashType.equals(cashType)) {
            //提交按钮不可用
            bt_commit.setEnabled(false);
            if (miaoDaoCashType.equals(cashType)) {
                selectArriverMTIv.setVisibility(View.GONE);
                selectArriverMDIv.setVisibility(View.VISIBLE);
            } else if (miaoTiCashType.equals(cashType)) {
                selectArriverMTIv.setVisibility(View.VISIBLE);
                selectArriverMDIv.setVisibility(View.GONE);
            }
        } else {
            //当前被修改之后的按钮可用
            bt_commit.setEnabled(true);
            if (miaoDaoCashType.equals(cashType)) {
                selectArriverMTIv.setVisibility(View.GONE);
                selectArriverMDIv.setVisibility(View.VISIBLE);
                current_cashType = miaoDaoCashType;
            } else if (miaoTiCashType.equals(cashType)) {
                selectArriverMTIv.setVisibility(View.VISIBLE);
                selectArriverMDIv.setVisibility(View.GONE);
                current_cashType = miaoTiCashType;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_info_miao_dao:
                // Each info button toggles a popup describing its mode, and the button itself
                // serves as the anchor.
                showPopWindow(miaoDaoBt, miaoDaoStr);
                break;
            case R.id.bt_info_miao_ti:
                showPopWindow(miaoTiBt, miaoTiStr);
                break;
            case R.id.button_commit:
                // A disabled view does not deliver clicks, so this is reached only after a
                // selection that differs from the default.
                confirmCashTypfe();
                break;
            case R.id.ll_md:
            case R.id.rl_md:
                // The selection statistic is sent on every tap, even when the tapped type is
                // already selected.
                PublicToEvent.cashTypeSelectEvent(miaoDaoCashType, psamNo, activity);
                switchSelectCashType(miaoDaoCashType);
                break;
            case R.id.ll_mt:
            case R.id.rl_mt:
                PublicToEvent.cashTypeSelectEvent(miaoTiCashType, psamNo, activity);
                switchSelectCashType(miaoTiCashType);
                break;
        }
    }

    /**
     * 请求修改提款方式接口
     */
    private void submitModifyCashType() {
        // POSTs the terminal's psamNo and current_cashType with a loading indicator; the result
        // arrives through ServiceCallback.
        String urlSuffix = "v1.0/business/mpos/d0/modifyCashType";
        HttpRequest.RequestMethod method = HttpRequest.RequestMethod.POST;
        boolean isShowLoading = true;
        BusinessRequest request = BusinessRequest.obtainRequest(activity, urlSuffix, method, isShowLoading);
        request.getRequestParams().put("psamNo", map.get("psamNo"));
        request.getRequestParams().put("cashType", current_cashType);
        request.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                if (resultServices.isRetCodeSuccess()) {
                    try {
                        // The parsed object is not read further; a parse failure only prints the
                        // stack trace, so no success dialog appears.
                        JSONObject jsonObject = new JSONObject(resultServices.retData);
                        showSubmSuccess();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-success code shows the server's retMsg in a message dialog, and the
                    // page stays open.
                    DialogCreator
                            .createMessageDialog(ArriverSetting2Activity.this, "我知道了", resultServices.retMsg)
                            .show();
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                // Connection-level failures reach onEvent and only show the socket_fail toast.
                ToastUtil.showToast(ArriverSetting2Activity.this.activity, R.string.socket_fail);
            }
        }));
        request.execute();
    }

    //展示修该结果
    private void showSubmSuccess() {
        DialogCreator.createOneButtonDialog(this, "提示", "我知道了", "您的提款方式变更申请已提交成功，您可在提款设置内查看变更状态，感谢您的使用",
                new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(ArriverSetting2Activity.this, DrawActivity.class);
                        intent.putExtra("isFresh", true);
                        startActivity(intent);
                        // instance is set in ArriverSettingActivity's onCreate and cleared in its
                        // onDestroy. Both pages are closed so the user lands on the refreshed
                        // NowArriverActivity2 opened just above.
                        if (ArriverSettingActivity.instance != null) {
                            ArriverSettingActivity.instance.finish();
                        }
                        finish();
                    }
                }).show();
    }

    /**
     * 显示描述信息的 PopupWindow
     */
    private void showPopWindow(final View anchorView, String msg) {
        // Acts as a toggle: if a popup is already showing, the tap dismisses it and restores the
        // anchor's normal background; otherwise a new popup is built.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            anchorView.setBackgroundResource(R.drawable.btn_information_nor);
        } else {
            popupWindow = new PopupWindow(this);
            View popView = getLayoutInflater().inflate(R.layout.item_arriver_msg, null);

            TextView textView = (TextView) popView.findViewById(R.id.tv_arriver_msg);
            textView.setText(msg);

            // Width and height must both be set; without them, taps outside the popup would not
            // dismiss it.
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //必须设置宽高  否则不能响应PopuWindow外部的点击事件不能消失
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

            //获取焦点
            popupWindow.setFocusable(true);
            //响应PopupWindow以外的触摸事件
            popupWindow.setOutsideTouchable(true);

            popupWindow.setContentView(popView);
            // A non-null background lets outside touches dismiss the popup on older Android
            // versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Outside-touch dismissals bypass the toggle branch above, so this listener is what
            // resets the anchor's background in that case.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    anchorView.setBackgroundResource(R.drawable.btn_information_nor);
                }
            });
            // The popup drops below the anchor's lower-left corner, shifted left by dip2px(25) and
            // down by dip2px(2).
            int offsetX = -UIUtils.dip2px(25);
            int offsetY = UIUtils.dip2px(2);
            popupWindow.showAsDropDown(anchorView, offsetX, offsetY);
            anchorView.setBackgroundResource(R.drawable.btn_information_perssed);
        }
    }

    //确认变更提款方式
    private void confirmCashTypfe() {
        // The mode label is derived from current_cashType; if that matches neither type, the
        // message shows empty quotes.
        String type = "";
        if (miaoDaoCashType.equals(current_cashType)) {
            type = "秒到";
        } else if (miaoTiCashType.equals(current_cashType)) {
            type = "秒提";
        }
        DialogCreator.createTwoButtonDialog(this,
                "提示", "取消", "确认",
                "您申请将提款方式变更为\"" + type + "\"，变更后当日不可再变更，请确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; the selection and the enabled commit
                        // button stay as they are.
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //统计确认变更的提款方式
                        PublicToEvent.cashTypeConfirmEvent(current_cashType, psamNo, activity);
                        //提交提款类型
                        submitModifyCashType();
                        // The request is started before the dialog closes; its loading indicator
                        // and result dialogs are handled in submitModifyCashType.
                        dialog.dismiss();
                    }
                }).show();
    }
}
