/*
 * Holds the shared ad state: one ViewOwnerAgent per LifecycleOwner, and the latest ad data by key,
 * which AdManager replaces whole on each update.
 */
package app.adv.core;

import androidx.lifecycle.LifecycleOwner;

import com.fenvetix.advsdk.bean.AdShowData;
import com.fenvetix.advsdk.bean.ViewOwnerAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告的缓存类
 */
public class AdCache {
    public static volatile AdCache instance; //单例

    //Lifecycle为key
    public ConcurrentHashMap<LifecycleOwner, ViewOwnerAgent> agentsByOwner = new ConcurrentHashMap<>();
    //所有的广告数据
    public Map<String, AdShowData> adShowDataByKey = new HashMap<>();
}
