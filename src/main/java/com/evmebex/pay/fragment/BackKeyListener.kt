/*
 * Swallows every back-key event on any dialog it is set on, and leaves all other keys alone.
 */
package com.evmebex.pay.fragment

import android.content.DialogInterface
import android.view.KeyEvent

internal object BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
