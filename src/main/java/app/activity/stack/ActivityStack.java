/*
 * Exposes two public containers for Activity instances: an ordered linked list and a map keyed by
 * string.
 */
package app.activity.stack;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

public class ActivityStack {

    public final LinkedList<Activity> activityList = new LinkedList<>();
    public final Map<String, Activity> activityMap = new HashMap<>();

    public ActivityStack() {
        new JSONObject();
    }
}
