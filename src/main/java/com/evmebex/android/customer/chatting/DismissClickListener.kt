/*
 * Dialog button listener that only dismisses the dialog; OnlineCustomerActivity uses it for the
 * camera-permission dialog's negative button.
 */
package com.evmebex.android.customer.chatting

import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evmebex.dialog.CommonDialog

class DismissClickListener : CommonDialog.ButtonClickListener {
    override fun onButtonClick(materialDialog: MaterialDialog, view: View, action: DialogAction) {
        materialDialog.dismiss()
    }

}
