/*
 * Drives the key-purchase screen: it requests the user's balance and buys keys for a box, passing
 * each reply to the attached BuyKeysView. attachView builds one LoadingObserver per request, each
 * with its own result and error listeners, and both share one loading listener. subscribeBalance
 * and buyKeys only pass the stored observers to the model singletons, so attachView must run
 * before them. cancelRequestOnDestroy cancels both observers.
 */
package app.chatroom.buykeys

import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.lib.mvp.MvpBasePresenter
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.retrofit.InfoCaller
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.chatroom.bbox.entity.BoxKeysBean
import app.chatroom.api2.BalanceModel2
import app.chatroom.api2.TreasureBoxModel
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks

class BuyKeysPresenterImpl : MvpBasePresenter<BuyKeysView>(), BuyKeysPresenter {
    /**
     * One loading listener instance is shared by both observers.
     */
    private val loadingListener = BuyKeysLoadingListener()
    /**
     * This is lateinit, like the field below, so calling a request method before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var buyKeysObserver : LoadingObserver<BoxKeysBean?>
    private lateinit var userBalanceObserver: LoadingObserver<BalanceEntity?>
    override fun attachView(view: BuyKeysView) {
        super.attachView(view)

        buyKeysObserver = LoadingObserver(
            mvpView,
            BuyKeysSuccessObserver(),
            object : PresenterCallbacks.InfoListener {
                override fun onInfo(caller: InfoCaller?) {
                    caller?.let {
                        // Toasts the caller's message and then calls showBuyKeysError on the view;
                        // a null caller does nothing.
                        ToastUtil.s(it.errorMsg)
                        mvpView.showBuyKeysError()
                    }
                }

            }, BuyKeysFailureHandler()
        )
        buyKeysObserver.setLoadingListener(loadingListener)

        userBalanceObserver = LoadingObserver(
            mvpView,
            object : PresenterCallbacks.ResultListener<BalanceEntity?> {
                override fun onResult(entity: BalanceEntity?) {
                    // A reply that arrives after the view detaches, or a null balance, is skipped.
                    if(isViewAttached){
                        if(entity!=null){
                            mvpView.showBalance(entity)
                        }
                    }
                }
            },
            BuyKeysErrorHandler.instance
        )
        userBalanceObserver.setLoadingListener(loadingListener)
    }

    override fun subscribeBalance() {
        BalanceModel2.getInstance().getBalance(userBalanceObserver)
    }

    override fun cancelRequestOnDestroy() {
        userBalanceObserver.cancel()
        buyKeysObserver.cancel()

    }

    override fun buyKeys(boxId: Long, count: Int) {
        // Unlike the balance request, this one is also given lifecycleProvider.
        TreasureBoxModel.getInstance().buyKeys(lifecycleProvider,boxId,count,buyKeysObserver)
    }

    inner class BuyKeysSuccessObserver : PresenterCallbacks.ResultListener<BoxKeysBean?> {
        override fun onResult(bean: BoxKeysBean?) {
            if (isViewAttached) {
                bean?.let { mvpView.showKeyCount(it.count) }
            }
        }
    }

    inner class BuyKeysFailureHandler : PresenterCallbacks.ErrorListener {
        override fun onApiError(e1: ApiException?) {
            // This class is inner so it can read the enclosing presenter's view state; a null
            // exception is ignored.
            if (!isViewAttached) {
                return
            }
            e1?.let {
                ToastUtil.s(it.errorMsg)
                mvpView.showBuyKeysError()
            }
        }
    }

    class BuyKeysLoadingListener : PresenterCallbacks.LoadingListener {
        override fun onShowLoading() {
        }

        override fun onHideLoading() {
        }
    }

    /**
     * Has no state and is shared through instance. It only toasts the message and never touches a
     * view, so it needs no enclosing presenter.
     */
    class BuyKeysErrorHandler private constructor() :
        PresenterCallbacks.ErrorListener {
        override fun onApiError(e: ApiException?) {
            e?.let {
                ToastUtil.s(it.errorMsg)
            }
        }

        companion object {
            val instance = BuyKeysErrorHandler()
        }
    }
}
