package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvetix.dorledex.ui.login.activity.guide.GuideActivityModel;

import app.databinding.click.ViewClickListener;

/**
 * A guide page shows its image; a tap on the last page asks the model for the privacy agreement
 * (GuideActivityModel.itemClick), the same step GuideActivity retries after a network error.
 */
public class ItemGuideBindingImpl extends ItemGuideBinding implements ViewClickListener.PositionClickListener {

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback;

    public ItemGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        GuideActivityModel model = this.guideModel;
        Integer page = this.index;
        if (model != null && page != null && page == model.getGuideImages().size() - 1) {
            model.itemClick();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (10 == variableId) {
            this.guideModel = (GuideActivityModel) variable;
        } else if (3 == variableId) {
            this.item = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (8 == variableId) {
            this.index = (Integer) variable;
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer image = this.item;
        if ((dirtyFlags & 0xaL) != 0 && image != null) {
            this.imageView.setImageResource(image);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
