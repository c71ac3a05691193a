/*
 * Turns order actions into OrderModel requests and routes their results back to the OrderView or
 * to toasts. dispatchOrderButton reads a button's event, picks a status, and either runs the
 * matching request here or hands the order id to the view. Each request gets a ResultObserver
 * whose listener decides what follows: a view callback on success, a toast on error, or, with
 * ToastResultObserver, a toast on error only. Order details all go through the one shared
 * responseObserver, whose listener the host sets with setResultListener.
 */
package app.order.presenter

import android.content.Context
import app.order.model.OrderModel
import com.evmebex.android.lib.mvp.MvpBasePresenter
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.replay.bean.order.IMOrderDetail
import com.evmebex.android.replay.bean.order.constants.IMOrderStatus
import com.evmebex.android.replay.bean.order.constants.IMPlayOrderResponse
import lifecycle.LifecycleProvider
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.trello.rxlifecycle3.components.support.RxFragment

class OrderPresenterImpl : MvpBasePresenter<OrderView>(), OrderPresenter {
    override fun cancelRequestOnDestroy() {
    }

    /**
     * Shared by every loadOrderDetail call, so the listener set on it persists across loads; as a
     * field it is reachable directly from Java callers.
     */
    @JvmField
    var responseObserver = ResultObserver<IMPlayOrderResponse?>()

    /**
     * Without a listener, detail results are dropped, because ResultObserver forwards only through
     * a null-safe call.
     */
    fun setResultListener(callback: ResultObserver.SimpleResultListener<IMPlayOrderResponse?>) {
        responseObserver.setListener(callback)
    }

    override fun getContext(): Context? {
        return getMvpView().context
    }

    /**
     * Returns the view's context as a lifecycle provider when it is one of the two Rx component
     * types; otherwise returns null, and that null is passed on to every OrderModel call.
     */
    override fun getLifecycleProvider(): LifecycleProvider<*>? {
        val c = getMvpView().context
        if ((c as Any?) is RxFragment) {
            return c as RxFragment
        } else if (c is RxAppCompatActivity) {
            return c as RxAppCompatActivity
        }
        return null
    }

    fun validateOrder(orderId: String) {
        // 空实现
    }

    /**
     * 先取消上一次请求，再加载订单详情
     */
    fun loadOrderDetail(orderId: Int) {
        // Disposing first drops any earlier subscription still in flight, so its late result
        // cannot reach the listener meant for this order; the same observer is then subscribed
        // again, and onSubscribe stores the new Disposable.
        val destroyable = responseObserver
                .run { dispose();this }
        OrderModel.getInstance().loadPlayImOrder(getLifecycleProvider(), orderId, destroyable)
    }

    fun bossCompleteService(orderId: String) {
        // On success the view is told which order was completed; on failure the mapped message is
        // only shown as a toast.
        val c = ResultObserver<Void?>()
                .apply {
                    setListener(object : ResultObserver.SimpleResultListener<Void?>() {
                        override fun onNext(t: Void?) {
                            super.onNext(t)
                            (getMvpView() as OrderView).bossOnClickOrderSucceed(orderId)
                        }

                        override fun onError(code: Int, message: String?) {
                            super.onError(code, message)
                            ToastUtil.s(message)
                        }
                    })
                }
        OrderModel.getInstance().completeOrder(
                getLifecycleProvider(),
                orderId,
                c
        )
    }

