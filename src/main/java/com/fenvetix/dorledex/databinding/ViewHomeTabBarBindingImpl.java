/*
 * Connects three tab labels to a TabBarView variable. The constructor maps seven views, three tabs
 * by their binding tags and three indicators by id, then creates three numbered click listeners
 * and calls invalidateAll. The first executeBindings attaches the listeners to the tabs. Each
 * click reads mTabBar at that moment and calls selectTab with the tab's zero-based index, so
 * replacing the variable needs no rebind.
 */
package com.fenvetix.dorledex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.component.TabBarView;
import app.databinding.click.ViewClickListener;

public class ViewHomeTabBarBindingImpl extends ViewHomeTabBarBinding implements ViewClickListener.PositionClickListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The indicators take slots 4 to 6. Slots 1 to 3 are the tabs, found by tag, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.first_indicator, 4);
        sViewsWithIds.put(R.id.second_indicator, 5);
        sViewsWithIds.put(R.id.third_indicator, 6);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ViewHomeTabBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ViewHomeTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
        );
        // Clears the binding marker tags, so the tabs and root no longer carry them.
        this.firstTab.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTab.setTag(null);
        this.thirdTab.setTag(null);
        setRootTag(root);
        // The listeners are created in the order 3, 1, 2, but only field assignments happen here.
        // Each listener is attached to its tab in executeBindings.
        mCallback3 = new ViewClickListener(this, 3);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind bit that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id of the bound TabBarView
        if (9 == variableId) {
            this.mTabBar = (TabBarView) variable;
            synchronized (this) {
                // executeBindings does not check bit 0, so the listeners stay as they are. Clicks
                // still see the new value because they read mTabBar directly.
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers with id 9, the same id this method matches.
            notifyPropertyChanged(9);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Case numbers match the listeners' numbers. The first tab holds mCallback1 and selects 0,
        // the second holds mCallback2 and selects 1, and the third holds mCallback3 and selects 2,
        // so the index is one less than the case number. A null tabBar makes the click do nothing.
        switch (sourceId) {
            case 3: {
                // data binding null check
                TabBarView tabBar = mTabBar;
                boolean tabBarJavaLangObjectNull = (tabBar) != (null);
                if (tabBarJavaLangObjectNull) {
                    tabBar.selectTab(2);
                }
                break;
            }
            case 1: {
                // data binding null check
                TabBarView tabBar = mTabBar;
                boolean tabBarJavaLangObjectNull = (tabBar) != (null);
                if (tabBarJavaLangObjectNull) {
                    tabBar.selectTab(0);
                }
                break;
            }
            case 2: {
                // data binding null check
                TabBarView tabBar = mTabBar;
                boolean tabBarJavaLangObjectNull = (tabBar) != (null);
                if (tabBarJavaLangObjectNull) {
                    tabBar.selectTab(1);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together means a flag set concurrently is carried to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners, which happens on the first pass and after
        // any invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstTab.setOnClickListener(mCallback1);
            this.secondTab.setOnClickListener(mCallback2);
            this.thirdTab.setOnClickListener(mCallback3);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabBar
        flag 1 (0x2L): null
    flag mapping end*/
}
