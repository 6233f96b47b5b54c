/*
 * Static registry to which activities add themselves and from which they remove themselves. exit
 * walks the list and calls finish on each one.
 */
package com.lorlator.helper.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Open activities, so that exit() can finish them all.
 */
public class ActivityManager {

    public static List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void exit() {
        // Iterates over a copy, so the loop is unaffected if remove runs while activities are
        // finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