    /**
     * The button's btnEvent selects the status. For example, GodConsentModifyOrder runs
     * godConsentModify, which sends flag 1. Statuses routed to getMvpView() are left for the view
     * to act on, and any status not listed is ignored.
     */
    fun dispatchOrderButton(orderId: String, btn: IMOrderDetail.Btn) {
        when (IMOrderStatus.fromStatus(btn.btnEvent)) {
            IMOrderStatus.GodConfirmAcceptOrder -> godConsentAccept(orderId)
            IMOrderStatus.GodConfirmRejectOrder -> getMvpView().godRejectAcceptOrder(orderId)
            IMOrderStatus.GodCompleteServiceOrder -> godCompleteService(orderId)
            IMOrderStatus.BossCompleteServiceOrder -> bossCompleteService(orderId)
            IMOrderStatus.GodSponsorDifferenceOrder -> getMvpView().godSponsorDifferenceOrder(orderId)
            IMOrderStatus.GodConsentModifyOrder -> godConsentModify(orderId)
            IMOrderStatus.GodRejectModifyOrder -> godRejectModify(orderId)
            IMOrderStatus.GodStartServiceOrder -> godStartService(orderId)
            IMOrderStatus.BossCancelOrder -> getMvpView().bossCancelOrder(orderId)
            IMOrderStatus.BossModifyOrder -> getMvpView().bossModifyOrder(orderId)
            IMOrderStatus.BossUndoCancelOrder -> bossUndoCancel(orderId)
            IMOrderStatus.BossUndoAppeal -> bossUndoAppeal(orderId)
            IMOrderStatus.BossCancelModifyOrder -> bossCancelModifyRequest(orderId)
            IMOrderStatus.GodConsentCancelOrder -> godConsentCancel(orderId)
            IMOrderStatus.GodRejectCancelOrder -> godRejectCancel(orderId)
            else -> {
            }
        }
    }

    /**
     * Each boss and god action from here on sends one OrderModel request with a
     * ToastResultObserver, so success is silent and only failures show a message.
     */
    fun bossCancelModifyRequest(orderId: String) {
        OrderModel.getInstance().cancelMatch(
                getLifecycleProvider(),
                orderId,
                ToastResultObserver<Void?>()
        )
    }

    fun bossUndoCancel(orderId: String) {
        OrderModel.getInstance().undoCancel(
                getLifecycleProvider(),
                orderId,
                ToastResultObserver<Void?>()
        )
    }

    fun bossUndoAppeal(orderId: String) {
        OrderModel.getInstance().undoApply(
                getLifecycleProvider(),
                orderId,
                ToastResultObserver<Void?>()
        )
    }

    fun godCompleteService(orderId: String) {
        OrderModel.getInstance().completeGodOrder(
                getLifecycleProvider(),
                orderId,
                ToastResultObserver<Void?>()
        )
    }

    fun godStartService(orderId: String) {
        OrderModel.getInstance().startGodService(
                getLifecycleProvider(),
                orderId,
                ToastResultObserver<Void?>()
        )
    }

    /**
     * submitConsent receives 0 here and 1 in godConsentModify; the cancel pair below uses the same
     * 0/1 split with submitConsentDecision.
     */
    fun godRejectModify(orderId: String) {
        OrderModel.getInstance().submitConsent(
                getLifecycleProvider(),
                orderId,
                0,
                ToastResultObserver<Void?>()
        )
    }

    fun godConsentModify(orderId: String) {
        OrderModel.getInstance().submitConsent(
                getLifecycleProvider(),
                orderId,
                1,
                ToastResultObserver<Void?>()
        )
    }

    fun godConsentCancel(orderId: String) {
        OrderModel.getInstance().submitConsentDecision(
                getLifecycleProvider(),
                orderId,
                1,
                ToastResultObserver<Void?>()
        )
    }

    fun godRejectCancel(orderId: String) {
        OrderModel.getInstance().submitConsentDecision(
                getLifecycleProvider(),
                orderId,
                0,
                ToastResultObserver<Void?>()
        )
    }

    /**
     * Unlike the toast-only actions, a successful confirmOrder is reported to the view through
     * godConsentAccentOrder, with the same order id.
     */
    fun godConsentAccept(orderId: String) {
        val l = object : ResultObserver.SimpleResultListener<Void?>() {
            override fun onNext(t: Void?) {
                super.onNext(t)
                getMvpView().godConsentAccentOrder(orderId)
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtil.s(message)
            }
        }
        val c = ResultObserver<Void?>().apply { setListener(l) }
        OrderModel.getInstance().confirmOrder(
                getLifecycleProvider(),
                orderId,
                1,
                "",
                c
        )
    }

    /**
     * Observer whose listener is fixed at construction to toast error messages; onNext and
     * onComplete fall through to the empty bodies of SimpleResultListener.
     */
    class ToastResultObserver<T> : ResultObserver<T>() {
        init {
            setListener(ToastResultListener())
        }

        class ToastResultListener<T> : ResultObserver.SimpleResultListener<T>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtil.s(message)
            }
        }
    }

}
