/*
 * Shows the logged-in merchant's name, masked phone number and level icon, plus a warning banner
 * when the merchant review failed or the business licence was rejected. Setup happens in
 * onViewCreated, which reads the merchant from the application's current user, the level from the
 * fragment arguments and account data from the host activity's intent. Each resume reloads
 * certification info, stores its flags in lklPreferences and redraws the banner, which reads the
 * "busLicenceAuth" flag back. Releasing a press on the top frame, or tapping the banner in the
 * review-failed case, requests account data and opens AccountInfoActivity with it. Tapping the
 * banner when only the licence was rejected opens the licence authentication page.
 */
package com.fenvetix.dorledex.activity.merchantmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvetix.library.util.LogUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.bean.AccountType;
import com.fenvetix.platform.bean.MerchantInfo;
import com.fenvetix.platform.bean.MerchantStatus;
import com.fenvetix.platform.bean.UserCerInfo;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.request.RequestFactory;
import com.fenvetix.platform.response.HttpConnectEvent;
import com.fenvetix.platform.response.ResultServices;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.BaseFragment;
import com.fenvetix.dorledex.activity.authentication.BusLicenseAuthenticationActiivty;
import com.fenvetix.dorledex.activity.myaccount.AccountInfoActivity;
import com.fenvetix.dorledex.common.util.ServiceManagerUtil;
import com.fenvetix.dorledex.common.util.Util;
import com.fenvetix.ui.component.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户管理首页-商户级别界面
 * 
 */
