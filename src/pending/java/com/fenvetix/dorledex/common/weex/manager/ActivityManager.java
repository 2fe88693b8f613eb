/*
 * Tracks open Weex activities so that navigation calls from JS can find them, finish them and pass
 * data to them. Most scans walk from the newest entry toward the oldest, but popToTop walks oldest
 * first; entries whose activity was collected are dropped as they are met. findActivity serves
 * both peeking and popping. Every method that finishes an activity removes its entry before
 * calling finish.
 */
package com.fenvetix.dorledex.common.weex.manager;

import android.text.TextUtils;

import com.fenvetix.dorledex.common.weex.activity.AbsWeexActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stack of open Weex activities, oldest first and newest last. Weak refs avoid holding finished
 * activities, and cleared refs are pruned during scans. The JS thread reads it (NavigationModule's
 * param) while the UI thread changes it, so each method that touches the list holds its lock.
 */
public class ActivityManager {

    private List<WeakReference<AbsWeexActivity>> activities = new ArrayList<>();

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that thread-safe.
     */
    private static class ActivityInstance {
        static final ActivityManager instance = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        return ActivityInstance.instance;
    }

    public synchronized void addActivity(AbsWeexActivity activity) {
        activities.add(new WeakReference<AbsWeexActivity>(activity));
    }

    public synchronized void removeActivity(AbsWeexActivity activity) {
        if (activities.isEmpty()) {
            return;
        }

        // Entries are compared by identity, and the scan stops at the first match, so a duplicated
        // entry lower in the stack stays. If the activity is absent, the call only prunes cleared
        // refs.
        for (int i = activities.size() - 1; i >= 0; i--) {
            WeakReference<AbsWeexActivity> weakActivity = activities.get(i);
            AbsWeexActivity thisActivity = weakActivity.get();
            if (thisActivity == null) {
                activities.remove(i);
                continue;
            }

            if (activity == thisActivity) {
                activities.remove(i);
                return;
            }
        }
    }

    public AbsWeexActivity getTopActivity() {
        return findActivity(false);
    }

    /**
     * Returns the newest live activity, and also removes it when remove is true. Example: [A, B,
     * cleared] prunes the cleared ref and returns B.
     */
    private synchronized AbsWeexActivity findActivity(boolean remove) {
        if (activities.isEmpty()) {
            return null;
        }

        for (int i = activities.size() - 1; i >= 0; i--) {
            WeakReference<AbsWeexActivity> weakActivity = activities.get(i);
            AbsWeexActivity thisActivity = weakActivity.get();
            if (thisActivity == null) {
                activities.remove(i);
                continue;
            }
            if (remove) {
                activities.remove(i);
            }
            return thisActivity;
        }

        return null;
    }

    public void finishTopActivity() {
        // The entry leaves the list before finish runs, so getTopActivity right afterwards already
        // returns the activity below.
        AbsWeexActivity activity = findActivity(true);
        if (activity != null) {
            activity.finish();
        }
    }

    public synchronized void popToTop() {
        // Keeps the oldest live entry and finishes all others: [A, B, C] ends as [A], with B and C
        // finished.
        boolean hasFirst = false;
        Iterator<WeakReference<AbsWeexActivity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<AbsWeexActivity> weakActivity = iterator.next();
            AbsWeexActivity thisActivity = weakActivity.get();
            if (thisActivity == null) {
                iterator.remove();
                continue;
            }
            if (!hasFirst) {
                hasFirst = true;
                continue;
            }

            iterator.remove();
            thisActivity.finish();
        }
    }

    public synchronized void goBack(String url) {
        if (activities.isEmpty()) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            // This runs under this method's lock; Java locks are reentrant, so findActivity can
            // take the same lock again.
            finishTopActivity();
            return;
        }

        // Finishes activities from the newest down through the first one whose url contains url,
        // that one included. Example: [home, list, detail] with "list" finishes detail and list,
        // leaving [home]; with no match every entry is finished.
        for (int i = activities.size() - 1; i >= 0; i--) {
            WeakReference<AbsWeexActivity> weakActivity = activities.get(i);
            AbsWeexActivity thisActivity = weakActivity.get();
            activities.remove(i);
            if (thisActivity == null) {
                continue;
            }

            String thisActivityUrl = thisActivity.getUrl();

            thisActivity.finish();

            if (thisActivityUrl.contains(url)) {
                return;
            }
        }
    }

    public synchronized void finishPresentedActivities() {
        if (activities.isEmpty()) {
            return;
        }

        for (int i = activities.size() - 1; i >= 0; i--) {
            WeakReference<AbsWeexActivity> weakActivity = activities.get(i);
            AbsWeexActivity thisActivity = weakActivity.get();
            if (thisActivity == null) {
                activities.remove(i);
                continue;
            }
            // Only the unbroken run of presented activities at the top is finished; the first
            // non-presented one stays and ends the scan.
            if (!thisActivity.mIsPresent) {
                return;
            }
            activities.remove(i);
            thisActivity.finish();
        }
    }
}
