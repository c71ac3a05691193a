/*
 * showErrorToast shows an InfoCaller's error message as a toast through ToastUtil.s.
 */
package util.toast

import com.evmebex.android.lib.retrofit.InfoCaller
import com.evmebex.android.lib.utils.ToastUtil

fun InfoCaller.showErrorToast() {
    ToastUtil.s(this.errorMsg)
}
