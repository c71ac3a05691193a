/*
 * Abstract MVP view that shows error text as a toast and keeps at most one loading dialog at a
 * time, opening it through showDialog and closing it in dismissLoading.
 */
package com.evmebex.widgets.loading

import android.content.Context

import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.dialog.LoadingDialog
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil

/**
 * mvp 模式中的 View 定义 - 支持持有LoadingDialog
 */
abstract class LoadingView(private val context: Context): MvpView {

    /**
     * Null whenever no dialog is held.
     */
    private var loadingDialog: LoadingDialog ? = null

    override fun getContext(): Context?  =  context

    override fun showError(error: String?) {
        // Null or empty messages produce no toast.
        if(!StringUtils.isEmptyOrNullStr(error))
            ToastUtil.s(error)
    }

    override fun showLoading() {
        showDialog(true)
    }

    override fun dismissLoading() {
        loadingDialog?.let {
            it.dismiss()
            // Clearing the reference makes a repeated dismissLoading call do nothing.
            this.loadingDialog = null
        }
    }
    /**
     * Any dialog already open is dismissed before a new one is made; cancelabel sets both
     * touch-outside and back-key cancelling.
     */
    fun showDialog(cancelabel: Boolean) {
        loadingDialog?.let {
            it.dismiss()
            this.loadingDialog = null
        }
        this.loadingDialog = LoadingDialog(context).also {
            it.setCancelOnTouchOutside(cancelabel)
            it.setCancelable(cancelabel)
        }
        loadingDialog?.show()
    }
}
