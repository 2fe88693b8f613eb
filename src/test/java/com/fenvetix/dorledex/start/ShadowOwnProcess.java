package com.fenvetix.dorledex.start;

import android.app.ActivityManager;
import android.os.Process;

import java.util.Collections;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * A device always lists the app's own process among the running ones; Robolectric's list can be
 * empty (null) after its reset. App.init and LklAdvManage look for their own process by pid.
 */
@Implements(ActivityManager.class)
public class ShadowOwnProcess extends ShadowActivityManager {
    @Implementation
    @Override
    protected List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), null);
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return Collections.singletonList(own);
    }
}
