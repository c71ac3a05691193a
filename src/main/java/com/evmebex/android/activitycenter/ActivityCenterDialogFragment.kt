/*
 * Shows the activity-center popup as a centered dialog built from an
 * ActivityCenterCardWindowAlert. newInstance stores the alert in the arguments, and onViewCreated
 * reads it back and fills the title, text and buttons according to its type. onStart sizes the
 * window each time the dialog starts. The back key is consumed, so the dialog closes through its
 * two buttons or a touch outside.
 */
package com.evmebex.android.activitycenter

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.oss.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.velnedor.EmptyUtils
import app.velnedor.SchemeRouter

class ActivityCenterDialogFragment : BasicDialogFragment() {


    /**
     * Set only in onViewCreated from the arguments; stays null if the fragment was created without
     * newInstance.
     */
    var alert: ActivityCenterCardWindowAlert? = null
        private set

    companion object {
        fun newInstance(data: ActivityCenterCardWindowAlert): ActivityCenterDialogFragment {
            val result = ActivityCenterDialogFragment()
            val args = Bundle()
            // The key must match the one read in onViewCreated.
            args.putParcelable("ActivityCenterCardWindowAlert", data)
            result.arguments = args
            return result
        }
    }


    override fun getFragmentTag(): String {
        return "ActivityCenterDialog"
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_activity
    }

    fun initDialogStyle() {
        dialog?.let {
            val window = it.window!!
            // Runs in onStart, after the dialog window exists. The width is the screen width minus
            // DensityUtil's pixel value for 72dp, and the window is centered, so the gap is equal
            // on both sides.
            window.setLayout(DeviceUtils.getScreenWidth() - DensityUtil.dip2px(72f), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The transparent window background lets only the inflated layout's own background show
        // around the content.
        val window = dialog?.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        // The shared listener consumes the back key.
        dialog?.setOnKeyListener(ActivityCenterDialogFragmentKeyListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * 直接解析ActivityCenterCardWindowAlert 数据格式
         */
        val bundle = arguments
        if (null != bundle) {
            alert = bundle.getParcelable("ActivityCenterCardWindowAlert")
        }

        findViewById<TextView>(R.id.dialog_right_button)
            .setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    // A null alert routes an empty scheme. Dismissing with state loss allowed
                    // avoids the exception a plain dismiss throws after the state has been saved.
                    SchemeRouter.dispatch(context, alert?.urlScheme ?: "", null)
                    dismissAllowingStateLoss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        findViewById<TextView>(R.id.dialog_left_button)
            .setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    dismissAllowingStateLoss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

        // Type 1 shows the money-gift text with the expiry highlighted and type 2 shows a fixed
        // message. A null alert or any other type keeps the layout's default texts, but both
        // buttons still work.
        when (alert?.type) {
            1 -> {
                findViewById<View>(R.id.line0).visibility = View.GONE
                findViewById<TextView>(R.id.dialog_title).text =
                    ResUtil.getString(R.string.activity_center_give_money_title0)
                findViewById<TextView>(R.id.dialog_right_button).text = getString(R.string.give_money)


                // The expiry string is formatted into the template, then its first case-sensitive
                // occurrence gets a color span. Example: content "Expires in 3 days" with day "3
                // days" gives start 11 and end 17.
                val day = alert?.expireDate ?: ""
                val content = ResUtil.getString(R.string.activity_center_give_money_merge,day)
                val basicStyle = SpannableString(content)
                val start = content.indexOf(day, 0, false)
                // Skips coloring when day is empty or does not appear in the formatted text.
                if (EmptyUtils.isNotEmpty(day)&&start>=0) {
                    val foregroundColorSpan =
                        ForegroundColorSpan(StringUtils.formatColorWithString("#F664FF", Color.parseColor("#43464B")))
                    // Keeps the span end inside the text so setSpan gets a valid range.
                    if (day.length + start <= content.length) {
                        basicStyle.setSpan(
                            foregroundColorSpan,
                            start,
                            day.length + start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                findViewById<TextView>(R.id.text1).text = basicStyle
            }

            2 -> {
                findViewById<TextView>(R.id.dialog_title).text =
                    ResUtil.getString(R.string.activity_center_give_money_title1)
                findViewById<View>(R.id.line0).visibility = View.GONE
                findViewById<TextView>(R.id.text1).text = getString(R.string.activity_center_give_money2)
                findViewById<TextView>(R.id.dialog_right_button).text = getString(R.string.action_see)
            }
        }

    }

    /**
     * A stateless singleton, so one instance is shared by every dialog.
     */
    object ActivityCenterDialogFragmentKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            when (keyCode) {
                // Returning true marks the back key as handled, so the dialog is not dismissed by
                // it; other keys get the default handling.
                KeyEvent.KEYCODE_BACK -> return true
                else -> return false
            }
        }
    }
}
