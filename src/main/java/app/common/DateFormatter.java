/*
 * Turns a timestamp string that lacks a year into full yyyy-MM-dd HH:mm:ss form by prefixing the
 * current year, and returns the current time in that form when the input is empty.
 */
package app.common;

import android.text.TextUtils;

import app.common.presenter.StringUtil2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatter {
    public static final int NONE = 0;

    static {
        new SimpleDateFormat();
    }

    public static String formatTimestamp(String str) {
        if (TextUtils.isEmpty(str)) {
            return StringUtil2.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        }
        try {
            // Calendar.get(1) is the year field, so the input is expected in MM-dd HH:mm:ss form.
            // A string that fails to parse is logged and returned unchanged.
            Date parse = new SimpleDateFormat("yyyyMM-dd HH:mm:ss").parse(Calendar.getInstance().get(1) + str);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return simpleDateFormat.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }
}
