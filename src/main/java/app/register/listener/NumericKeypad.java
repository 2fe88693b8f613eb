/*
 * On-screen numeric keypad that types into a target EditText through touch listeners on image
 * buttons found in the activity layout. The constructor binds the buttons, tags each with the text
 * it inserts and applies a style with no target. That leaves the digit, clear and delete keys
 * without listeners, so setKeypadMode must later be called with a real EditText to show the keypad
 * and wire those keys. onTouch then edits the target's text at the cursor when a key is released.
 */
package app.register.listener;

import android.app.Activity;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ralbevex.register.R;

public class NumericKeypad implements View.OnTouchListener {

    public Activity activity;

    public LinearLayout keypadRoot;                                //按键总框架

    /**
     * Only the first ten slots are filled, one per entry in keyIds, in digit order.
     */
    public ImageButton[] keyButtons = new ImageButton[15];         //数字键按钮

    /**
     * Index i holds the layout id for digit i, and the button at that index is tagged with the
     * string form of i.
     */
    public int[] keyIds = {                                        //数键ID
            R.id.id_keypad_0, R.id.id_keypad_1,
            R.id.id_keypad_2, R.id.id_keypad_3, R.id.id_keypad_4,
            R.id.id_keypad_5, R.id.id_keypad_6, R.id.id_keypad_7,
            R.id.id_keypad_8, R.id.id_keypad_9
    };

    public ImageButton deleteKey;                                   //退格键

    public ImageButton dotKey;                                   //小数点键
    public ImageButton clearKey;                               //清空键
    public ImageButton doubleZeroKey;                                  //00键

    public EditText targetInput;                                   //输入框


    public NumericKeypad(Activity aActivity, EditText aTargetInput, boolean isMinus) {
        activity = aActivity;

        keypadRoot = (LinearLayout) activity.findViewById(R.id.id_keypad_root_layout);
        keypadRoot.setKeepScreenOn(false);

        // 1.初始化按钮
        deleteKey = (ImageButton) activity.findViewById(R.id.id_keypad_del);
        dotKey = (ImageButton) activity.findViewById(R.id.id_keypad_comma);
        clearKey = (ImageButton) activity.findViewById(R.id.id_keypad_c);
        doubleZeroKey = (ImageButton) activity.findViewById(R.id.id_keypad_00);
        Button hideKeypadKey = (Button) activity.findViewById(R.id.id_keypad_hide);
        dotKey.setTag(".");
        doubleZeroKey.setTag("00");

        // 定义数字按钮
        for (int i = 0; i < keyIds.length; i++) {
            keyButtons[i] = (ImageButton) activity.findViewById(keyIds[i]);
            keyButtons[i].setTag(i + "");
        }

        // isMinus picks style 0, which turns off the dot and 00 keys; otherwise style 2 enables
        // the decimal point.
        setKeypadMode(null, isMinus ? 0 : 2);
    }


    /**
     * 设置键盘样式
     *
     * @param aTargetInput 输入框
     * @param aStyle       样式
     */
    public void setKeypadMode(EditText aTargetInput, int aStyle) {
        targetInput = aTargetInput;
        // Style 0 disables both the dot and 00 keys, and style 1 enables only 00. Style 3 turns
        // the dot key into an X key tagged "X". Every other value, including 2, enables the
        // decimal point. The 00 key stays hidden in all styles.
        switch (aStyle) {
            case 0:
                dotKey.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_gray_white_selector));
                doubleZeroKey.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.key_00_disable));
                doubleZeroKey.setEnabled(false);
                doubleZeroKey.setVisibility(View.GONE);
                dotKey.setEnabled(false);
                doubleZeroKey.setOnTouchListener(null);
                dotKey.setOnTouchListener(null);
                break;
            case 1:
                dotKey.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_gray_white_selector));
                doubleZeroKey.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.key_00_selector));
                doubleZeroKey.setEnabled(true);
                doubleZeroKey.setVisibility(View.GONE);
                dotKey.setEnabled(false);
                doubleZeroKey.setOnTouchListener(this);
                dotKey.setOnTouchListener(null);
                break;
            default:
                dotKey.setImageDrawable(activity.getResources().getDrawable(R.drawable.fenvetix_icon_point));
                doubleZeroKey.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.key_00_selector));
                doubleZeroKey.setEnabled(true);
                doubleZeroKey.setVisibility(View.GONE);
                dotKey.setEnabled(true);
                doubleZeroKey.setOnTouchListener(this);
                dotKey.setOnTouchListener(this);
                dotKey.setTag(".");
                break;
            case 3:
                dotKey.setImageResource(R.drawable.fenvetix_icon_x);
                doubleZeroKey.setBackgroundResource(R.drawable.key_00_selector);
                doubleZeroKey.setEnabled(true);
                doubleZeroKey.setVisibility(View.GONE);
                dotKey.setEnabled(true);
                doubleZeroKey.setOnTouchListener(this);
                dotKey.setOnTouchListener(this);
                dotKey.setTag("X");
                break;
        }

        // With no target input, only the key styling changes and the remaining listeners are left
        // untouched.
        if (aTargetInput == null) {
            return;
        }

        // 2.设置键盘根视图显示
        if (keypadRoot.getVisibility() == View.GONE || keypadRoot.getVisibility() == View.INVISIBLE) {
            keypadRoot.setVisibility(View.VISIBLE);
        }

        //3.给按钮设置监听
        for (int i = 0; i < keyIds.length; i++) {
            keyButtons[i].setOnTouchListener(this);
        }
        clearKey.setOnTouchListener(this);
        deleteKey.setOnTouchListener(this);
        deleteKey.setLongClickable(true);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Key presses act only on ACTION_UP, and returning false leaves the event unconsumed so
        // the button's own touch handling still runs.
        Editable editable = targetInput.getEditableText();//获得输入框对象
        int start = targetInput.getSelectionStart();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == R.id.id_keypad_del) {//退格键
                // delete one character
                if (editable != null && editable.length() > 0) {
                    // Deletes the character left of the cursor: in "123" with the cursor at 2 this
                    // removes '2' and gives "13"; at position 0 nothing is removed.
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            } else if (v.getId() == R.id.id_keypad_c) {//清空
                editable.clear();
            } else {
                //其他键 数字0-9 .
                String tag = (String) ((ImageButton) v).getTag();
                //如果按键是小数点
                if (tag.equals(".")) {
                    //如果editable中没有小数点则将小数点插入输入框
                    if (editable.toString().contains(".") == false) {
                        // Reached only when the text has no '.' yet, so pressing the dot key on
                        // "12.5" changes nothing.
                        editable.insert(start, tag);
                    }
                } else {
                    // Digits, "00" and "X" are inserted at the cursor with no checks; typing 4
                    // into "123" with the cursor at the end gives "1234".
                    editable.insert(start, tag);
                }
            }
        }
        return false;
    }


}
