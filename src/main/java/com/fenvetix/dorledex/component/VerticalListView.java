/*
 * Builds one table row per list entry, showing each entity's name and value, and wires a tap on
 * the row's sign area to a single shared SignListener. populate inflates the rows and appends them
 * to the table. setSignListener may be called before or after populate, because each click handler
 * reads the listener field only when it is tapped.
 */
package com.fenvetix.dorledex.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenvetix.appcomponent.paymentManager.bean.TransferInfoEntity;
import com.fenvetix.koalajs.R;

import app.common.dialog.AutoSizeTextWatcher;

import java.util.List;

public class VerticalListView extends TableLayout {

    /**
     * Holds the list passed to the last populate call that was not null or empty.
     */
    public List<TransferInfoEntity> entities;
    /**
     * Reassigned for every row, so after populate it refers to the last row's sign area.
     */
    public LinearLayout signLayout;
    public SignListener signListener = null;

    public VerticalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void populate(final Context context, List list, int bgColor) {
        // Null or empty input returns early, leaving entities and any rows from earlier calls
        // untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        entities = list;
        setOrientation(LinearLayout.VERTICAL);
        // Lets the value column shrink, so a long value wraps instead of widening the row beyond
        // the table.
        setColumnShrinkable(1, true);
        for (int i = 0; i < list.size(); i++) {
            // Items are cast unchecked, so any element that is not a TransferInfoEntity throws
            // ClassCastException here.
            TransferInfoEntity entity = (TransferInfoEntity) list.get(i);
            LayoutInflater inflater = LayoutInflater.from(context);
            int layoutId = 2131427627;
            TableRow row = (TableRow) inflater.inflate(layoutId, null);
            row.setBackgroundColor(bgColor);

            TextView nameText = (TextView) row.findViewById(R.id.textView1);
            ImageView image = (ImageView) row.findViewById(R.id.image);
            image.setVisibility(View.GONE);
            final TextView valueText = (TextView) row.findViewById(R.id.textView2);
            signLayout = (LinearLayout) row.findViewById(R.id.zxt_sign_layout);
            signLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a listener set after populate still receives taps;
                    // with no listener set, the tap is ignored.
                    SignListener listener = signListener;
                    if (listener != null) {
                        listener.onSign();
                    }
                }
            });
            image.setVisibility(View.GONE);
            // The tag starts true and is flipped to false on the first pre-draw pass; the pre-draw
            // listener then removes itself, so it runs only once per row.
            valueText.setTag(true);
            valueText.addTextChangedListener(new AutoSizeTextWatcher(context, valueText));
            valueText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    boolean needAutoFit = (boolean) valueText.getTag();
                    if (needAutoFit) {
                        valueText.setTag(Boolean.valueOf(false));
                    }
                    valueText.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Returning true lets the current frame draw.
                    return true;
                }
            });
            nameText.setText(entity.getName());
            if (entity.getValueHint() != null) {
                valueText.setHint(entity.getValueHint());
            }
            if (entity.isDiffColor()) {
                valueText.setTextColor(context.getResources().getColor(2131034144));
            } else {
                valueText.setTextColor(context.getResources()
                        .getColor(com.fenvetix.appcomponent.lakalaweex.R.color.gray_666666));
            }
            // An empty value leaves the text unset, so the hint, if any, stays visible.
            if (!"".equals(entity.getValue())) {
                valueText.setText(entity.getValue());
            }
            // The sign area is shown only when the value equals this exact literal; any other
            // value, including null, hides it.
            if ("已签名".equals(entity.getValue())) {
                signLayout.setVisibility(View.VISIBLE);
            } else {
                signLayout.setVisibility(View.GONE);
            }
            // Each call appends rows after the existing ones; nothing here removes earlier rows.
            addView(row, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
    }

    public void setSignListener(SignListener listener) {
        this.signListener = listener;
    }


    public interface SignListener {
        void onSign();
    }
}
