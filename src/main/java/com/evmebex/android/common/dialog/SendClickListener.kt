/*
 * Handles the send button of WeddingShareDialog. It copies any typed message into the dialog's
 * room card, sends that card through MessageSender for the dialog's chat type and tag id, then
 * passes the chat type to the dialog's callback.
 */
package com.evmebex.android.common.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.zalritix.android.R
import com.evmebex.android.im.http.MessageSender

internal class SendClickListener(
        private val sendButton: TextView,
        private val dialog: WeddingShareDialog,
        cornerRadius: Float) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.requireView().findViewById<EditText>(R.id.et_msg).let {
            // An empty text field leaves roomContent as it was rather than clearing it.
            if (it.text.toString().isNotEmpty()) {
                dialog.extData?.let { card ->
                    card.roomContent = dialog.requireView().findViewById<EditText>(R.id.et_msg).text.toString()
                }

            }
        }

        val msgSender = MessageSender(sendButton.context, dialog.chatType, dialog.tagId, null)
        msgSender.setExternalSend(true)
        msgSender.sendWeddingCard(dialog.extData)


        dialog.chatType?.let {
            dialog.callback?.invoke(it)
        }
    }

}
