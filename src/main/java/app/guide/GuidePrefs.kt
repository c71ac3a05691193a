/*
 * Decides whether an onboarding guide counts as shown by reading int flags from the private
 * "guide" shared preferences file, falling back to a caller-supplied value when the key was never
 * stored.
 */
package app.guide

import android.content.Context
import android.text.TextUtils

object GuidePrefs {

    @JvmStatic
    fun isGuideShown(context: Context?, key: String, data: Int): Boolean {
        if (context == null) {
            return false
        }
        if (TextUtils.equals(key, "default") || data == -1) {
            return true
        }
        // A stored value takes precedence over data, and only a positive result counts as shown;
        // e.g. with no stored key and data 0 the result is false.
        val value = if (hasGuideKey(context, key)) {
            getGuideValue(context, key)
        } else {
            data
        }
        return value > 0
    }

    fun getGuideValue(context: Context, key: String, defValue: Int = -1): Int {
        val pref = context.getSharedPreferences("guide", Context.MODE_PRIVATE)
        return pref.getInt(key, defValue)
    }

    fun hasGuideKey(context: Context, key: String): Boolean {
        val pref = context.getSharedPreferences("guide", Context.MODE_PRIVATE)
        return pref.contains(key)
    }
}
