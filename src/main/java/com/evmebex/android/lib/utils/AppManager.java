/*
 * Keeps process-wide bookkeeping of activities in two stacks and a name list, reached through one
 * lazily created instance. Callers add and remove activities at their lifecycle points. The finish
 * methods call finish on activities and drop them from the stacks. finishActivity(Activity)
 * removes only from activityStack, so the methods that work on allActivityStack remove from it
 * themselves.
 */
package com.evmebex.android.lib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * 记录打开的 Activity。activityStack 只有 isAddToAppManager() 为 true 的 Activity，
 * allActivityStack 有全部 Activity；activityNames 记录已启动、但可能还没进栈的 Activity 类名。
 */
public class AppManager {

    public static AppManager instance;

    public final Stack<Activity> activityStack = new Stack<>();
    public final Stack<Activity> allActivityStack = new Stack<>();
    public final List<String> activityNames = new ArrayList<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Null and already present activities are ignored, so an activity appears at most once.
        if (activity != null && !activityStack.contains(activity)) activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void addActivityWithAll(Activity activity) {
        if (activity != null && !allActivityStack.contains(activity)) allActivityStack.add(activity);
    }

    public void removeActivityWithAll(Activity activity) {
        allActivityStack.remove(activity);
    }

    public void addActivityStr(String name) {
        // Unlike the stacks, this list allows duplicates; each remove call takes out one
        // occurrence.
        if (name != null) activityNames.add(name);
    }

    public void removeActivityStr(String name) {
        activityNames.remove(name);
        // Searches from the top and drops only the newest activity whose canonical name equals
        // name; e.g. with two instances of one class, only the later one goes.
        for (int i = allActivityStack.size() - 1; i >= 0; i--) {
            if (allActivityStack.get(i).getClass().getCanonicalName().equals(name)) {
                allActivityStack.remove(i);
                break;
            }
        }
    }

    /**
     * activityStack 最后进栈的 Activity，没有为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 全部 Activity 中最上面一个还没结束的，没有为 null
     */
    public Activity topActivity() {
        for (int i = allActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = allActivityStack.get(i);
            // An activity that is finishing but not yet destroyed is skipped, so a closing screen
            // is never returned.
            if (!activity.isFinishing()) return activity;
        }
        return null;
    }

    /**
     * 可以用来弹窗的 Activity（没有结束、没有销毁），没有为 null
     */
    public Activity tokenActivity() {
        for (int i = allActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = allActivityStack.get(i);
            // Adds the destroyed check that topActivity lacks, so the result has passed both
            // checks.
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    public Activity getActivity(Class<?> cls) {
        for (Activity activity : allActivityStack) {
            // Searches from the bottom, so the oldest instance of the exact class wins; subclasses
            // do not match.
            if (activity.getClass().equals(cls)) return activity;
        }
        return null;
    }

    public int getActivityCount() {
        // Counts only activityStack, not all tracked activities.
        return activityStack.size();
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) return true;
        }
        return false;
    }

    public boolean hasActivityForAll(Class<?> cls) {
        for (Activity activity : allActivityStack) {
            if (activity.getClass().equals(cls)) return true;
        }
        return false;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // finish is skipped when the activity is already finishing, so calling this again on a
            // closing activity only removes it.
            if (!activity.isFinishing()) activity.finish();
        }
    }

    /**
     * 结束 activityStack 中这个类的全部 Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from activityStack during the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) finishActivity(activity);
        }
    }

    /**
     * 结束全部 Activity 中这个类的 Activity
     */
    public void finishActivityOfClass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(allActivityStack)) {
            if (activity.getClass().equals(cls)) {
                allActivityStack.remove(activity);
                finishActivity(activity);
            }
        }
    }

    /**
     * 从上往下结束 activityStack 中的 Activity，直到遇到 cls 为止（cls 保留）
     */
    public void finishActivityTo(Class<?> cls) {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.lastElement();
            // Each finishActivity removes the top element, which keeps the loop moving; e.g. stack
            // A, B, C with cls B finishes only C, and an absent cls empties the stack.
            if (activity.getClass().equals(cls)) break;
            finishActivity(activity);
        }
    }

    /**
     * 结束 activityStack 中除 cls 以外的 Activity
     */
    public void finishActivitysExceptAssign(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) finishActivity(activity);
        }
    }

    /**
     * 结束全部 Activity 中除 cls 以外的 Activity
     */
    public void finishAllActivitysExceptAssign(Class<?> cls) {
        // Iterates over a copy because the loop body removes from allActivityStack.
        for (Iterator<Activity> it = new ArrayList<>(allActivityStack).iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (!activity.getClass().equals(cls)) {
                allActivityStack.remove(activity);
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        // The first pass finishes every activity in allActivityStack. The second catches
        // activities held only in activityStack. The clears then empty what finishActivity left in
        // allActivityStack.
        for (Activity activity : new ArrayList<>(allActivityStack)) {
            finishActivity(activity);
        }
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
        allActivityStack.clear();
    }
}
