package com.melrarix.base;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities that are alive, in the order they were created (top = newest).
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final Stack<Activity> stack = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!stack.contains(activity)) stack.push(activity);
    }

    public void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /**
     * Finishes every tracked activity, newest first, and empties the stack.
     */
    public void finishAllActivity() {
        while (!stack.isEmpty()) {
            Activity activity = stack.pop();
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
