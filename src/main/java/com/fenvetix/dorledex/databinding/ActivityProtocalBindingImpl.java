/*
 * Binds a layout of a root LinearLayout, a BusWebView and a text view to a protocol model, a
 * WebViewClient and a ProtocalActivity. setVariable stores a variable, sets its dirty bit and asks
 * for a rebind, while LiveData changes reach onFieldChange, which sets the bit of the changed
 * field. executeBindings takes and clears the bits under the lock, re-reads and re-registers each
 * dirty LiveData, then pushes text, visibility, URL and client to the views. Clicks on the text
 * view go through one ViewClickListener to onPositionClick, which reads the activity at click
 * time.
 */
package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.fenvetix.dorledex.business.ydjr.scan.ScanPayOpenBusiness;

import app.databinding.click.ViewClickListener;

public class ActivityProtocalBindingImpl extends ActivityProtocalBinding implements ViewClickListener.PositionClickListener {

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.fenvetix.dorledex.component.BusWebView mboundView1;

    /**
     * Built once in the constructor with id 1, and attached to contentText only on a full pass
     * (bit 0x40).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Click callback for contentText. Only callback id 1 exists, so position is not read.
     * protocalActivity is read at click time, so a newly set activity applies without a rebind.
     * With no activity, a null type or any type but SCAN_PAY_OPEN, the click does nothing.
     */
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        final com.fenvetix.dorledex.ui.protocal.ProtocalActivity protocalActivity = this.protocalActivity;
        final boolean protocalActivityIsNull = protocalActivity != null;
        // The branch runs only when an activity has been set.
        if (protocalActivityIsNull) {
                final com.fenvetix.dorledex.ui.protocal.ProtocalType type = protocalActivity.getType();
                if (type != null) {
                    // Only SCAN_COLLECTION_PROTOCOL_NEW acts: each such click builds a new
                    // ScanPayOpenBusiness on the activity and starts it, and every other type
                    // falls to the empty default.
                    switch (type) {
                        case SCAN_COLLECTION_PROTOCOL_NEW:
                            new ScanPayOpenBusiness(protocalActivity).start();
                            break;
                        default:
                            //nothing
                    }
                }
        }
    }

    public ActivityProtocalBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root layout, index 1 the BusWebView and index 2
        // the text view handed to the base class as contentText; no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ActivityProtocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            );
        this.contentText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fenvetix.dorledex.component.BusWebView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
        // Leaves bit 0x40 set, which every mask in executeBindings includes, so the first pass
        // binds every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            // Each known id stores its variable, sets its own bit (11 gives 0x8, 10 gives 0x10, 2
            // gives 0x20), notifies observers and asks for a rebind; a wrong type throws
            // ClassCastException at the cast, and unknown ids return false.
            if (11 == variableId) {
                this.webViewClient = (android.webkit.WebViewClient) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(11);
                super.requestRebind();
            }
            else if (10 == variableId) {
                this.protocalModel = (com.fenvetix.dorledex.ui.protocal.ProtocalActivityModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(10);
                super.requestRebind();
            }
            else if (2 == variableId) {
                // No step in executeBindings tests 0x20, because the activity is read only when
                // the text view is clicked.
                this.protocalActivity = (com.fenvetix.dorledex.ui.protocal.ProtocalActivity) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(2);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the casts check the type of the observed object
        switch (localFieldId) {
            // localFieldId matches the registration ids 0, 1 and 2 used in executeBindings for
            // visibility, title and URL; any other id returns false with no bit set.
            case 0 :
                MutableLiveData<?> visibility = (MutableLiveData<?>) object;
                return onChangeProtocalModelVisibility(fieldId);
            case 1 :
                MutableLiveData<?> title = (MutableLiveData<?>) object;
                return onChangeProtocalModelTitle(fieldId);
            case 2 :
                MutableLiveData<?> url = (MutableLiveData<?>) object;
                return onChangeProtocalModelUrl(fieldId);
        }
        return false;
    }
    public final boolean onChangeProtocalModelVisibility(int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true, and the title and URL handlers
        // below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProtocalModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProtocalModelUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // the views are being updated sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int protocalModelVisibility = 0;
        android.webkit.WebViewClient webViewClient = this.webViewClient;
        java.lang.String protocalModelTitle = null;
        com.fenvetix.dorledex.ui.protocal.ProtocalActivityModel protocalModel = this.protocalModel;
        java.lang.String protocalModelUrl = null;

        // 0x57 is the union of the three read masks below, and each read mask joins the field's
        // own bit with 0x10 (model replaced) and 0x40 (full pass); for example, a title change
        // sets 0x2, 0x2 & 0x52 is nonzero, and 0x2 & 0x51 and 0x2 & 0x54 are zero, so only the
        // title is re-read.
        if ((dirtyFlags & 0x57L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // read protocalModel.visibility
                androidx.lifecycle.LiveData<java.lang.Integer> protocalModelVisibility1 = null;
                if (protocalModel != null) {
                    protocalModelVisibility1 = protocalModel.getVisibility();
                }

                updateLiveDataRegistration(0, protocalModelVisibility1);

                // safeUnbox turns a missing model, a missing LiveData or a null value into 0.
                protocalModelVisibility = safeUnbox(protocalModelVisibility1 != null ? protocalModelVisibility1.getValue() : null);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                // read protocalModel.title
                androidx.lifecycle.LiveData<java.lang.String> protocalModelTitle1 = null;
                if (protocalModel != null) {
                    // The title slot reads getButtonText; a null LiveData or value leaves
                    // protocalModelTitle null, and that null is still passed to setText.
                    protocalModelTitle1 = protocalModel.getButtonText();
                }

                updateLiveDataRegistration(1, protocalModelTitle1);

                if (protocalModelTitle1 != null) {
                    // read protocalModel.title.getValue()
                    protocalModelTitle = protocalModelTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                // read protocalModel.url
                androidx.lifecycle.LiveData<java.lang.String> protocalModelUrl1 = null;
                if (protocalModel != null) {
                    protocalModelUrl1 = protocalModel.getUrl();
                }

                updateLiveDataRegistration(2, protocalModelUrl1);

                if (protocalModelUrl1 != null) {
                    // read protocalModel.url.getValue()
                    protocalModelUrl = protocalModelUrl1.getValue();
                }
            }
        }
        // The view updates repeat the read masks, so a view is touched only when its input could
        // have changed; 0x48 below joins the webViewClient bit 0x8 with the full-pass bit.
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, protocalModelTitle);
        }
        // mCallback1 never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.contentText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            AppHelpers.setVisibility(this.contentText, protocalModelVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            AppHelpers.loadUrl(this.mboundView1, protocalModelUrl);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            AppHelpers.setWebViewClient(this.mboundView1, webViewClient);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): protocalModel.visibility
        flag 1 (0x2L): protocalModel.title
        flag 2 (0x4L): protocalModel.url
        flag 3 (0x8L): webViewClient
        flag 4 (0x10L): protocalModel
        flag 5 (0x20L): protocalActivity
        flag 6 (0x40L): null
    flag mapping end*/
}
