/*
 * addActivity and finishActivity push entries onto and drop them from one shared stack, and
 * getActivity asks whether an activity of a given class is present.
 */
package com.lanmenex.app.common;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序Activity管理类: the stack of live activities.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * Created lazily on the first call and shared after that.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Called from onDestroy: the activity leaves the stack.
     */
    public void finishActivity(Activity activity) {
        // Removes the first equal entry; an activity that is not in the stack leaves it unchanged.
        activityStack.remove(activity);
    }

    /**
     * Whether an activity of this class is alive.
     */
    public boolean getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Exact class match, so a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}
