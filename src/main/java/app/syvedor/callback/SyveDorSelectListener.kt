/*
 * Receives the gift bean a user tapped in the raffle list.
 */
package app.syvedor.callback

import com.evmebex.android.chatroom.bean.SyveDorBean

interface SyveDorSelectListener {
    fun onGiftSelected(data: SyveDorBean)
}
