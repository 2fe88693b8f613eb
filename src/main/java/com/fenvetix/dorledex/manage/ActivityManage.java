package com.fenvetix.dorledex.manage;

import android.app.Activity;
import android.app.Application;

import com.fenvetix.lklbase.utils.AppContextUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * App 内 Activity 的管理：记录存活的页面与栈顶页面，由 ActivityLifecycleTracker 维护。
 */
public class ActivityManage {

    private static volatile ActivityManage instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private WeakReference<Activity> topActivity;

    public static ActivityManage getInstance() {
        if (instance == null) {
            synchronized (ActivityManage.class) {
                if (instance == null) {
                    instance = new ActivityManage();
                }
            }
        }
        return instance;
    }

    public Application getApplication() {
        return AppContextUtil.INSTANCE.getContext();
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
        topActivity = new WeakReference<>(activity);
    }

    public synchronized void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    /**
     * 页面销毁时移出记录；栈顶页面销毁后，栈顶退回到最后一个仍存活的页面
     */
    public synchronized void removeActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item == null || item == activity) {
                activities.remove(i);
            }
        }
        if (topActivity != null && topActivity.get() == activity) {
            topActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public synchronized Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }
}