public class MerchantInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read once in onViewCreated; onClick later uses this snapshot, not the user's current
     * merchant info.
     */
    private MerchantInfo userMerchantInfo;
    private LinearLayout llMerFragTop;// 商户信息前界面
    private RelativeLayout rlMerchantStatus;// 商户信息状态
    private TextView tvName;// 姓名
    private TextView tvMerchantMore;// “更多”
    private CircleImageView ivUser; // 头像
    private TextView tvLevel;// 等级
    private TextView tvTel;// 手机号码
    private TextView tvMerchantHint;// 商户是否升级提示信息
    private View llMerchantUpgrade;// 商户升级界面
    private MerchantInfo merchantInfo;
    /**
     * Filled by casting getActivity(), so the fragment must be hosted by MerchantManagementAcivity
     * or onViewCreated throws ClassCastException.
     */
    private MerchantManagementAcivity merchantManagementActivity;
    /**
     * These four fields are written only by serviceResultCallback, and only while the activity's
     * needRefreshLevel flag is set.
     */
    private String firstUpgradeStatus;
    private String secondUpgradeStatus;
    private String busLicenceCode;// ：营业执照注册号
    private String openBankBranchName;
    private Intent activityIntent;
    /**
     * Starts as the intent extra and is overwritten by the status returned in openAccountInfo.
     */
    private String accountStatus;
    private String cardType;
    private String title = "1";
    private String busLicenceAuth;// 营业执照认证
    private Intent launchIntent = null;
    private String tagName = "0";
    /**
     * Stays "0" unless the account status is FAILURE or PROCESSING and the intent carries a
     * "newValue" extra.
     */
    private String newValue = "0";
    private UserCerInfo userCerInfo;
    /**
     * "-1" is kept until the intent or a response supplies a "msg" value; the same holds for
     * businessNameLimit.
     */
    private String accountLimit = "-1";
    private String businessNameLimit = "-1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_merchant_info, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires a logged-in user with merchant info; getCurrentUser() is dereferenced directly.
        userMerchantInfo = ApplicationEx.getInstance().getCurrentUser().getMerchantInfo();
        llMerFragTop = (LinearLayout) view.findViewById(R.id.mer_frag_top);
        rlMerchantStatus = (RelativeLayout) view.findViewById(R.id.rl_merchant_status);
        tvName = (TextView) view.findViewById(R.id.tv_merchant_name);
        tvMerchantMore = (TextView) view.findViewById(R.id.tv_merchant_more);
        ivUser = (CircleImageView) view.findViewById(R.id.iv_user);
        tvLevel = (TextView) view.findViewById(R.id.tv_lev);
        tvTel = (TextView) view.findViewById(R.id.tv_tel);
        tvMerchantHint = (TextView) view.findViewById(R.id.tv_merchat_hint);
        llMerchantUpgrade = view.findViewById(R.id.ll_merchant_upgrade);
        merchantInfo = ApplicationEx.getInstance().getCurrentUser().getMerchantInfo();
        merchantManagementActivity = (MerchantManagementAcivity) getActivity();

        tvName.setText(Util.formatName(userMerchantInfo.getUser().getRealName()));
        String tsSecurity = merchantInfo.getUser().getMobileNum();
        // Keeps the first three and last four characters of an 11-digit number, e.g. "12345678901"
        // becomes "123****8901"; a number shorter than 11 characters throws
        // StringIndexOutOfBoundsException.
        tsSecurity = tsSecurity.substring(0, 3) + "****" + tsSecurity.substring(7, 11);
        tvTel.setText(tsSecurity);
        // The level label stays hidden even though setLevel still writes its text; only the icon
        // shows the level.
        tvLevel.setVisibility(View.GONE);
        activityIntent = getActivity().getIntent();
        // Draws the banner from the licence flag cached in preferences; loadCerInfo in onResume
        // refreshes that flag and redraws.
        refreshUpgradeView();
        // 商户最新级别，有升级状态的，从接口回去
        String userlevel =getArguments().getString("level");
        setLevel(userlevel);
        // 获取账户状态
        accountStatus = activityIntent.getStringExtra("accountStatus");
        // 获取商户卡类型
        cardType = activityIntent.getStringExtra("cardAppType");
        // 根据账户状态修改报文参数
        if (accountStatus.equals("FAILURE")
                || accountStatus.equals("PROCESSING")) {
            if (accountStatus.equals("FAILURE")) {

            }
            if (activityIntent.hasExtra("newValue")) {
                newValue = activityIntent.getStringExtra("newValue");
            }
            String accountType = activityIntent.getStringExtra("accountType");
            String publicAccountType = AccountType.PUBLIC.getValue();
        }
        if (activityIntent.hasExtra("accountLimit")) {
            accountLimit = activityIntent.getStringExtra("accountLimit");
        }
        if (activityIntent.hasExtra("businessNameLimit")) {
            businessNameLimit = activityIntent.getStringExtra("businessNameLimit");
        }

        // Views that get pressed-state feedback through touchListener instead of a click listener.
        int[] backgroundChange = new int[] {
            R.id.mer_frag_top
        };
        for (int resId : backgroundChange) {
            view.findViewById(resId).setOnTouchListener(touchListener);
        }
        // The banner uses ordinary click handling and is routed through onClick.
        rlMerchantStatus.setOnClickListener(this);
        userCerInfo = new UserCerInfo();
    }

    /**
     * Turns the view gray on press and back to white on release or cancel, and runs the click
     * action on release. It returns true to consume the whole gesture. A non-clickable view
     * returns false at once, so when refreshUpgradeView disables the top frame it gives no
     * feedback and starts no request.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {

        public boolean onTouch(View view, MotionEvent event) {
            if (!view.isClickable()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundColor(getResources().getColor(R.color.gray));
                    break;
                case MotionEvent.ACTION_UP:
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    onTopFrameClick(view);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }
            return true;
        }

    };

    // 查询升级状态：需要刷新级别时更新界面，否则进入账户信息页
    ServiceResultCallback serviceResultCallback = new ServiceResultCallback() {

        // Parses four upgrade fields from retData. Either it stores them and refreshes the level,
        // or it passes them as extras to AccountInfoActivity. A failed retCode only closes the
        // progress dialog.
        @Override
        public void onSuccess(ResultServices resultServices) {
            hideProgressDialog();
            if (resultServices.isRetCodeSuccess()) {
                try {
                    JSONObject jsonObject = new JSONObject(resultServices.retData);
                    String firstStatus = jsonObject.optString("firstUpgradeStatus");
                    String secondStatus = jsonObject.optString("secondUpgradeStatus");
                    String branchName = jsonObject.optString("openBankBranchName");
                    String licenceCode = jsonObject.optString("busLicenceCode");
                    // The flag lives on the host activity; clearing it before update() means the
                    // next successful response opens the account page instead.
                    if (merchantManagementActivity.needRefreshLevel) {
                        firstUpgradeStatus = firstStatus;
                        secondUpgradeStatus = secondStatus;
                        busLicenceCode = licenceCode;
                        openBankBranchName = branchName;
                        merchantManagementActivity.needRefreshLevel = false;
                        update();
                    }
                    else {
                        Intent intent = new Intent(context, AccountInfoActivity.class);
                        intent.putExtra("firstUpgradeStatus", firstStatus);
                        intent.putExtra("secondUpgradeStatus", secondStatus);
                        intent.putExtra("openBankBranchName", branchName);
                        intent.putExtra("busLicenceCode", licenceCode);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onEvent(HttpConnectEvent event) {
            hideProgressDialog();
            ToastUtil.showToast(context, context.getString(R.string.socket_fail));
            LogUtil.print(event.getDescribe());
        }
    };

    /**
     * Only the top frame is wired to touchListener, so it is the only id handled here.
     */
    private void onTopFrameClick(View v) {
        switch (v.getId()) {
            case R.id.mer_frag_top:
                openAccountInfo();
                break;
        }
    }

    /**
     * 根据返回的数据，设置商户的级别
     * 
     * @param level
     *        级别
     */
    public void setLevel(String level) {

        // Null, empty or values not starting with "V" fall back to "MV". Example: "" and "A1" both
        // become "MV". A "V..." name with no matching Level constant makes valueOf throw
        // IllegalArgumentException.
        if (level == null || level.equals("") || !level.startsWith("V")) {
            level = "MV";
        }
        Level vlevel = Level.valueOf(level);
        Level[] levels = Level.values();
        // The loop matches exactly the one constant equal to vlevel, so the icon and name come
        // from that constant.
        for (Level ve : levels) {
            if (vlevel == ve) {
                ivUser.setImageResource(vlevel.getIconResId());
                tvLevel.setText(vlevel.getLevelName());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner reflects certification changes made on pages opened
        // from here.
        loadCerInfo();
    }

    private void loadCerInfo() {
        // The request is told to show its own progress indicator; the failure paths below close it
        // through hideProgressDialog.
        BusinessRequest certInfo = RequestFactory.createRequest(context, RequestFactory.Type.MERLEVEL_CER);
        certInfo.setAutoShowProgress(true);
        certInfo.setCallback(new ServiceResultCallback() {

            @Override
            public void onSuccess(ResultServices resultServices) {
                if (resultServices.isRetCodeSuccess()) {
                    try {
                        JSONObject jsonobj = new JSONObject(resultServices.retData);
                        // initCerInfo returns the object that replaces the field, built from the
                        // response JSON.
                        userCerInfo = userCerInfo.initCerInfo(jsonobj);
                        // This key is what refreshUpgradeView reads; the value "02" turns on the
                        // licence-rejected banner.
                        lklPreferences.putString("busLicenceAuth", userCerInfo.getIsAuthBusLicno());
                        lklPreferences.putString("faceAuth", userCerInfo.getIsBiopsy());
                        lklPreferences.putInt("creditCount", userCerInfo.getAuthCreditCardCount());
                        refreshUpgradeView();// 刷新界面。
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideProgressDialog();
                    }
                }
                else {
                    hideProgressDialog();
                    ToastUtil.showToast(context, resultServices.retMsg);
                }

            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                ToastUtil.showToastById(context, R.string.socket_error);
            }
        });
        // Executed directly, while openAccountInfo goes through ServiceManagerUtil.
        certInfo.execute();
    }

    /** 打开商小二账户界面 */
    private void openAccountInfo() {
        // The progress dialog opens before the request and is closed first thing in both
        // callbacks.
        showProgressWithNoMsg();
        BusinessRequest request =
                RequestFactory.createRequest(context, RequestFactory.Type.UPDATE_MERCHAT_BUSINESSNAME);
        request.setCallback(new ServiceResultCallback() {

            @Override
            public void onSuccess(ResultServices result) {
                hideProgressDialog();
                if (result.isRetCodeSuccess()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(result.retData);
                        LogUtil.print("<><><>", "into2:" + jsonObject1.toString());
                        // 获取账户信息
                        JSONObject accountObject = jsonObject1.optJSONObject("ACCOUNTNO");
                        JSONObject accountNoLimt = accountObject.optJSONObject("accountNoLimt");
                        JSONObject accountNoStatus = accountObject.optJSONObject("accountNoStatus");
                        // 账户状态
                        accountStatus = accountNoStatus.optString("status");
                        String newValue = accountNoStatus.optString("newValue");
                        String bankName = accountNoStatus.optString("bankName");
                        String bankNo = accountNoStatus.optString("bankNo");
                        String accountType = accountNoStatus.optString("accountType");
                        String accountStatusString = accountNoStatus.optString("statusName");
                        // The limit changes only when the response has "msg"; otherwise the
                        // earlier intent value or "-1" is sent on.
                        if (accountNoLimt != null && accountNoLimt.has("msg")) {
                            accountLimit = accountNoLimt.optString("msg");
                        }
                        JSONObject businessName = jsonObject1.optJSONObject("BUSINESSNAME");
                        JSONObject busiNess = businessName.optJSONObject("businessNameLimt");
                        if (busiNess != null && busiNess.has("msg")) {
                            businessNameLimit = busiNess.optString("msg");
                        }
                        // 获取一些状态信息
                        String cardType = jsonObject1.optString("cardAppType");
                        JSONObject lAppearlv1 = jsonObject1.optJSONObject("lv1Status");
                        JSONObject lAppearlv2 = jsonObject1.optJSONObject("lv2Status");
                        String lv1Status = lAppearlv1.optString("msg");
                        String lv2Status = lAppearlv2.optString("msg");
                        // accountLimit goes under the extra key "accountNoLimt" and the card type
                        // under "cardType", which differ from the intent keys this fragment itself
                        // reads.
                        Intent intent = new Intent(context, AccountInfoActivity.class);
                        intent.putExtra("businessNameLimit", businessNameLimit);
                        intent.putExtra("accountNoLimt", accountLimit);
                        intent.putExtra("accountStatus", accountStatus);
                        intent.putExtra("cardType", cardType);
                        intent.putExtra("newValue", newValue);
                        intent.putExtra("accountType", accountType);
                        intent.putExtra("bankNo", bankNo);
                        intent.putExtra("bankName", bankName);
                        startActivity(intent);
                    } catch (JSONException e) {

                        e.printStackTrace();

                    }

                }
                else {
                    // A non-success retCode is only logged; no message is shown to the user.
                    LogUtil.print(result.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                LogUtil.print(event.getDescribe());
            }
        });
        ServiceManagerUtil.getInstance().start(context, request);
    }

    /**
     * Queries the level and limits, then passes "merLevel" to setLevel. A missing key yields ""
     * via optString, which setLevel turns into "MV".
     */
    private void update() {
        showProgressWithNoMsg();
        BusinessRequest request =
                RequestFactory.createRequest(context, RequestFactory.Type.QUERY_MerLevelAndLimit);
        request.setCallback(new ServiceResultCallback() {

            @Override
            public void onSuccess(ResultServices result) {
                hideProgressDialog();
                if (result.isRetCodeSuccess()) {
                    String value = result.retData;
                    try {
                        JSONObject object = new JSONObject(value);
                        String merLevel = object.optString("merLevel");
                        setLevel(merLevel);
                    } catch (JSONException e) {

                        e.printStackTrace();

                    }

                }
                else {
                    hideProgressDialog();
                    ToastUtil.showToast(context, result.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                ToastUtil.showToast(context, context.getString(R.string.socket_fail));
            }
        });
        request.execute();
    }

    /** 刷新级别界面 */
    private void refreshUpgradeView() {
        // Re-reads the current user's merchant info here instead of using the fields captured at
        // view creation.
        MerchantInfo merchantInfo = ApplicationEx.getInstance().getCurrentUser().getMerchantInfo();
        busLicenceAuth = lklPreferences.getString("busLicenceAuth");
        // The banner shows when the merchant status is FAILURE or the cached licence flag is "02";
        // otherwise it is hidden and the top frame accepts touches.
        boolean isMerchantStatusFailure = merchantInfo.getMerchantStatus() == MerchantStatus.FAILURE;
        // "02"：营业执照认证驳回
        boolean isMerchantStatusNoAuth = TextUtils.equals(busLicenceAuth, "02");
        if (!isMerchantStatusFailure && !isMerchantStatusNoAuth) {
            llMerFragTop.setClickable(true);
            rlMerchantStatus.setVisibility(View.GONE);

        }
        else {
            // Disabling the top frame makes touchListener ignore it, so while the banner is up the
            // banner is the only way forward.
            llMerFragTop.setClickable(false);
            rlMerchantStatus.setVisibility(View.VISIBLE);
            // When both conditions hold, the review-failure message takes priority over the
            // licence-rejection one.
            String hintMsg =
                    isMerchantStatusFailure ? "商户资料审核失败，请修改资料后重新提交"
                            : "营业执照认证驳回";
            tvMerchantHint.setText(hintMsg);
            tvMerchantMore.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_merchant_status:// 点击更多
                // 如果是更新资料失败,进入更新资料页，如果是其他情况，进入营业执照验证页。
                if (userMerchantInfo.getMerchantStatus() == MerchantStatus.FAILURE) {
                    openAccountInfo();
                }
                else {
                    openBusLicenseAuth();// 进入营业执照页面
                }
                break;
        }
    }

    /** 进入营业执照页面 */
    private void openBusLicenseAuth() {
        // Started with startActivity, not for a result; the licence state is picked up again by
        // loadCerInfo when this fragment resumes.
        Intent intent = new Intent(context, BusLicenseAuthenticationActiivty.class);
        startActivity(intent);

    }
}
