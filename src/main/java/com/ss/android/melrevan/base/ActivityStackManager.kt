/*
 * Keeps one shared Activity stack, built only on first access.
 */
package com.ss.android.melrevan.base

import android.app.Activity
import java.util.Stack

object ActivityStackManager {
    @JvmField
    val activityStack: Lazy<Stack<Activity>> = lazy { Stack<Activity>() }

    /**
     * Calling this builds the stack once; later calls return that same instance.
     */
    fun getActivityStack() = activityStack.value
}
