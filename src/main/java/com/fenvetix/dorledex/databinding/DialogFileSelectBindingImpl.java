/*
 * Binds the file-select dialog. Each of four option texts gets a click listener carrying its
 * position, and onPositionClick turns that position into an index passed to
 * SelectFileDialog.itemClick. No LiveData is observed, so the only dirty bits are 2 (dialog set)
 * and 4 (full invalidation), and only bit 4 does work in executeBindings.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvetix.dorledex.ui.web.dialog.SelectFileDialog;
import com.fenvetix.dorledex.ui.web.dialog.SelectFileDialogModel;

import app.databinding.click.ViewClickListener;

public class DialogFileSelectBindingImpl extends DialogFileSelectBinding implements ViewClickListener.PositionClickListener {
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DialogFileSelectBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private DialogFileSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 0 means no observed local fields. Indices 1 to 4 are the first to fourth option
        // texts.
        super(bindingComponent, root, 0, (TextView) objects[3], (TextView) objects[2], (TextView) objects[4], (TextView) objects[1]);
        this.mboundView0 = (RelativeLayout) objects[0];
        this.mboundView0.setTag(null);
        this.thirdOptionText.setTag(null);
        this.secondOptionText.setTag(null);
        this.fourthOptionText.setTag(null);
        this.firstOptionText.setTag(null);
        setRootTag(root);
        // Callback n is attached to option text n in executeBindings, so the first three options
        // report positions 1 to 3 and the fourth reports position 4.
        this.mCallback4 = new ViewClickListener(this, 4);
        this.mCallback2 = new ViewClickListener(this, 2);
        this.mCallback3 = new ViewClickListener(this, 3);
        this.mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    // Positions 1-3 select the matching item, position 4 selects item 0
    @Override
    public final void onPositionClick(int location, View view) {
        // Each call takes exactly one branch, so the shared flag that starts true is cleared only
        // when that branch finds no dialog.
        boolean dialogDefined = true;
        if (location != 1) {
            if (location != 2) {
                if (location != 3) {
                    if (location == 4) {
                        SelectFileDialog dialog = this.mDialog;
                        if (dialog == null) {
                            dialogDefined = false;
                        }
                        if (dialogDefined) {
                            dialog.itemClick(0);
                        }
                    }
                } else {
                    SelectFileDialog dialog2 = this.mDialog;
                    boolean dialogDefined2 = dialog2 != null;
                    if (dialogDefined2) {
                        dialog2.itemClick(3);
                    }
                }
            } else {
                SelectFileDialog dialog3 = this.mDialog;
                boolean dialogDefined3 = dialog3 != null;
                if (dialogDefined3) {
                    dialog3.itemClick(2);
                }
            }
        } else {
            SelectFileDialog dialog4 = this.mDialog;
            if (dialog4 == null) {
                dialogDefined = false;
            }
            if (dialogDefined) {
                dialog4.itemClick(1);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the only bit executeBindings tests, and it attaches all four listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (10 == variableId) {
            SelectFileDialogModel model = (SelectFileDialogModel) variable;
            return true;
        } else if (5 != variableId) {
            return false;
        } else {
            // The dialog is read at click time, so bit 2 triggers no binding work; it only marks
            // the binding as pending.
            this.mDialog = (SelectFileDialog) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 4) != 0) {
            this.thirdOptionText.setOnClickListener(this.mCallback3);
            this.secondOptionText.setOnClickListener(this.mCallback2);
            this.fourthOptionText.setOnClickListener(this.mCallback4);
            this.firstOptionText.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }
}
