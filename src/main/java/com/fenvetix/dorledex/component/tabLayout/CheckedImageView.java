package com.fenvetix.dorledex.component.tabLayout;

import android.content.Context;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Tab icon (missing from the tree, written from TabView's use): an ImageView whose checked state
 * selects the state_checked item of its state-list drawable.
 */
public class CheckedImageView extends AppCompatImageView implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked = false;

    public CheckedImageView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
