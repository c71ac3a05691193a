package com.valrodex.android.game.cat.views.cardtips

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.StringUtils
import com.valrodex.android.game.R

/**
 * Shows an optional image and a description with a "确定" countdown button, and dismisses on a click
 * or after 10 seconds. Nothing shown changes durationMillis, so the countdown always lasts 10
 * seconds. showWithResource stores the image id and the description before showing.
 * onSaveInstanceState writes both to the bundle and onCreate reads them back, so a recreated
 * dialog can refill its views in initWidgets. The timer is created in initWidgets and cancelled on
 * a click, on finish or in onDestroy.
 */
class CatCardNoTargetDialog : BasicDialogFragment() {
    /**
     * The value 0 means no image, so the layout's own image stays.
     */
    private var imageResId: Int = 0
    /**
     * Must be set by showWithResource or restored in onCreate before initWidgets reads it.
     * Otherwise the access throws UninitializedPropertyAccessException.
     */
    private lateinit var description: String
    /**
     * Created only in initWidgets. cancelAndDismiss reads it directly, while onDestroy checks
     * isInitialized first.
     */
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var imageView: ImageView
    private lateinit var descriptionView: TextView
    private lateinit var nearKnowView: TextView
    private var durationMillis: Long = 10_000

    fun cancelAndDismiss() {
        countDownTimer.let {
            it.cancel()
        }
        dismissAllowingStateLoss()
    }
    fun initDialogStyle() {
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window = dialog.window
            val metrics = DisplayMetrics()
            // With no activity, the metrics keep their default values, so the window is sized with
            // a width of 0.
            activity?.apply {
                windowManager?.defaultDisplay?.getMetrics(metrics)
            }
            window?.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.CENTER)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun getResourceId(): Int {
        return R.layout.cat_card_no_target_layout
    }

    override fun initWidgets() {
        super.initWidgets()
        imageView = findViewById(R.id.iv_resource)
        descriptionView = findViewById(R.id.tv_description)
        nearKnowView = findViewById(R.id.tv_near_know)
        // The image is set only for a non-zero id.
        if (imageResId != 0) {
            imageView.setImageResource(imageResId)
        }
        StringUtils.fillSafeContent(descriptionView, description)
        nearKnowView.setOnClickListener {
            cancelAndDismiss()
        }
        // The timer ticks once per second with truncated seconds. For example, 4,700 ms left shows
        // "确定 4s".
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = (millisUntilFinished / 1000).toInt()
                nearKnowView.text = "确定 ${second}s"
            }
            override fun onFinish() {
                countDownTimer.cancel()
                // The label is forced to 0s, since the final tick may not reach zero.
                nearKnowView.text = "确定 0s"
                cancelAndDismiss()
            }
        }
        countDownTimer.start()
    }

    override fun getFragmentTag(): String {
        return CatCardNoTargetDialog::class.java.simpleName
    }


    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
        if (savedInstanceState != null) {
            // A missing key keeps the current imageResId. The description is assigned only when a
            // string was saved, so a missing value leaves it uninitialized.
            imageResId = savedInstanceState.getInt("imageResId", imageResId)
            savedInstanceState.getString("description")?.let { description = it }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("imageResId", imageResId)
        // The guard skips saving when showWithResource never ran, since reading an unset lateinit
        // would throw.
        if (::description.isInitialized) {
            outState.putString("description", description)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = if (activity == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            Dialog(requireActivity(), R.style.Dialog)
        }
        return dialog
    }

    override fun onDestroy() {
        // The timer exists only if initWidgets ran, so the guard avoids an uninitialized access.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Safe calls let these settings no-op when there is no dialog.
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(NoTargetBackKeyListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Both values are stored before show so that initWidgets and onSaveInstanceState can read
     * them.
     */
    fun showWithResource(manager: FragmentManager, imageResId: Int, description: String) {
        this.imageResId = imageResId
        this.description = description
        super.show(manager, fragmentTag)
    }
}
