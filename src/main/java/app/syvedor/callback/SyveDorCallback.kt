package app.syvedor.callback

import com.evmebex.android.chatroom.entity.SyveDorEntranceEntity

/**
 * Two separate events: only receiveSyveDor carries entrance data.
 */
interface SyveDorCallback {
    /**
     * 抽奖结束
     */
    fun overSyveDor()

    /**
     * 收到抽奖信息
     */
    fun receiveSyveDor(entity: SyveDorEntranceEntity)
}
