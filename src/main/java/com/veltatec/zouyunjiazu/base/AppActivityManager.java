/*
 * Keeps a static registry of FragmentActivity instances keyed by name so they can all be finished
 * at once. putActivity adds an entry or replaces one under the same key. finishAll calls finish on
 * every registered activity and then empties the map.
 */
package com.veltatec.zouyunjiazu.base;

import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AppActivityManager {

    /**
     * The map is static, so entries last for the life of the process unless cleared; a second put
     * under the same name drops the earlier activity from the registry.
     */
    private static Map<String, FragmentActivity> activities = new HashMap<>();

    public static void clearAllActivities() {
        if (activities != null) {
            activities.clear();
        }
    }

    public static void finishAll() {
        if (activities != null&&activities.size()>0) {
            Iterator<Map.Entry<String, FragmentActivity>> entries = activities.entrySet().iterator();
            while (entries.hasNext()) {
                FragmentActivity activity = entries.next().getValue();
                activity.finish();
            }
        }
        clearAllActivities();
    }

    public static Map<String, FragmentActivity> getActivityS() {
        return activities;
    }

    public static void putActivity(String name, FragmentActivity activity) {
        activities.put(name, activity);
    }
}
