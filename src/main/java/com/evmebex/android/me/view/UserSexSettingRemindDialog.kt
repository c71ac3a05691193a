/*
 * Centered dialog that reminds the user to set their sex and sends them to the profile editing
 * screen. applyDialogWindowStyle styles the window. onViewCreated reads the is_cancelable argument
 * to choose the title, the close icon and whether the dialog can be dismissed, then tells the
 * server through AppService that the reminder was shown. Views are looked up through a
 * per-fragment id map that is emptied in onDestroyView.
 */
package com.evmebex.android.me.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.zalritix.android.R
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.me.activity.ReProfileModifyActivity
import com.evmebex.base.net.service.ServiceHolder
import com.evmebex.dialog.ThemeDialogFragment

import app.api.AppService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class UserSexSettingRemindDialog : ThemeDialogFragment() {

    override fun applyDialogWindowStyle() {
        val params = dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }?.attributes
            ?.apply {
                gravity = Gravity.CENTER
                // Width is 84% of the screen width, truncated, e.g. 1080px gives 907px; height
                // follows the content.
                width = (DeviceUtils.getScreenWidth() * .84).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        // Writes the changed attributes back so the window applies them.
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getBoolean returns false for an absent key, so the default of true applies only
        // when there is no arguments bundle at all.
        isCancelable = arguments?.getBoolean("is_cancelable") ?: true
        (findViewCached(R.id.containerContent) as ConstraintLayout).background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = DensityUtil.dp2px(15f).toFloat()
        }

        (findViewCached(R.id.tvCommit) as TextView).setOnClickListener {
            context?.startActivity(Intent(context, ReProfileModifyActivity::class.java))
            dismiss()
        }

        // Cancelable dialogs get a visible close icon and the softer title; forced ones use
        // INVISIBLE so the icon keeps its layout space.
        if (arguments?.getBoolean("is_cancelable") == true) {
            (findViewCached(R.id.ivClose) as AppCompatImageView).visibility = View.VISIBLE

            (findViewCached(R.id.ivClose) as AppCompatImageView).setOnClickListener {
                dismiss()
            }

            (findViewCached(R.id.tvTitleAccent) as TextView).text = getString(R.string.sex_setting_remind_title_accent)
        } else {
            (findViewCached(R.id.tvTitleAccent) as TextView).text = getString(R.string.sex_setting_remind_title_accent_force)

            (findViewCached(R.id.ivClose) as AppCompatImageView).visibility = View.INVISIBLE
        }


        // Reports the reminder each time the view is created; results are ignored, and the empty
        // error handler keeps a failed request from reaching RxJava's global error handler.
        ServiceHolder.getInstance().getService(AppService::class.java)
            .notifySexSettingRemind()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })

    }

    override fun getFragmentTag(): String {
        return "UserSexSettingRemindDialog"
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_user_sex_setting_remind
    }


    private var viewCache3: HashMap<Int, View>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views of the destroyed hierarchy so a recreated view is not served stale
        // references.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache3?.clear()
    }

    private fun findViewCached(id: Int): View? {
        if (this.viewCache3 == null) {
            this.viewCache3 = HashMap()
        }

        var cache = this.viewCache3!!.get(id)
        if (cache == null) {
            // Returns null without caching while the fragment has no view or the id is not found.
            cache = this.view?.findViewById(id) ?: return null
            this.viewCache3!!.put(id, cache)
        }

        return cache
    }

    companion object
}
