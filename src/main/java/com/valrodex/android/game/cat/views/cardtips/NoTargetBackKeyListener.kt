/*
 * A key listener for the no-target dialog that consumes the Back key so it cannot close the
 * dialog, and reports other keys as unhandled.
 */
package com.valrodex.android.game.cat.views.cardtips

import android.content.DialogInterface
import android.view.KeyEvent

object NoTargetBackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
