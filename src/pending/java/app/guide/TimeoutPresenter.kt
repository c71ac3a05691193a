/*
 * Reads guide timeout and text settings from the model's cashier config to hide or fill the
 * entrance view, holding both only weakly.
 */
package app.guide

import android.os.CountDownTimer
import entrance.EntranceView
import entrance.GuideModel
import java.lang.ref.WeakReference

class TimeoutPresenter(view: EntranceView, model: GuideModel) {
    private val viewRef = WeakReference(view)
    private val modelRef = WeakReference(model)

    private var timer: CountDownTimer? = null

    fun getTimeoutMillis(): Long {
        val timeoutRaw = modelRef.get()?.cashierConfig()?.guideTexts?.timeoutSeconds ?: 0L
        // Converts seconds to milliseconds, e.g. 5 gives 5000. Zero, negative or missing values
        // fall back to 30000.
        return if (timeoutRaw > 0) timeoutRaw * 1000L else 30000L
    }

    fun cancelAndHide() {
        val view = this.viewRef.get() ?: return
        if (view.isVisible) {
            timer?.cancel()
            this.viewRef.get()?.hide()
        }
    }

    fun reportDetails() {
        // Details are pushed only when the view is not already visible. A null config passes null
        // for every field.
        if (viewRef.get()?.isVisible == true) {
            return
        }
        val config = modelRef.get()?.cashierConfig()
        viewRef.get()?.showDetails(
            config?.guideTexts?.title,
            config?.guideTexts?.description,
            config?.guideTexts?.primaryText,
            config?.guideTexts?.secondaryText,
            config?.configItem?.detail
        )
    }
}
