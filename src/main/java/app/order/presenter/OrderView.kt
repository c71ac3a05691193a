/*
 * Callbacks the order presenter uses to hand order ids back to the screen, either directly from a
 * button or after a successful request.
 */
package app.order.presenter

import com.evmebex.android.lib.mvp.basemvps.MvpView

interface OrderView : MvpView {
    fun bossCancelOrder(orderId: String?)
    fun bossModifyOrder(orderId: String?)
    fun bossOnClickOrderSucceed(orderId: String?)

    fun godRejectAcceptOrder(orderId: String?)
    fun godSponsorDifferenceOrder(orderId: String?)
    fun godConsentAccentOrder(orderId: String?)

}
