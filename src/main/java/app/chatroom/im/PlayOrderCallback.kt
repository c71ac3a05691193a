/*
 * Callback through which an IMPlayOrderResponse is handed to its receiver.
 */
package app.chatroom.im

import com.evmebex.android.replay.bean.order.constants.IMPlayOrderResponse

interface PlayOrderCallback {
    /**
     * 回应
     */
    fun onOrderResponse(response: IMPlayOrderResponse)
}
