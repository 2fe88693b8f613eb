/*
 * Constructor gathers request values from the device and app config and derives a signature: the
 * device id, a timestamp and five characters from StringUtil.getRandom are joined and hashed with
 * MD5.
 */
package com.ralbevex.register.request;

import android.content.Context;
import android.os.Build;

import com.fenvetix.appcomponent.lakalaweex.util.DeviceUtil;
import com.fenvetix.core2.encryption.Digest;
import com.fenvetix.core2.util.StringUtil;

import app.register.request.RequestConstants;
import app.device.info.AppConfig;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class CommonBaseRequest implements Serializable {

    public CommonBaseRequest(Context context) {
        // Milliseconds since the epoch.
        long time = new Date().getTime();
        String sourcecode = AppConfig.sourceCode;
        String versioncode = AppConfig.versionCode;
        int hardwareversioncode = RequestConstants.hardwareVersionCode;
        String imei = DeviceUtil.getDeviceId(context);
        Calendar calendar = Calendar.getInstance();
        // Each %t conversion reads the same calendar: four-digit year, then two-digit month, day,
        // 24-hour hour, minute and second, placed between the device id and the random suffix.
        String source = String.format("%s%tY%tm%td%tH%tM%tS%s", imei, calendar, calendar, calendar,
                calendar, calendar, calendar, StringUtil.getRandom(5));
        String sign = Digest.md5(source);
        String phone_type = Build.MODEL;

    }

}
