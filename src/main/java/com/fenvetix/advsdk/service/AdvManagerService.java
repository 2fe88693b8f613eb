/*
 * Bound service that builds a new AdvManagerBinder from the binding Intent's extras on each onBind
 * call.
 */
package com.fenvetix.advsdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fenvetix.advsdk.aidl.AdvManagerBinder;
import com.fenvetix.advsdk.bean.StatisticsConfig;
import com.fenvetix.advsdk.enums.Environment;

/**
 * @Filename: AdvManagerService
 * @Description:
 */
public class AdvManagerService extends Service {

    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Extras missing from the Intent come back as null and are passed to the binder as such.
        // The environment extra must have been put as a Serializable Environment, or the cast
        // fails.
        String appId = intent.getStringExtra("appId");
        String deviceSn = intent.getStringExtra("deviceSn");
        String slIds = intent.getStringExtra("slIds");
        StatisticsConfig statisticsConfig = intent.getParcelableExtra("statisticsConfig");
        Environment environment = (Environment) intent.getSerializableExtra("environment");
        return new AdvManagerBinder(this, appId, deviceSn, slIds, statisticsConfig, environment);
    }
}
