package app.activitycenter

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import g.q.c.e.model.RecommendModel
import app.velnedor.SharedPrefs
import app.mvp.observer.PresenterCallbacks.ErrorListener
import app.mvp.observer.PresenterCallbacks.ResultListener
import app.mvp.observer.QuietObserver
import com.evmebex.android.activitycenter.ActivityCenterCardWindowAlert
import com.evmebex.android.activitycenter.ActivityCenterDialogFragment
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.android.lib.utils.DateUtil
import lifecycle.LifecycleProvider

class ActivityCenterHelper {

    /**
     * Helps you check [Context] object implemented [LifecycleProvider].
     *
     * [LifecycleProvider]
     *
     * @param context [Context]
     *
     * Following is an example of use case of this class:
     *
     * <code>
     *     val provider: [LifecycleProvider] = ActivityCenterHelper.instance.asCallback(context)
     * </code>
     *
     * @return an instance of [LifecycleProvider], or null
     *
     */
    fun asCallback(context: Context): LifecycleProvider<*>? {
        return if (context is LifecycleProvider<*>) {
            context
        } else {
            null
        }
    }

    /**
     * Helps you check [Context] object implemented [MvpView].
     *
     * [MvpView]
     *
     * @param context [Context]
     *
     * Following is an example of use case of this class:
     *
     * <code>
     *     val provider: [MvpView] = ActivityCenterHelper.instance.asMvpView(context)
     * </code>
     *
     * @return an instance of [MvpView], or null
     *
     */
    fun asMvpView(context: Context): MvpView? {
        return if (context is MvpView) {
            context
        } else {
            null
        }
    }

    fun showCardWindow(activity: AppCompatActivity, alert: ActivityCenterCardWindowAlert) {
        // Only the value 2 shows the dialog. Any other value does nothing and leaves the stored
        // time untouched.
        if (alert.isAlert == 2) {
            // 2：展示弹窗
            ActivityCenterDialogFragment.newInstance(alert)
                .show(activity.supportFragmentManager, "activityCenterDialogFragment")

            // Records the time only after a dialog was actually shown, under this fixed key.
            SharedPrefs.putLong(
                "lastTime4ActivityCenterCardWindowAlert",
                DateUtil.getCurrentTimeMillis()
            )
        }
    }

    companion object {

        /**
         * Shared instance, used by the static entry point below.
         */
        @JvmField
        val instance = ActivityCenterHelper()

        /**
         * @param activity Activity
         */
        @JvmStatic
        fun checkActivityCenter(activity: AppCompatActivity) {
            // Either helper may pass null when the activity lacks that interface. The fetch
            // receives that null unchanged.
            RecommendModel
                .instance
                .fetchActivityCard(
                    instance.asCallback(activity),
                    QuietObserver(
                        instance.asMvpView(activity),
                        ResultListener<ActivityCenterCardWindowAlert> {
                            val view = instance.asMvpView(activity)
                            // Skips the dialog once the view is no longer alive. An activity that
                            // is not an MvpView always goes on to show it.
                            if (view != null && ! view.isAlived) return@ResultListener
                            instance.showCardWindow(activity, it)
                        },
                        ErrorListener {
                            // Errors are swallowed. Whatever the alive check decides, no further
                            // action follows.
                            val view = instance.asMvpView(activity)
                            if (view != null && ! view.isAlived) return@ErrorListener
                        }
                    )
                )
        }
    }
}
