package app.util.toast

import com.evmebex.android.lib.retrofit.InfoCaller
import com.evmebex.android.lib.utils.ToastUtil

/**
 * Toasts the message a server refusal carries, as the API-error paths beside it do.
 */
fun showErrorToast(error: InfoCaller) {
    ToastUtil.s(error.errorMsg)
}
