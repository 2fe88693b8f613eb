package com.fenvetix.dorledex.bll.service;

import android.net.Uri;

import com.belrivio.net.HttpRequest;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.response.ServiceResultCallback;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Requests the old screens share: file upload and the bank-card lookup.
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
}
