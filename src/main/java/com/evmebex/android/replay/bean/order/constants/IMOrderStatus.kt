/*
 * Decodes integer order-status codes from the server into enum constants through fromStatus, which
 * compares the code against each constant's status value and returns Nothing when no branch
 * matches. Codes 1 to 9 are the God-prefixed actions and 10 to 15 the Boss-prefixed ones.
 */
package com.evmebex.android.replay.bean.order.constants

/**
 * 服务器消息事件key （陪玩师！）
 *
 *   1 同意接单成功
 *   2 拒绝接单成功
 *   3 同意改单属性
 *   4 拒绝改单属性
 *   5 开始服务
 *   6 完成服务
 *   7 发起差价属性
 *   8 同意被取消属性
 *   9 拒绝被取消属性
 *   10玩家取消订单
 *   11玩家改单成功
 *   12玩家取消改单操作
 *   13玩家完成服务操作
 *   14订单撤回取消
 *   15订单申诉撤回
 */

enum class IMOrderStatus(val status: Int) {
    /**
     * Nothing (0) has no branch of its own, so 0 and every unlisted code reach it through else.
     */
    Nothing(0),
    GodConfirmAcceptOrder(1),
    GodConfirmRejectOrder(2),
    GodConsentModifyOrder(3),
    GodRejectModifyOrder(4),
    GodStartServiceOrder(5),
    GodCompleteServiceOrder(6),
    GodSponsorDifferenceOrder(7),
    GodConsentCancelOrder(8),
    GodRejectCancelOrder(9),
    BossCancelOrder(10),
    BossModifyOrder(11),
    BossCancelModifyOrder(12),
    BossCompleteServiceOrder(13),
    BossUndoCancelOrder(14),
    BossUndoAppeal(15);

    companion object {
        /**
         * A constant added to the enum also needs a branch here, or its code decodes as Nothing.
         * Example: fromStatus(11) returns BossModifyOrder, and fromStatus(16) returns Nothing.
         */
        @JvmStatic
        fun fromStatus(status: Int) = when (status) {
            GodConfirmAcceptOrder.status -> GodConfirmAcceptOrder
            GodConfirmRejectOrder.status -> GodConfirmRejectOrder
            GodConsentModifyOrder.status -> GodConsentModifyOrder
            GodRejectModifyOrder.status -> GodRejectModifyOrder
            GodStartServiceOrder.status -> GodStartServiceOrder
            GodCompleteServiceOrder.status -> GodCompleteServiceOrder
            GodSponsorDifferenceOrder.status -> GodSponsorDifferenceOrder
            GodConsentCancelOrder.status -> GodConsentCancelOrder
            GodRejectCancelOrder.status -> GodRejectCancelOrder
            BossCancelOrder.status -> BossCancelOrder
            BossModifyOrder.status -> BossModifyOrder
            BossCancelModifyOrder.status -> BossCancelModifyOrder
            BossCompleteServiceOrder.status -> BossCompleteServiceOrder
            BossUndoCancelOrder.status -> BossUndoCancelOrder
            BossUndoAppeal.status -> BossUndoAppeal
            else -> Nothing
        }
    }
}
