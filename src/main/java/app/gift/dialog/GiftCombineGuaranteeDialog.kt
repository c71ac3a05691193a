/*
 * Confirmation dialog shown when a combine would exceed a guarantee limit: "give up" only
 * dismisses, while "intensify" dismisses and then calls the IntensifyListener. Callers chain
 * setGuaranteeLimit and setListener, then show; the message is rebuilt on each show.
 */
package app.gift.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.evmebex.android.gift.R

class GiftCombineGuaranteeDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private var guaranteeLimit: Int? = 0

    private lateinit var listener: IntensifyListener

    /**
     * Removes background dimming and stretches the window to the full display width, centered;
     * tapping outside does not cancel.
     */
    init {
        setCanceledOnTouchOutside(false)
        val window = window
        window?.apply {
            val lp = attributes
            lp.dimAmount = 0f
            attributes = lp
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            setLayout(metrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    fun getListener(): IntensifyListener? {
        return listener
    }

    private fun updateContent() {
        findViewById<TextView>(R.id.tvContent).run {
            // guaranteeLimit starts at 0 and is only assigned non-null values, so the text shows 0
            // until a limit is set.
            text = "保底上限为${guaranteeLimit ?: 90}，此次操作将会超出上限，是否确认？"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gift_combine_guarantee)
        findViewById<TextView>(R.id.tvGiveUp).run {
            setOnClickListener {
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tvIntensify).run {
            setOnClickListener {
                // setListener must have run before this tap, because the field is lateinit.
                getListener()?.let {
                    dismiss()
                    it.onClick()
                }
            }
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show() because the first show triggers onCreate, which inflates the
        // layout holding tvContent.
        updateContent()
    }

    fun setGuaranteeLimit(limit: Int): GiftCombineGuaranteeDialog {
        guaranteeLimit = limit
        return this
    }

    fun setListener(listener: IntensifyListener): GiftCombineGuaranteeDialog {
        this.listener = listener
        return this
    }

    interface IntensifyListener {
        fun onClick()
    }
}
