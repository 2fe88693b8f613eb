/*
 * Labelled switch row with a tip line that is visible while the switch is on. The constructor
 * reads the label, font size, colour and tip from XML attributes, inflates the row and wires the
 * switch so that each toggle updates switchStatus through setSwitchStatus when autoCheck is true.
 * setSwitchStatus is where the status changes: it syncs the switch and the tip's visibility, and
 * only when an OnSwitchListener has been set does it store the state as JSON under the "isQPBOC"
 * key through SPUtils.
 */
package com.common.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.common.ui.R;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelSwitch extends LinearLayout implements View.OnClickListener{
    public int labelResId;
    public String label;
    public int labelFontColor;
    public float labelFontSize;
    public String tip;

    public TextView labelText;
    public SwitchCompat switchCompat;
    public TextView tipText;

    /**
     * When false, toggles still move the switch but leave switchStatus unchanged and write nothing
     * to storage.
     */
    public boolean autoCheck = true;
    public ESwitchStatus switchStatus = ESwitchStatus.OFF;

    @Override
    public void onClick(View v) {

    }

    public static enum ESwitchStatus{
        /**
         * 打开
         */
        ON,
        /**
         * 关闭
         */
        OFF
    }

    public LabelSwitch(Context context, AttributeSet attrs) {
        super(context,attrs);
        // The TypedArray must be recycled, hence the finally block, which runs even if an
        // attribute read throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelSwitch);
        try {
            label = ta.getString(R.styleable.LabelSwitch_label);
            labelResId = ta.getResourceId(R.styleable.LabelSwitch_label,0);
            ta.getResourceId(R.styleable.LabelSwitch_onImageSrc,0);
            ta.getResourceId(R.styleable.LabelSwitch_offImageSrc,0);
            labelFontSize = ta.getDimension(R.styleable.LabelSwitch_labelFontSize,0);
            labelFontColor = ta.getColor(R.styleable.LabelSwitch_labelFontColor,0);
            tip = ta.getString(R.styleable.LabelSwitch_tip);
        } finally {
            ta.recycle();
        }

        LayoutInflater.from(getContext()).inflate(R.layout.l_label_switch,this,true);
        labelText = findViewById(R.id.switch_text);
        switchCompat = findViewById(R.id.sc_right);
        tipText = findViewById(R.id.tip_text);
        // If the label attribute is a resource reference, both calls run and the resource id is
        // applied last; a literal string leaves labelResId at 0.
        if (label != null){
            setSwitchLabel(label);
        }
        if (labelResId != 0){
            setSwitchLabel(labelResId);
        }
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        if (Float.compare(labelFontSize,0) > 0){
            labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,labelFontSize);
        }
        if (labelFontColor != 0){
            setSwitchLabelTextColor(labelFontColor);
        }
        // setSwitchStatus calls setChecked with the state the switch already has, and
        // CompoundButton fires this listener only on a real change, so the call made from here
        // does not loop.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ESwitchStatus newStatus;
            if (isChecked){
                newStatus = ESwitchStatus.ON;
            } else {
                newStatus = ESwitchStatus.OFF;
            }
            if (autoCheck){
                setSwitchStatus(newStatus);
            }
        });
    }

    public OnSwitchListener switchListener;

    public interface OnSwitchListener{
    }

    public ESwitchStatus getSwitchStatus() {
        return switchStatus;
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    public void setOnSwitchListener(OnSwitchListener listener){
        switchListener = listener;
    }

    public void setSwitchLabel(String label){
        labelText.setText(label);
    }

    public void setSwitchLabel(int label){
        labelText.setText(label);
    }

    public void setSwitchLabelTextColor(int color){
        labelText.setTextColor(color);
    }

    public void setSwitchStatus(ESwitchStatus status) {
        switchStatus = status;
        if (status == ESwitchStatus.OFF){
            switchCompat.setChecked(false);
            // Turning off clears the tip text, so a later ON shows an empty tip until setTipText
            // is called again.
            tipText.setText("");
            tipText.setVisibility(View.INVISIBLE);
        } else if (status == ESwitchStatus.ON) {
            switchCompat.setChecked(true);
            tipText.setVisibility(View.VISIBLE);
        }
        // The listener itself is never invoked here; whether one is set decides only whether the
        // state is persisted.
        if (switchListener != null){
            // Persist the QPBOC switch state as {"flag": true|false}
            boolean flag;
            if (switchStatus == ESwitchStatus.ON) {
                flag = true;
            } else if (switchStatus == ESwitchStatus.OFF) {
                flag = false;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            try {
                SPUtils.putString("isQPBOC", new JSONObject().put("flag", flag).toString());
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    public void setTipText(String tip){
        tipText.setText(tip);
    }

    public void setTipText(int tip){
        tipText.setText(tip);
    }
}
