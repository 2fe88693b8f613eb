package com.fenvetix.appcomponent.lakalaweex.module;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvetix.appcomponent.lakalaweex.model.PickerChildren;
import com.fenvetix.appcomponent.wheelview.view.WheelView;

import app.common.presenter.StringUtil2;
import app.picker.config.PickerOptions;
import app.picker.listener.OnTimeSelectListener;
import app.picker.listener.OptionsPickListener;
import app.wheel.adapter.ListWheelAdapter;
import wheel.gesture.OnItemSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

/**
 * The module WeexManager registers as "LKLPickView": the page's pickers, on app/picker's options and the wheels.
 * optionsSelect shows the page's items (up to three levels through their childrens) and answers the chosen item of
 * each level ({text, value}); timeSelect shows year, month and day and answers the chosen date (yyyy-MM-dd).
 * Cancel answers an empty list or text.
 */
public class PickerModule extends WXModule {

    @JSMethod
    public void optionsSelect(String title, final List<PickerChildren> items, final JSCallback callback) {
        final PickerOptions options = new PickerOptions(1);
        options.title = title;
        options.optionsListener = new OptionsPickListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int[] picked = {options1, option2, options3};
                List<Map<String, String>> chosen = new ArrayList<>();
                List<PickerChildren> level = items;
                for (int i = 0; i < picked.length && level != null && !level.isEmpty(); i++) {
                    PickerChildren item = level.get(picked[i]);
                    Map<String, String> map = new HashMap<>();
                    map.put("text", item.getText());
                    map.put("value", item.getValue());
                    chosen.add(map);
                    level = item.getChildrens();
                }
                callback.invoke(chosen);
            }

            @Override
            public void onCancel() {
                callback.invoke(Collections.emptyList());
            }
        };
        final WheelView[] wheels = wheels(options);
        fill(wheels, 0, items);
        show(options, wheels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    options.optionsListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                            wheels[2].getCurrentItem(), ((AlertDialog) dialog).getButton(which));
                } else {
                    options.optionsListener.onCancel();
                }
            }
        });
    }

    @JSMethod
    public void timeSelect(String title, int startYear, int endYear, final JSCallback callback) {
        final PickerOptions options = new PickerOptions(2);
        options.title = title;
        options.startYear = startYear;
        options.endYear = endYear;
        options.timeListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                callback.invoke(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
            }
        };
        final WheelView[] wheels = wheels(options);
        StringUtil2.setWheelAdapter(startYear, endYear, wheels[0]);
        StringUtil2.setWheelAdapter(1, 12, wheels[1]);
        OnItemSelectedListener days = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int length = date(options, wheels, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
                StringUtil2.setWheelAdapter(1, length, wheels[2]);
            }
        };
        wheels[0].setOnItemSelectedListener(days);
        wheels[1].setOnItemSelectedListener(days);
        days.onItemSelected(0);
        show(options, wheels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    options.timeListener.onTimeSelect(date(options, wheels, wheels[2].getCurrentItem()).getTime(),
                            ((AlertDialog) dialog).getButton(which));
                } else {
                    callback.invoke("");
                }
            }
        });
    }

    /** The day (0 the first) of the year and month that the first two wheels show. */
    private static Calendar date(PickerOptions options, WheelView[] wheels, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(options.startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1 + day);
        return calendar;
    }

    private WheelView[] wheels(PickerOptions options) {
        options.context = mWXSDKInstance.getContext();
        WheelView[] wheels = new WheelView[3];
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(options.context);
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setDividerType(options.dividerType);
        }
        return wheels;
    }

    /** The options' layout holding the wheels side by side, in a dialog with cancel and submit. */
    private static void show(PickerOptions options, WheelView[] wheels, DialogInterface.OnClickListener buttons) {
        ViewGroup content = (ViewGroup) LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        content.setBackgroundColor(options.backgroundColor);
        for (WheelView wheel : wheels) {
            content.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        options.cancelText = "取消";
        options.submitText = "确定";
        new AlertDialog.Builder(options.context).setTitle(options.title).setView(content).setCancelable(false)
                .setNegativeButton(options.cancelText, buttons).setPositiveButton(options.submitText, buttons).show();
    }

    /** Shows a level's items on its wheel and, from its chosen item, the levels below; a level without items hides. */
    private static void fill(final WheelView[] wheels, final int level, List<PickerChildren> items) {
        if (level >= wheels.length) {
            return;
        }
        final List<PickerChildren> list = items == null ? Collections.<PickerChildren>emptyList() : items;
        wheels[level].setAdapter(new ListWheelAdapter<>(list));
        wheels[level].setCurrentItem(0);
        wheels[level].setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        wheels[level].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fill(wheels, level + 1, list.get(index).getChildrens());
            }
        });
        fill(wheels, level + 1, list.isEmpty() ? null : list.get(0).getChildrens());
    }
}
