/*
 * Binds the follow screen: the web view loads the model's getUrl() result. A click on the title
 * text opens an installed app by package name, or opens a fallback URL when that package is not
 * found. setVariable marks the model (0x1) or activity (0x2) dirty and requests a rebind.
 * executeBindings reads and clears the flags and reloads the page when the model bit or the
 * initial-bind bit 0x4 is set. The URL is not observed, so a later change inside the model shows
 * only after the model is set again or invalidateAll runs.
 */
package com.fenvetix.dorledex.databinding;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.media.session.AppHelpers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.click.ViewClickListener;

import com.fenvetix.dorledex.component.BusWebView;
import com.fenvetix.dorledex.ui.follow.activity.FollowFenvetixActivity;
import com.fenvetix.dorledex.ui.follow.activity.FollowFenvetixActivityModel;
import com.fenvetix.dorledex.R;

public class ActivityFollowFenvetixBindingImpl extends ActivityFollowFenvetixBinding implements ViewClickListener.PositionClickListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // layout2 is found by id at index 3; that view goes to the base constructor, which does
        // not keep it.
        sViewsWithIds.put(R.id.layout2, 3);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityFollowFenvetixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the web view at 1, the title at 2 and layout2 at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityFollowFenvetixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots because nothing here is observed, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (BusWebView) bindings[1]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x4 and 0x5, so one pass attaches the listener and
                // loads the URL.
                mDirtyFlags = 0x4L;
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
        // Example: setting the model leaves 0x1; 0x1 & 0x5 is non-zero, so the page reloads, while
        // 0x1 & 0x4 is zero, so the listener is not attached again.
        if (10 == variableId) {
            this.followFenvetixModel = (FollowFenvetixActivityModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // Activity bit 0x2 matches no mask in executeBindings; the activity is read only in
            // onPositionClick.
            this.followFenvetixActivity = (FollowFenvetixActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String followFenvetixModelUrlGetValue = null;
        FollowFenvetixActivityModel followFenvetixModel = this.followFenvetixModel;

        if ((dirtyFlags & 0x5L) != 0) {

                // With no model the URL stays null, and that null is still passed to loadUrl.
                if (followFenvetixModel != null) {
                    // read followFenvetixModel.getUrl()
                    followFenvetixModelUrlGetValue = followFenvetixModel.getUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is fixed, so it is attached only on the initial or invalidateAll pass.
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            AppHelpers.loadUrl(this.webView, followFenvetixModelUrlGetValue);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, View v) {
        // followFenvetixActivity
        FollowFenvetixActivity followFenvetixActivity = this.followFenvetixActivity;
        // followFenvetixActivity != null
        boolean followFenvetixActivityJavaLangObjectNull = false;



        // Without a bound activity the click does nothing.
        followFenvetixActivityJavaLangObjectNull = (followFenvetixActivity) != (null);
        if (followFenvetixActivityJavaLangObjectNull) {
            try {
                // launch the installed app through its launcher activity
                PackageInfo packageInfo = followFenvetixActivity.getPackageManager().getPackageInfo(followFenvetixActivity.getWechatPackage(), 0);
                PackageManager packageManager = followFenvetixActivity.getPackageManager();
                // This intent only queries for the launcher activity inside the package and is
                // never started itself.
                Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.LAUNCHER");
                // Restricting the query to the package means only that app's launcher activities
                // come back.
                intent.setPackage(packageInfo.packageName);
                java.util.List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
                // The first match is used; if the package has no launcher activity, the list is
                // empty and nothing starts, and the fallback is not tried either.
                ResolveInfo info = infos.isEmpty() ? null : infos.get(0);
                if (info != null) {
                    ActivityInfo activityInfo = info.activityInfo;
                    String packageName = activityInfo.packageName;
                    String name = activityInfo.name;
                    Intent launchIntent = new Intent("android.intent.action.MAIN");
                    launchIntent.addCategory("android.intent.category.LAUNCHER");
                    // An explicit component sends the launch to exactly the activity found.
                    launchIntent.setComponent(new ComponentName(packageName, name));
                    // The app starts in its own task.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    followFenvetixActivity.startActivity(launchIntent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // app not installed: open the fallback address instead
                e.printStackTrace();
                // wechatUrl is parsed as it stands, and the VIEW intent goes to whatever
                // handles that URI.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(followFenvetixActivity.getWechatUrl()));
                // setFlags replaces any flags already on the intent instead of adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                followFenvetixActivity.startActivity(intent);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followFenvetixModel
        flag 1 (0x2L): followFenvetixActivity
        flag 2 (0x4L): null
    flag mapping end*/
}
