/*
 * Binds the D0 explain screen: the web view loads the model's noteUrl, and a click on the explain
 * text opens D0DrawingsActivity and closes the current activity. setVariable sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. The noteUrl LiveData is observed through local field slot 0,
 * so a new value comes back through onFieldChange as bit 0x1 and reloads the page. The activity is
 * read only at click time and never during binding.
 */
package com.fenvetix.dorledex.databinding;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.AppHelpers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.databinding.click.ViewClickListener;

import com.fenvetix.dorledex.component.BusWebView;
import com.fenvetix.dorledex.ui.amount.drawings.D0DrawingsActivity;
import com.fenvetix.dorledex.ui.amount.drawings.explain.D0ExplainActivity;
import com.fenvetix.dorledex.ui.amount.drawings.explain.D0ExplainActivityModel;
import com.fenvetix.dorledex.R;

public class ActivityD0ExplainBindingImpl extends ActivityD0ExplainBinding implements ViewClickListener.PositionClickListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // ll_bottom has an id but no binding expression, so it is found by id and placed at index
        // 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityD0ExplainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the root: tagged views go to slots 0 to 2, and the
        // id table above supplies slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityD0ExplainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one executeBindings registers noteUrl into.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (BusWebView) bindings[1]
            );
        // The binding tags are no longer needed once the array is built, so they are cleared.
        this.explainText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Sets the initial-bind bit so the first executeBindings attaches the click listener and
        // loads the URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full rebind, because both masks in executeBindings
                // (0x8 and 0xb) include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: after the model is set, the flags hold 0x2, and 0x2 & 0xb is non-zero, so the
        // next pass re-reads noteUrl and reloads the page.
        if (10 == variableId) {
            this.mD0Model = (D0ExplainActivityModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // The activity sets only 0x4, which no mask in executeBindings tests, so no view
            // changes; the new value is used on the next click.
            this.mD0Activity = (D0ExplainActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            // Any other id is left untouched and reported as false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the noteUrl LiveData registered in executeBindings.
                return onChangeD0ModelNoteUrl(fieldId);
        }
        return false;
    }
    public final boolean onChangeD0ModelNoteUrl(int fieldId) {
        // Only fieldId 0 marks noteUrl dirty, and the true result tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while this pass runs
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String d0ModelNoteUrlGetValue = null;
        D0ExplainActivityModel d0Model = this.mD0Model;
        LiveData<java.lang.String> d0ModelNoteUrl = null;

        // 0xb covers a new noteUrl value, a new model or the initial bind.
        if ((dirtyFlags & 0xbL) != 0) {


                if (d0Model != null) {
                    // read d0Model.noteUrl
                    d0ModelNoteUrl = d0Model.noteUrl;
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the model or its noteUrl is null.
                updateLiveDataRegistration(0, d0ModelNoteUrl);


                if (d0ModelNoteUrl != null) {
                    // read d0Model.noteUrl.getValue()
                    d0ModelNoteUrlGetValue = d0ModelNoteUrl.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on an initial or invalidateAll
            // pass (bit 0x8).
            this.explainText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when there is no model, no LiveData or no value yet.
            AppHelpers.loadUrl(this.webView, d0ModelNoteUrlGetValue);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, View v) {
        // d0Activity != null
        boolean d0ActivityJavaLangObjectNull = false;
        // d0Activity
        Activity d0Activity = this.mD0Activity;



        // Without a bound activity the click does nothing.
        d0ActivityJavaLangObjectNull = (d0Activity) != (null);
        if (d0ActivityJavaLangObjectNull) {


            d0Activity.startActivity(new Intent(d0Activity, D0DrawingsActivity.class));
            // Finishing after the start removes the explain screen, so going back from the
            // drawings screen does not return here.
            d0Activity.finish();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): d0Model.noteUrl
        flag 1 (0x2L): d0Model
        flag 2 (0x4L): d0Activity
        flag 3 (0x8L): null
    flag mapping end*/
}
