/*
 * A dialog key listener that consumes the Back key so it cannot close the dialog, and reports
 * every other key as unhandled.
 */
package com.valrodex.android.game.cat.views.ai

import android.content.DialogInterface
import android.view.KeyEvent

object BackKeyListener : DialogInterface.OnKeyListener {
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
