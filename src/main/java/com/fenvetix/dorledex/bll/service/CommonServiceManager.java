package com.fenvetix.dorledex.bll.service;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.net.form.ApiResult;

import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.HttpRequest;
import com.fenvetix.dorledex.bean.LKLResult;
import com.fenvetix.dorledex.bean.ScoreBean;
import com.fenvetix.dorledex.service.main.MainServiceModel;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.response.ServiceResultCallback;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Requests the old screens share: file upload, the bank-card lookup and the points balance.
 */
public class CommonServiceManager {
    private static CommonServiceManager instance;

    public static synchronized CommonServiceManager getInstance() {
        if (instance == null) {
            instance = new CommonServiceManager();
        }
        return instance;
    }

    /**
     * Uploads the file at the given file URI; the answer's retData holds the stored fileName.
     */
    public void uploadImage(String fileUri, ServiceResultCallback callback) {
        BusinessRequest request = BusinessRequest.obtainRequest(null, "fileUpload/", HttpRequest.RequestMethod.POST, false);
        try {
            request.getRequestParams().putFile("file", new File(Uri.parse(fileUri).getPath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        request.setResultCallback(callback);
        request.execute();
    }

    /** Uploads the file at the given path; the answer's retData holds the stored fileName. */
    public void uploadFile(String filePath, ServiceResultCallback callback) {
        uploadImage(Uri.fromFile(new File(filePath)).toString(), callback);
    }

    /**
     * Bank and account type of a card number (BIN lookup).
     */
    public void queryBankCardInfo(String cardNo, ServiceResultCallback callback) {
        BusinessRequest request = BusinessRequest.obtainRequest(null, "common/bankcard/bininfo/" + cardNo,
                HttpRequest.RequestMethod.GET, false);
        request.setResultCallback(callback);
        request.execute();
    }

    /**
     * Compares a face photo (Base64) with the named person's ID record; retData holds idCardResult,
     * photoResult and resultMeg.
     */
    public void requestBiologyVerification(String path, String realName, String idCardNo, String type, String image,
                                           ServiceResultCallback callback) {
        BusinessRequest request = BusinessRequest.obtainRequest(null, path, HttpRequest.RequestMethod.POST, false);
        request.getRequestParams().put("realName", realName);
        request.getRequestParams().put("idCardNo", idCardNo);
        request.getRequestParams().put("type", type);
        request.getRequestParams().put("image", image);
        request.setResultCallback(callback);
        request.execute();
    }

    /** The answer to queryScoreAmount, on the main thread. */
    public interface ScoreAmountCallback {
        void onSuccess(String data);

        void onEvent(HttpConnectEvent connectEvent);
    }

    /**
     * The merchant's points balance: member/getScore, the request the home card's score makes, sent
     * the same way (the service model's request) on a worker thread.
     */
    public void queryScoreAmount(final ScoreAmountCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiResult<LKLResult<ScoreBean>> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, continuation) -> MainServiceModel.Companion.getINSTANCE().getScore(continuation));
                    final LKLResult<ScoreBean> answer = result.data;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (answer != null && "0000".equals(answer.getRetCode())) {
                                callback.onSuccess(answer.getResultObj() == null ? null : answer.getResultObj().getScore());
                            } else {
                                callback.onEvent(HttpConnectEvent.RESPONSE_ERROR);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onEvent(HttpConnectEvent.EXCEPTION);
                        }
                    });
                }
            }
        }, "queryScoreAmount").start();
    }

    /** The same comparison under the name the open-business screen calls. */
    public void verifyBiometrics(String path, String realName, String idCardNo, String type, String image,
                                 ServiceResultCallback callback) {
        requestBiologyVerification(path, realName, idCardNo, type, image, callback);
    }

    /** The areas under parentCode (the provinces when null); retData is a list of name and code. */
    public void queryAreas(String parentCode, ServiceResultCallback callback) {
        BusinessRequest request = BusinessRequest.obtainRequest(null, "v1.0/common/queryArea", HttpRequest.RequestMethod.POST, false);
        if (parentCode != null) {
            request.getRequestParams().put("parentCode", parentCode);
        }
        request.setResultCallback(callback);
        request.execute();
    }

    /** The branches of the bank in the city; retData is a list of name and code. */
    public void queryBankBranches(String bankNo, String cityCode, ServiceResultCallback callback) {
        BusinessRequest request = BusinessRequest.obtainRequest(null, "v1.0/common/queryBankBranch", HttpRequest.RequestMethod.POST, false);
        request.getRequestParams().put("bankNo", bankNo);
        request.getRequestParams().put("cityCode", cityCode);
        request.setResultCallback(callback);
        request.execute();
    }

    /** Opens the withdrawal business (D0) or the one-day loan for the merchant whose ID number this is. */
    public void openBusiness(String idCardNo, ServiceResultCallback callback, boolean oneDayLoan) {
        BusinessRequest request = BusinessRequest.obtainRequest(null, "v1.0/business/d0/openBusiness", HttpRequest.RequestMethod.POST, false);
        request.getRequestParams().put("idCardNo", idCardNo);
        request.getRequestParams().put("busType", oneDayLoan ? "ONE_DAY_LOAN" : "D0");
        request.setResultCallback(callback);
        request.execute();
    }
}
