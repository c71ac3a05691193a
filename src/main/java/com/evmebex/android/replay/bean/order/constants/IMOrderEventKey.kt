/*
 * Decodes integer event codes from server messages into enum constants, returning Nothing for 0 or
 * any unknown code.
 */
package com.evmebex.android.replay.bean.order.constants

/**
 * 服务器消息事件key （玩家！）
 *
 *   0 本条消息为系统文字消息，不包含其他操作
 *   1 接单请求
 *   2 同意被接单
 *   3 拒绝被接单
 *
 */

enum class IMOrderEventKey(val event: Int) {
    Nothing(0),
    TheOrder(1),
    AcceptOrder(2),
    RejectOrder(3),

    ;

    companion object {
        /**
         * Example: fromEvent(3) gives RejectOrder, while fromEvent(9) gives Nothing.
         */
        @JvmStatic
        fun fromEvent(status: Int) = when (status) {
            TheOrder.event -> TheOrder
            AcceptOrder.event -> AcceptOrder
            RejectOrder.event -> RejectOrder
            else -> Nothing
        }
    }

}
