/*
 * On attach, wires up a result listener that pushes order time period data into the view and an
 * error listener that shows the error message as a toast.
 */
package app.order.presenter2

import com.evmebex.android.lib.mvp.MvpBasePresenter
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.pay.bean.PeriodOfTime4Order

import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver

import app.order.view.OrderPresenterContract
import app.order.view.OrderView

class OrderPresenter : MvpBasePresenter<OrderView>(), OrderPresenterContract {

    override fun cancelRequestOnDestroy() {

    }

    override fun attachView(view: OrderView?) {
        super.attachView(view)
        // Both listeners check isViewAttached first, because a result can arrive after the view
        // has been detached.
        QuietObserver(
                view,
                PresenterCallbacks.ResultListener<PeriodOfTime4Order> { result ->
                    if (isViewAttached){
                        mvpView.setPeriodInfo(result)
                    }
                },
                PresenterCallbacks.ErrorListener { error ->
                    if(isViewAttached){
                        ToastUtil.s(error.errorMsg)
                    }
                })
    }
}
