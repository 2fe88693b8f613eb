/*
 * Lets the user switch one terminal between two cash type codes, "01" and "02", starting from the
 * row map passed in the "map" extra. onCreate reads psamNo and the current cashType, then
 * selectCashType marks the matching option and keeps the commit control disabled until a different
 * type is picked. Each info button toggles one explanatory popup under itself. Commit opens a
 * confirm dialog whose two listeners are given this activity.
 */
package com.belrivio.fenvetix.draw.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvetix.appcomponent.paymentManager.DialogCreator;
import com.belrivio.common.ui.activity.AppBaseActivity;
import com.belrivio.fenvetix.draw.R;

import app.device.info.DensityUtil2;
import app.draw.logic.CancelDialogListener;
import app.draw.logic.ConfirmModifyListener;

import java.util.Map;

public class DrawSetting2Activity extends AppBaseActivity implements View.OnClickListener {

    public LinearLayout mdLayout;
    public LinearLayout mtLayout;
    public Button miaoDaoButton;
    public Button miaoTiButton;
    public TextView deviceIdView;
    public ImageView mdSelectIcon;
    public ImageView mtSelectIcon;
    public TextView commitView;

    /**
     * Row map received from the launching screen; onCreate reads its psamNo and cashType keys.
     */
    public Map<String, String> intentMap;

    /**
     * One popup shared by both info buttons; showTipPopup builds a new instance each time it opens
     * one.
     */
    public PopupWindow tipPopup;

    public String psamNo;

    public String mdTipMessage = "收款成功后，无需用户操作，直接划款至结算卡。";
    public String mtTipMessage = "收款成功后，需要用户在提款业务入口进行手动提款。";

    /**
     * Type codes compared with the intent's cashType and stored in selectedCashType.
     */
    public String CASH_TYPE_WITHDRAW = "01";
    public String CASH_TYPE_ARRIVE = "02";

