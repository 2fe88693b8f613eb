/*
 * Handles a tap on a withdrawal button. It first makes sure the merchant info is complete,
 * fetching it from the server when the cached status is not COMPLETED, and then queries the T0
 * status through DorledexService. The reply, either a status name in retData or one of several
 * retCodes, becomes a T0Status that dealResult stores on the merchant info before showing a
 * dialog, a toast or the next screen. Some retCodes show their own dialog and stop there. The
 * progress dialog shown before the query is hidden on each of these paths.
 */
package com.fenvetix.dorledex.component;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fenvetix.core.http.HttpRequest;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.bean.MerchantStatus;
import com.fenvetix.platform.bean.T0Status;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.response.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.fenvetix.platform.response.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.platform.statistic.PublicEnum;
import com.fenvetix.platform.statistic.PublicToEvent;
import com.fenvetix.platform.statistic.DorledexStatisticManager;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.protocal.ProtocalActivity;
import com.fenvetix.dorledex.activity.protocal.ProtocalType;
import com.fenvetix.dorledex.activity.quickArrive.NowArriverActivity2;
import com.fenvetix.dorledex.activity.quickArrive.OneDayLoanApply2Activity;
import com.fenvetix.dorledex.activity.quickArrive.OneDayLoanApplyActivity;
import com.fenvetix.dorledex.bll.service.dorledex.DorledexService;
import com.fenvetix.dorledex.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawButtonClickListener2 implements View.OnClickListener {
    private AppBaseActivity activity;
    private String source;
    private DialogInterface.OnClickListener applyListener;
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener protocolListener;

    public DrawButtonClickListener2(final AppBaseActivity activity) {
        this.activity = activity;
        // Built once for the dialog that dealResult shows on SUPPORT or FAILURE. Confirm reports
        // face auth, opens OneDayLoanApply2Activity and reports the confirm event; cancel only
        // dismisses and reports the cancel event.
        applyListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PublicToEvent.reportFaceAuth(DrawButtonClickListener2.this.activity, DrawButtonClickListener2.this.activity.faceAuth);//一日贷
                DrawButtonClickListener2.this.activity.startActivity(new Intent(DrawButtonClickListener2.this.activity, OneDayLoanApply2Activity.class));
                PublicToEvent.reportEvent(DorledexStatisticManager.oneDayLoanApplyConfirm, activity);
            }
        };
        cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PublicToEvent.reportEvent(DorledexStatisticManager.oneDayLoanApplyCancel, activity);
            }
        };
        // Dismisses and opens the D0 description protocol page.
        protocolListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ProtocalActivity.open(activity, ProtocalType.D0_DESCRIPTION);
            }
        };
    }

    /**
     * Returns this so the source can be set in the same expression that creates the listener.
     */
    public DrawButtonClickListener2 setSource(String s) {
        this.source = s;
        return this;
    }

    @Override
    public void onClick(View v) {
        checkAndProceed();
    }

    public void checkAndProceed() {
        // A completed merchant goes straight to the T0 query. Any other status first refreshes the
        // merchant info and then queries T0 status, whatever the refreshed status turns out to be.
        if (ApplicationEx.getInstance().getUser_2().getMerchantInfo().getMerchantStatus() == MerchantStatus.COMPLETED) {
            activity.showProgressWithNoMsg();
            getT0Status();
        } else {
            BusinessRequest request = BusinessRequest.obtainRequest(activity, "v1.0/getMerchantInfo", HttpRequest.RequestMethod.GET, true);
            ResultDataResponseHandler handler = new ResultDataResponseHandler(new ServiceCallback() {
                @Override
                public void onSuccess(ResultServices resultServices) {
                    if (resultServices.isRetCodeSuccess()) {
                        JSONObject jsonObject;
                        try {
                            // retData must parse as a JSON object; the session user is updated
                            // from it and getUser_2 is saved before the T0 query runs.
                            jsonObject = new JSONObject(resultServices.retData);
                            ApplicationEx.getInstance().getSession().getUser().initMerchantAttrWithJson(jsonObject);
                            ApplicationEx.getInstance().getUser_2().save();
                            // The reply can arrive after the screen is gone, so the progress
                            // dialog and the query run only while the activity is still valid.
                            if (CommonUtil.isActivityValid(activity)) {
                                activity.showProgressWithNoMsg();
                                DrawButtonClickListener2.this.getT0Status();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showToast(activity, "数据解析异常");
                        }
                    } else {
                        ToastUtil.showToast(activity, resultServices.retMsg);
                    }
                }

                @Override
                public void onEvent(HttpConnectEvent httpConnectEvent) {
                    // A connection event ends the flow with a network-failure toast; no T0 query
                    // is made.
                    ToastUtil.showToast(activity, "网络请求失败");
                }
            });
            request.setResponseHandler(handler);
            request.execute();
        }
    }

    private void getT0Status() {
        ServiceResultCallback callback = new ServiceResultCallback() {

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                // A failed query only logs the event description and hides progress.
                LogUtil.print(httpConnectEvent.getDescribe());
                activity.hideProgressDialog();
            }

            @Override
            public void onSuccess(ResultServices service) {
                // NOTSUPPORT is the fallback for any reply that yields no other status.
                T0Status status = T0Status.NOTSUPPORT;
                LogUtil.print("<S>", ApplicationEx.getInstance().getUser_2().getMerchantInfo().getMerNo());
                if (service.isRetCodeSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(service.retData.toString());
                        // The string must match a T0Status constant name exactly. "COMPLETED"
                        // gives COMPLETED, while an unknown name throws IllegalArgumentException
                        // and, like a missing or malformed field, leaves NOTSUPPORT.
                        status = T0Status.valueOf(jsonObject.getString("status"));
                    } catch (JSONException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Two retCodes choose a status for dealResult. Three others show a dialog here
                    // and return without touching the stored T0 status. Any other code keeps
                    // NOTSUPPORT, and its retMsg becomes the text of the NOTSUPPORT dialog.
                    if (TextUtils.equals(service.retCode, "005020")) {
                        status = T0Status.NOTSUPPORT;
                    } else if (TextUtils.equals(service.retCode, "001023")) {
                        status = T0Status.UNKNOWN;
                    } else if (TextUtils.equals(service.retCode, "050506")) {
                        activity.hideProgressDialog();
                        DialogCreator.createOneButtonDialog(activity, "确定", service.retMsg,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        return;
                    } else if (TextUtils.equals(service.retCode, "005089")) {
                        activity.hideProgressDialog();
                        // The second button sets the withdrawal flag before opening
                        // OneDayLoanApplyActivity; the first only closes the dialog.
                        DialogCreator.createTwoButtonDialog(activity, "稍后再说",
                                "立即申办", "您暂不满足开通“立即提款”业务的条件，建议申办“一日贷”",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PublicEnum.Business.setWithdrawal(true);
                                        activity.startActivity(new Intent(activity, OneDayLoanApplyActivity.class));
                                        dialog.dismiss();
                                    }
                                }
                        ).show();
                        return;
                    } else if (TextUtils.equals(service.retCode, "030008")) {
                        activity.hideProgressDialog();
                        DialogCreator.createOneButtonDialog(activity, "确定",
                                "业务开通申请正在审核中，请在接收到业务开通成功通知后再进行尝试",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        return;
                    }
                }
                // T0Status is an enum, so the message is stored on the shared constant and stays
                // until the next call overwrites it; dealResult reads it back for NOTSUPPORT and
                // for the default case.
                status.setErrMsg(service.retMsg);
                DrawButtonClickListener2.this.dealResult(status);
            }
        };
        DorledexService.getInstance().queryT0Status(callback);
    }


    private void dealResult(T0Status status) {
        // UNKNOWN does not overwrite the stored T0 status, so the last stored value survives an
        // UNKNOWN reply.
        if (status != T0Status.UNKNOWN)
            ApplicationEx.getInstance().getUser_2().getMerchantInfo().setT0(status);
        // For COMPLETED, progress stays up until its case hides it just before starting the next
        // screen; every other status hides it here.
        if (status != T0Status.COMPLETED)
            activity.hideProgressDialog();
        switch (status) {
            // ONEDAYLOAN is only stored; no dialog or navigation follows.
            case ONEDAYLOAN:
                break;
            case SUPPORT:
            case FAILURE: //开通或审核失败
                DialogCreator.createTwoButtonDialog(activity, "取消", "确定", "您还未开通“提款”服务，点击“确定”去开通.", cancelListener, applyListener).show();
                break;
            case NOTSUPPORT: //不支持，提示
                DialogCreator.createMessageDialog(activity, "确定", status.getErrMsg()).show();
                break;
            case COMPLETED:
                activity.hideProgressDialog();
                activity.startActivity(new Intent(activity, NowArriverActivity2.class));
                break;
            case PROCESSING:
                DialogCreator.createMessageDialog(activity, "确定", "系统正在处理您的立即提款开通申请，稍后会信息通知您审核结果").show();
                break;
            // Reached by UNKNOWN and any constant not listed above. It shows the server message,
            // or the socket_fail string when that message is empty.
            default:
                LogUtil.e(activity.getLocalClassName(), "错误的状态");
                String msg = status.getErrMsg();
                if (TextUtils.isEmpty(msg)) {
                    msg = activity.getString(R.string.socket_fail);
                }
                ToastUtil.showToast(activity, msg);
                break;
        }
    }

}
