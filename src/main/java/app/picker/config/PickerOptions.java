/*
 * Mutable set of settings for a wheel picker, filled in field by field by the code that builds the
 * picker. The constructor sets default colours, font, divider style and non-dialog mode, and
 * chooses the layout from its argument.
 */
package app.picker.config;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.fenvetix.appcomponent.pickerview.R;
import com.fenvetix.appcomponent.wheelview.view.WheelView;

import app.picker.listener.OnTimeSelectListener;
import app.picker.listener.OptionsPickListener;

import java.util.Calendar;

public class PickerOptions {

    //Option有三级，分别记录显示框的情况。
    public boolean[] enabledFields = {true, true, true, false, false, false}; //false为不显示

    //是否循环滚动
    public boolean cyclic = false;

    //文字的颜色和分割线的颜色
    public int textColorOut;
    public int textColorCenter;
    public int dividerColor;

    //分隔线类型
    public WheelView.DividerType dividerType;

    public int textGravity;

    //滚轮背景颜色
    public int backgroundColor;

    //字体
    public Typeface typeface;

    /**
     * 对话框模式需要
     */
    public boolean isDialog;
    public String title;
    public String cancelText;
    public String submitText;

    /**
     * 各级的标签
     */
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;


    public OptionsPickListener optionsListener;
    public OnTimeSelectListener timeListener;

    public ViewGroup decorView;
    public Context context;
    public int layoutRes;

    /**
     * The constructor leaves the dates, listeners, labels, texts, context and decorView null, so
     * they stay unset until assigned.
     */
    public Calendar selectedDate;
    public Calendar startDate;
    public Calendar endDate;

    public int startYear;
    public int endYear;


    public PickerOptions(int type) {
        // Colours are packed ARGB ints, and the leading 0xFF makes each one fully opaque.
        textColorOut = 0xFF057DFF;
        textColorCenter = 0xFF057DFF;
        dividerColor = 0xFF000000;
        backgroundColor = 0xFFF5F5F5;
        isDialog = false;
        typeface = Typeface.MONOSPACE;
        dividerType = WheelView.DividerType.FILL;
        // Only type 1 selects the options layout. Any other value, including 0 or a negative,
        // selects the time layout.
        if (type == 1) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }

    }
}
