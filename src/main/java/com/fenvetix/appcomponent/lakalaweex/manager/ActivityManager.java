/*
 * Keeps a stack of the app's open WxBaseActivity pages as weak references, with the last added
 * entry as the top, and closes pages by position, URL or identity. Each scan walks from the end of
 * the list toward the front, so removing index i never shifts an entry still to be visited. Some
 * methods only untrack an entry and others also call finish() on it. One shared instance is
 * reached through getInstance and the nested holder class.
 */
package com.fenvetix.appcomponent.lakalaweex.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.fenvetix.appcomponent.lakalaweex.activity.WxBaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManager<T extends WxBaseActivity> {

    /**
     * Index 0 is the bottom of the stack and the last index is the top. Weak references do not
     * keep a finished activity from being collected, even if it was never removed here.
     */
    private List<WeakReference<T>> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return ActivityInstance.mInstance;
    }

    public void addActivity(T activity) {
        mActivities.add(new WeakReference<>(activity));
    }

    /**
     * Finishes and untracks every page whose getUrl() exactly equals one of the given URLs. A null
     * or empty array does nothing. remove(Object) deletes that exact reference because
     * WeakReference compares by identity.
     */
    public void cleanPage(String[] urlArray) {
        if (!mActivities.isEmpty()) {
            if (urlArray != null && urlArray.length != 0) {
                for (int j = 0; j < urlArray.length; j++) {
                    for (int i = mActivities.size() - 1; i >= 0; i--) {
                        WxBaseActivity wxBaseActivity = (WxBaseActivity) mActivities.get(i).get();
                        if (wxBaseActivity != null && wxBaseActivity.getUrl() != null
                                && wxBaseActivity.getUrl().equals(urlArray[j])) {
                            mActivities.remove(mActivities.get(i));
                            wxBaseActivity.finish();
                        }
                    }
                }

            }

        }
    }

    /**
     * Pops pages from the top while each reports isPresent(), finishing them, and stops at the
     * first live page that does not. Cleared entries are dropped on the way. Example: with [A, B
     * present, C present], C and B are finished and A stays.
     */
    public void dismissActivity() {
        if (mActivities.isEmpty()) return;

        for (int i = mActivities.size() - 1; i >= 0; i--) {
            WxBaseActivity activity = (WxBaseActivity) mActivities.get(i).get();

            if (activity == null) {
                mActivities.remove(i);
            } else if (activity.isPresent()) {
                mActivities.remove(i);
                activity.finish();
            } else {
                break;
            }
        }
    }

    /**
     * The top page is untracked before it is finished, so the stack no longer lists it.
     */
    public void finishTopActivity() {
        Activity topActivity = getTopActivity(true);
        if (topActivity != null) {
            topActivity.finish();
        }
    }

    public T getTopActivity() {
        return getTopActivity(false);
    }

    /**
     * Unwinds the stack to the page whose URL contains bundleUrl and keeps that page. Every page
     * above it is finished and untracked. Example: with [home.js, list.js, detail.js],
     * goBack("home") finishes detail and list and returns at home. If no URL matches, all pages
     * are finished and the list ends empty.
     */
    public void goBack(String bundleUrl) {
        if (mActivities.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(bundleUrl)) {
            finishTopActivity();
            return;
        }
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            WxBaseActivity activity = (WxBaseActivity) mActivities.get(i).get();
            if (activity != null) {
                String url = activity.getUrl();
                if (!TextUtils.isEmpty(url) && url.contains(bundleUrl)) {
                    return;
                } else {
                    activity.finish();
                }
            }
            mActivities.remove(i);
        }
    }

    /**
     * Walks from the bottom, keeps the first live page and finishes every later one, so only the
     * oldest live page remains.
     */
    public void popToTop() {
        Iterator it = mActivities.iterator();
        int count = -1; // -1 表示尚未保留第一个页面
        while (it.hasNext()) {
            WeakReference<Activity> reference = (WeakReference<Activity>) it.next();
            Activity activity = reference.get();

            if (activity != null) {
                if (count == -1) {
                    count = 1;
                } else {
                    it.remove();
                    activity.finish();
                }

            } else {
                it.remove();
            }
        }
    }

    /**
     * Untracks, without finishing, the topmost entry that is the same object as activity. Cleared
     * entries above it are dropped along the way.
     */
    public void removeActivity(T activity) {
        if (mActivities.isEmpty()) return;

        for (int i = mActivities.size() - 1; i >= 0; i--) {
            WxBaseActivity item = (WxBaseActivity) mActivities.get(i).get();
            if (item == null) {
                mActivities.remove(i);
            } else if (activity == item) {
                mActivities.remove(i);
                break;
            }
        }
    }

    public void removeAllActivity() {
        for (WeakReference<T> reference : mActivities) {
            Activity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }
        // The list is cleared only after the loop, so iteration is not disturbed, and cleared
        // references go too.
        mActivities.clear();
    }

    /**
     * Returns the topmost live page, or null if there is none. With isRemove it also untracks that
     * page. Cleared entries above it are discarded either way.
     */
    private T getTopActivity(boolean isRemove) {
        if (mActivities.isEmpty()) return null;

        for (int i = mActivities.size() - 1; i >= 0; i--) {
            WxBaseActivity activity = (WxBaseActivity) mActivities.get(i).get();
            if (activity == null) {
                mActivities.remove(i);
            } else {
                if (isRemove) {
                    mActivities.remove(i);
                }
                return (T) activity;
            }
        }
        return null;
    }

    public static class ActivityInstance {
        private static final ActivityManager mInstance = new ActivityManager();

        private ActivityInstance() {}
    }

}