    /**
     * Holds the picked code that differs from originalCashType and stays "" until such a pick. It
     * is not reset when the user goes back to the original type, but commit is disabled then.
     */
    public String selectedCashType = "";
    /**
     * Type in effect when the screen opened; picking it again disables commit.
     */
    public String originalCashType = "";

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_arriver_setting2);
        deviceIdView = findViewById(R.id.tv_deviceId);
        TextView mdTextView = findViewById(R.id.tv_miao_dao);
        miaoDaoButton = findViewById(R.id.bt_info_miao_dao);
        mdSelectIcon = findViewById(R.id.iv_select_arriver_md);
        TextView mtTextView = findViewById(R.id.tv_miao_ti);
        miaoTiButton = findViewById(R.id.bt_info_miao_ti);
        mtSelectIcon = findViewById(R.id.iv_select_arriver_mt);
        LinearLayout layout = findViewById(R.id.activity_arriver_setting2);

        miaoDaoButton.setOnClickListener(this);
        miaoTiButton.setOnClickListener(this);

        commitView = findViewById(R.id.button_commit);
        commitView.setOnClickListener(this);

        navigationBar.setTitle("提款设置");

        RelativeLayout rlMd = findViewById(R.id.rl_md);
        RelativeLayout rlMt = findViewById(R.id.rl_mt);
        mdLayout = findViewById(R.id.ll_md);
        mtLayout = findViewById(R.id.ll_mt);
        mdLayout.setOnClickListener(this);
        mtLayout.setOnClickListener(this);
        rlMd.setOnClickListener(this);
        rlMt.setOnClickListener(this);

        Intent intent = getIntent();
        // The extra must be a Serializable Map with String values; DrawSettingAdapter passes its
        // row map under this key.
        intentMap = (Map<String, String>) intent.getSerializableExtra("map");
        psamNo = intentMap.get("psamNo");
        deviceIdView.setText("终端编号  " + psamNo);

        originalCashType = intentMap.get("cashType");
        // Runs after the views are bound because it toggles the select icons and the commit view.
        this.selectCashType(originalCashType);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.bt_info_miao_dao) {
            showTipPopup(miaoDaoButton, mdTipMessage);
        } else if (viewId == R.id.bt_info_miao_ti) {
            showTipPopup(miaoTiButton, mtTipMessage);
        } else if (viewId == R.id.button_commit) {
            // Both listeners get this activity so they can act on it after the user answers.
            DialogInterface.OnClickListener cancelCommit = new CancelDialogListener(this);
            DialogInterface.OnClickListener doCommit = new ConfirmModifyListener(this);
            // Maps selectedCashType to its display label for the message; an unknown code leaves
            // the label empty.
            String cashType = "";
            if (CASH_TYPE_ARRIVE.equals(selectedCashType)) {
                cashType = "秒到";
            } else if (CASH_TYPE_WITHDRAW.equals(selectedCashType)) {
                cashType = "秒提";
            }

            String message = "您申请将提款方式变更为\"" + cashType + "\"，变更后当日不可再变更，请确认";

            DialogCreator.createFullContentDialog(this, "提示", "取消", "确认", message, cancelCommit, doCommit).show();
        } else if (viewId == R.id.ll_md || viewId == R.id.rl_md) {
            selectCashType(CASH_TYPE_ARRIVE);
        } else if (viewId == R.id.rl_mt || viewId == R.id.ll_mt) {
            selectCashType(CASH_TYPE_WITHDRAW);
        }
    }

    /**
     * Shows the select icon for cashType and decides whether commit is allowed. Choosing the
     * original type only updates the icons and leaves selectedCashType untouched. Choosing the
     * other type enables commit and records it. A code that is neither "01" nor "02" changes no
     * icon.
     */
    public final void selectCashType(String cashType) {
        if (originalCashType.equals(cashType)) {
            commitView.setEnabled(false);
            if (CASH_TYPE_ARRIVE.equals(cashType)) {
                mtSelectIcon.setVisibility(View.GONE);
                mdSelectIcon.setVisibility(View.VISIBLE);
            } else if (CASH_TYPE_WITHDRAW.equals(cashType)){
                mtSelectIcon.setVisibility(View.VISIBLE);
                mdSelectIcon.setVisibility(View.GONE);
            }
            return;
        }
        commitView.setEnabled(true);
        if (CASH_TYPE_ARRIVE.equals(cashType)) {
            mtSelectIcon.setVisibility(View.GONE);
            mdSelectIcon.setVisibility(View.VISIBLE);
            selectedCashType = CASH_TYPE_ARRIVE;
        } else if (CASH_TYPE_WITHDRAW.equals(cashType)){
            mtSelectIcon.setVisibility(View.VISIBLE);
            mdSelectIcon.setVisibility(View.GONE);
            selectedCashType = CASH_TYPE_WITHDRAW;
        }
    }

    /**
     * Toggles the tip under anchor: a showing popup is dismissed, otherwise a new one is built
     * with msg and shown. The anchor uses the pressed background while the tip is open and the
     * normal one after it closes.
     */
    public final void showTipPopup(View anchor, String msg) {
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
            anchor.setBackgroundResource(R.drawable.btn_information_nor);
        } else {
            tipPopup = new PopupWindow(this);
            View contentView = getLayoutInflater().inflate(R.layout.old_item_arriver_msg, null);
            TextView tipText = contentView.findViewById(R.id.tv_arriver_msg);
            tipText.setText(msg);
            tipPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            tipPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            // Focusable and outside-touchable with a background drawable set, so a touch outside
            // the popup or the back key closes it.
            tipPopup.setFocusable(true);
            tipPopup.setOutsideTouchable(true);
            tipPopup.setContentView(contentView);
            tipPopup.setBackgroundDrawable(new BitmapDrawable());

            // Restores the anchor's normal background however the popup is closed, including by an
            // outside touch.
            tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    anchor.setBackgroundResource(R.drawable.btn_information_nor);
                }
            });

            // The negative x offset moves the tip left of the anchor's left edge; the y offset
            // adds a small gap below the anchor.
            tipPopup.showAsDropDown(anchor, -DensityUtil2.dp(25.0F), DensityUtil2.dp(2.0F));
            anchor.setBackgroundResource(R.drawable.btn_information_perssed);
        }
    }
}
