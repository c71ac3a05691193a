/*
 * Dialog fragment with two buttons: tv_switch runs the stored callback, which defaults to a no-op,
 * and tv_finish only closes the dialog. Each dismissal, whether by button, back press or touch
 * outside, goes through onDismiss. There it writes into MMKV a JSON map of user id to false,
 * setting the current user's entry to false, and sets "isTeenagerDialogShowed" in SharedPrefs. The
 * window is resized in onStart because the dialog's window only exists once the dialog has been
 * created.
 */
package com.evmebex.android.teenager

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.UserSession as UserState
import app.velnedor.SharedPrefs
import app.cache.MmkvHelper
import com.zalritix.android.R.id
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.oss.R

class TeenagerMainDialog : BasicDialogFragment() {

    private var mOnTeenagerCallback: () -> Unit = {}

    companion object {
        private val TAG: String = javaClass.simpleName
    }

    /**
     * Called from onStart before super, giving full width, content height and centered gravity;
     * window!! assumes the dialog already has a window.
     */
    fun initDialogStyle() {
        dialog?.let {
            it.window!!.let { dw ->
                dw.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dw.setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the inflated layout is drawn.
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(R.layout.fragment_teenager_main, container)
    }

    /**
     * Read-modify-write of the per-user map: a stored {"a":false} with current user "b" becomes
     * {"a":false,"b":false}; a missing value starts from an empty map.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val isUserFirstRun = MmkvHelper.getStringOrDefault("SP_TEENAGER_MAIN_DIALOG_IS_USER_FIRST_RUN", null)
        val userFirstRun: HashMap<String, Boolean> = if (isUserFirstRun == null)
            HashMap()
        else
            Gson().fromJson(isUserFirstRun, object : TypeToken<HashMap<String, Boolean>>() {}.type)
        val userId = UserState.getHxUserId()
        userFirstRun[userId] = false
        MmkvHelper.putString("SP_TEENAGER_MAIN_DIALOG_IS_USER_FIRST_RUN", Gson().toJson(userFirstRun))
        SharedPrefs.putBoolean("isTeenagerDialogShowed", true)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        initDialogStyle()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Being cancelable lets back press and touch outside also close the dialog, and those
        // paths still go through the recording in onDismiss.
        isCancelable = true
        requireView().findViewById<TextView>(R.id.tv_switch).setOnClickListener {
            mOnTeenagerCallback.invoke()
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getResourceId(): Int {
        return 0
    }

    override fun getFragmentTag(): String {
        return "TeenagerMainDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
