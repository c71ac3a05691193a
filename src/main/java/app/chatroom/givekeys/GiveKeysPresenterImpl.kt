/*
 * Drives the give-keys screen: it loads the balance, pages through users who can receive keys, and
 * gives keys from a box to one of them, passing each reply to the attached GiveKeysView.
 * attachView builds three LoadingObservers that share one loading listener. The give and
 * available-users observers report API errors through GiveKeysFailureHandler, which also calls
 * showGiveKeysError, while balance errors are only toasted. Every request method uses an observer
 * created in attachView, so attachView must be called first, and cancelRequestOnDestroy cancels
 * all three observers.
 */
package app.chatroom.givekeys

import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.lib.mvp.MvpBasePresenter
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.retrofit.InfoCaller
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.chatroom.bbox.entity.BoxAvailableUserVo
import com.evmebex.chatroom.bbox.entity.BoxKeysBean
import app.chatroom.api2.BalanceModel2
import app.chatroom.api2.TreasureBoxModel
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks

class GiveKeysPresenterImpl : MvpBasePresenter<GiveKeysView>(), GiveKeysPresenter {
    /**
     * This is lateinit, like the two fields below, so any request made before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var giveKeysObserver: LoadingObserver<BoxKeysBean?>
    private lateinit var userBalanceObserver: LoadingObserver<BalanceEntity?>
    private lateinit var availableObserver: LoadingObserver<BoxAvailableUserVo?>
    private val loadingListener = GiveKeysLoadingListener()
    override fun attachView(view: GiveKeysView) {
        // Runs before the observers are built because each observer is handed mvpView.
        super.attachView(view)

        giveKeysObserver = LoadingObserver(
            mvpView,
            GiveKeysSuccessObserver(),
            object : PresenterCallbacks.InfoListener {
                override fun onInfo(caller: InfoCaller?) {
                    caller?.let {
                        // Toasts the caller's message and calls showGiveKeysError on the view; a
                        // null caller is ignored.
                        ToastUtil.s(it.errorMsg)
                        mvpView.showGiveKeysError()
                    }
                }

            }, GiveKeysFailureHandler()
        )
        giveKeysObserver.setLoadingListener(loadingListener)

        userBalanceObserver = LoadingObserver(
            mvpView,
            object : PresenterCallbacks.ResultListener<BalanceEntity?> {
                override fun onResult(entity: BalanceEntity?) {
                    // Replies that arrive after detach, and null balances, are skipped.
                    if(isViewAttached){
                        if(entity!=null){
                            mvpView.showBalance(entity)
                        }
                    }
                }
            },
            GiveKeysErrorHandler.instance
        )
        userBalanceObserver.setLoadingListener(loadingListener)

        availableObserver = LoadingObserver(
            mvpView,
            AvailableUsersObserver()
            , GiveKeysFailureHandler()
        )
        availableObserver.setLoadingListener(loadingListener)
    }

    override fun subscribeBalance() {
        BalanceModel2.getInstance().getBalance(userBalanceObserver)
    }

    override fun cancelRequestOnDestroy() {
        userBalanceObserver.cancel()
        giveKeysObserver.cancel()
        availableObserver.cancel()
    }

    override fun giveKeysToUser(boxId: Long, otherId: String, count: Int) {
        // A non-numeric otherId ends up in the error path below
        try {
            // parseInt turns "123" into 123. A value outside the Int range, such as "2147483648",
            // also throws NumberFormatException. Anything thrown here before the request is handed
            // off is logged and reported through showGiveKeysError.
            TreasureBoxModel.getInstance().giveKeys(
                lifecycleProvider,
                boxId,
                Integer.parseInt(otherId),
                count,
                giveKeysObserver
            )
        } catch (e: Exception) {
            LogUtils.e(e)
            mvpView.showGiveKeysError()
        }
    }

    override fun loadAvailableUsers(userType: Int, userId: Long, page: Int) {
        // The paging values are passed through unchanged, and the result arrives in
        // AvailableUsersObserver.
        TreasureBoxModel.getInstance().fetchAvailableUsers(
            lifecycleProvider,
            userType,
            userId,
            page,
            availableObserver
        )
    }

    inner class GiveKeysSuccessObserver : PresenterCallbacks.ResultListener<BoxKeysBean?> {
        override fun onResult(bean: BoxKeysBean?) {
            if (isViewAttached) {
                bean?.let { mvpView.showKeyCount(it.count) }
            }
        }
    }

    inner class AvailableUsersObserver : PresenterCallbacks.ResultListener<BoxAvailableUserVo?> {
        override fun onResult(vo: BoxAvailableUserVo?) {
            if (isViewAttached) {
                // Hands the whole page object to the view; null replies are skipped.
                vo?.let { mvpView.showAvailableUsers(it) }
            }
        }
    }

    inner class GiveKeysFailureHandler : PresenterCallbacks.ErrorListener {
        override fun onApiError(e1: ApiException?) {
            if (!isViewAttached) {
                return
            }
            e1?.let {
                ToastUtil.s(it.errorMsg)
                mvpView.showGiveKeysError()
            }
        }
    }

    class GiveKeysLoadingListener : PresenterCallbacks.LoadingListener {
        override fun onShowLoading() {
        }

        override fun onHideLoading() {
        }

    }

    /**
     * Has no state and is shared through instance. It only toasts, so it needs no enclosing
     * presenter.
     */
    class GiveKeysErrorHandler private constructor() :
        PresenterCallbacks.ErrorListener {
        override fun onApiError(e: ApiException?) {
            e?.let {
                ToastUtil.s(it.errorMsg)
            }
        }

        companion object {
            val instance = GiveKeysErrorHandler()
        }
    }
}
