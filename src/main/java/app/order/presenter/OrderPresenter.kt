/*
 * Presenter contract for order screens, bound to OrderView and adding nothing beyond MvpPresenter.
 */
package app.order.presenter

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter

interface OrderPresenter : MvpPresenter<OrderView> {
}
