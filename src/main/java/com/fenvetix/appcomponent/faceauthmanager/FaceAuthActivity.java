/*
 * Runs a motion liveness check and reports its outcome through the shared
 * AppHelpers.faceAuthCallback. onCreate builds a random action sequence and starts
 * LivenessActivity with request code 0. onActivityResult parses the returned JSON, reads the photo
 * file it names into bytes, and fills a ResultData with those bytes and the base64 text. The
 * callback is invoked at most once and then cleared, and the activity finishes after every result.
 */
package com.fenvetix.appcomponent.faceauthmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;

import com.sensetime.liveness.motion.LivenessActivity;

import app.callback.ResultData;
import app.common.presenter.StringUtil2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * 人脸识别
 */
public class FaceAuthActivity extends Activity {

    /**
     * Sent to the liveness screen as the map's toString form (such as "{width=600, ...}"), not as
     * JSON.
     */
    public Map<String, String> livenessParams = new HashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultData resultData = new ResultData();
        // On cancel or any other request code, resultData stays empty but is still delivered to
        // the callback below.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String liveData = data.getStringExtra("live_data");

            try {
                JSONObject jsonObject = new JSONObject(liveData);
                String result = jsonObject.optString("data");
                // Strips the PNG data-URI prefix so that message holds only the base64 payload.
                String base64 = result.replace("data:image/png;base64,", "");
                String filepath = jsonObject.optString("filepath");

                FileInputStream fileInputStream = null;
                byte[] buffer = null;

                File file = new File(filepath);
                // If opening or reading the file fails, the error is printed and buffer stays
                // null, so data is null while message is still set.
                try {
                    //往下自己获取图片
                    fileInputStream = new FileInputStream(file);
// 创建了一个新的 ByteArrayOutputStream
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

// 创建新的 buffer 数组用于存放从原 fileInputStream 读过来的数据
                    byte[] b = new byte[1024];
                    int n;
// 把 fileInputStream 内的数据读到 buffer 字节数组中，并将 n 设定为字节数；如果没有数据那么 n 就为 -1跳出循环
                    while ((n = fileInputStream.read(b)) != -1) {
// 从新的 buffer 数组的第 0 项开始读取，读取 n 个字节
                        bos.write(b, 0, n);
                    }
// 关闭fileInputStream
                    fileInputStream.close();
// 关闭bos
                    bos.close();
// 将bos转成字节数组
                    buffer = bos.toByteArray();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                resultData.data = buffer;
                resultData.message = base64;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing the static callback after one call keeps a later result from reaching the same
        // listener again.
        if (AppHelpers.faceAuthCallback != null) {
            AppHelpers.faceAuthCallback.onResult(resultData);
            AppHelpers.faceAuthCallback = null;
        }
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Action 1 always comes first, followed by two distinct actions drawn from 2, 3 and 4. For
        // example, nextInt(3)=1 picks "3", leaving [2,4], and then nextInt(2)=0 picks "2", giving
        // "[1,3,2]".
        ArrayList<String> actions = new ArrayList<>();
        actions.add("2");
        actions.add("3");
        actions.add("4");

        StringBuffer action = StringUtil2.newStringBuffer("[1,");
        String action1 = actions.get(new Random().nextInt(3));
        action.append(action1 + ",");
        // Removing the first pick means the second draw, over the two remaining entries, cannot
        // repeat it.
        actions.remove(action1);

        String action2 = actions.get(new Random().nextInt(2));
        action.append(action2 + "]");
        actions.remove(action2);

        livenessParams.put("livenessPhoto", "1");
        livenessParams.put("width", "600");
        livenessParams.put("actionArray", action.toString());
        livenessParams.put("quality", "80");
        livenessParams.put("soundNotice", "1");

        String faceLicName = getIntent().getStringExtra("faceLicName");
        LivenessActivity.initLicense(this, faceLicName);
        // Request code 0 must match the check in onActivityResult, or the result is reported as
        // empty.
        LivenessActivity.startLiveness(this, livenessParams.toString(), 0);

    }
}
