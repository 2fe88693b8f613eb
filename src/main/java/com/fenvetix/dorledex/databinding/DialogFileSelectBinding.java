/*
 * Abstract base for the file-select dialog binding. It holds the four option text views and the
 * bindable dialog, which the implementation uses to report which option was tapped.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.web.dialog.SelectFileDialog;

public abstract class DialogFileSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstOptionText;
    @NonNull
    public final TextView fourthOptionText;
    @NonNull
    public final TextView secondOptionText;
    @NonNull
    public final TextView thirdOptionText;
    @Bindable
    public SelectFileDialog mDialog;

    /**
     * The views arrive in the order third, second, fourth, first; the implementation passes mapped
     * indices 3, 2, 4 and 1 in that order, so the two must change together.
     */
    public DialogFileSelectBinding(Object dataBinding, View view, int bindingLocalizedLandmarksCount, TextView thirdOptionText, TextView secondOptionText, TextView fourthOptionText, TextView firstOptionText) {
        super(dataBinding, view, bindingLocalizedLandmarksCount);
        this.thirdOptionText = thirdOptionText;
        this.secondOptionText = secondOptionText;
        this.fourthOptionText = fourthOptionText;
        this.firstOptionText = firstOptionText;
    }
}
