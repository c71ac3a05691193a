/*
 * Drives the treasure box screen by handing each request to TreasureBoxModel or BalanceModel2 with
 * one of three observers built in attachView. The inner listeners then forward results or failures
 * to the attached view. The observers are lateinit and shared, so attachView must run before any
 * request or cancelRequestOnDestroy, and each kind of request reuses its one observer. All three
 * observers get a do-nothing loading listener. Config results carry the flag that the latest
 * loadBoxConfig call stored on ConfigObserver.
 */
package app.chatroom.treasurebox

import app.chatroom.api2.BalanceModel2
import app.chatroom.api2.TreasureBoxModel
import app.config.UserSession
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks
import app.util.toast.showErrorToast
import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.lib.mvp.MvpBasePresenter
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.retrofit.InfoCaller
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.chatroom.bbox.TreasureBoxFragment
import com.evmebex.chatroom.bbox.entity.BoxConfigBean
import com.evmebex.chatroom.bbox.entity.BoxOpenSurprisedBean

class TreasureBoxPresenterImpl : MvpBasePresenter<TreasureBoxView>(), TreasureBoxPresenter {

    private lateinit var configObserver : ConfigObserver
    private lateinit var userBalanceObserver : LoadingObserver<BalanceEntity>
    private lateinit var openBoxObserver : LoadingObserver<BoxOpenSurprisedBean>

    /**
     * Every observer gets this listener, whose show and hide callbacks do nothing.
     */
    private val loadingCallback = NoOpLoadingCallback()

    override fun attachView(view: TreasureBoxView?) {
        // Runs before the observers are built, because they capture mvpView.
        super.attachView(view)
        // Config errors go to BalanceErrorListener, the same handler used for balance errors.
        configObserver = ConfigObserver(mvpView, ConfigLoadedListener(), BalanceErrorListener())
            .also { it.loadingListener = loadingCallback }
        userBalanceObserver = LoadingObserver(mvpView, BalanceLoadedListener(), BalanceErrorListener())
            .also { it.loadingListener = loadingCallback }
        // OpenSurprisedErrorListener implements both ErrorListener and InfoListener, and a
        // separate instance fills each failure slot; either path toasts and calls
        // onBoxRequestFailed.
        openBoxObserver = LoadingObserver(mvpView, OpenSurprisedListener(), OpenSurprisedErrorListener(), OpenSurprisedErrorListener())
            .also { it.loadingListener = loadingCallback }
    }

    /**
     * Throws UninitializedPropertyAccessException if attachView never ran.
     */
    override fun cancelRequestOnDestroy() {
        configObserver.cancel()
        userBalanceObserver.cancel()
        openBoxObserver.cancel()
    }

    override fun loadBoxConfig(isCallback: Boolean) {
        // Any exception, such as the user id failing toInt or the observer not yet initialized, is
        // swallowed; then no request is sent and the view gets no result.
        kotlin.runCatching {
            val aUserId = UserSession.getHxUserId()
            configObserver.also {
                // Set on the shared observer before the request, so overlapping loads all report
                // the later flag: loadBoxConfig(true) then loadBoxConfig(false) delivers false
                // twice.
                it.isRefreshRequested = isCallback
                TreasureBoxModel.getInstance().getBoxConfig(lifecycleProvider, aUserId.toInt(), it)
            }
        }
    }

    override fun registerBalanceObserver() {
        // Unlike the other requests, passes no lifecycleProvider, and nothing catches an exception
        // here if attachView has not run.
        BalanceModel2.getInstance().getBalance(userBalanceObserver)
    }

    override fun openBox(type: TreasureBoxFragment.BoxType, roomId : Long, boxCount : Int) {
        TreasureBoxModel.getInstance().openBox(
            lifecycleProvider,
            type.value,
            roomId,
            boxCount,
            openBoxObserver
        )
        // Fires as soon as the request is handed off, before any result or failure arrives.
        mvpView.onBoxOpenRequested()
    }

    /** 奖池配置监听, 记下请求时传入的标记, 随结果一并交给视图 */
    inner class ConfigObserver(view: MvpView,
                               onNextListener: PresenterCallbacks.ResultListener<BoxConfigBean>,
                               onErrorListener : PresenterCallbacks.ErrorListener)
        : LoadingObserver<BoxConfigBean>(view, onNextListener, onErrorListener) {
        /**
         * Read by ConfigLoadedListener when the result arrives, not when the request was made.
         */
        var isRefreshRequested = false
    }

    /** 拉取宝箱奖池成功 */
    inner class ConfigLoadedListener : PresenterCallbacks.ResultListener<BoxConfigBean> {
        override fun onResult(result: BoxConfigBean?) {
            // Null results and results arriving after detach are dropped without telling the view.
            if (!isViewAttached() || result == null) {
                return
            }

            mvpView.showBoxConfig(configObserver.isRefreshRequested, result)
        }
    }

    /** 拉取用户钱包成功 */
    inner class BalanceLoadedListener : PresenterCallbacks.ResultListener<BalanceEntity> {
        override fun onResult(result: BalanceEntity?) {
            if (!isViewAttached() || result == null) {
                return
            }

            mvpView.showBalance(result)
        }
    }

    /** 开宝箱成功监听 */
    inner class OpenSurprisedListener : PresenterCallbacks.ResultListener<BoxOpenSurprisedBean> {
        override fun onResult(result: BoxOpenSurprisedBean?) {
            if (!isViewAttached() || result == null) {
                return
            }

            mvpView.showOpenSurprised(result)
        }
    }

    /** 拉取宝箱奖池或用户钱包失败 */
    inner class BalanceErrorListener : PresenterCallbacks.ErrorListener {
        /**
         * Beyond the attachment check it does nothing with the error, so the view receives no
         * callback.
         */
        override fun onApiError(error: ApiException?) {
            if (!isViewAttached()) {
                return
            }
        }
    }

    /** 开宝箱失败 */
    inner class OpenSurprisedErrorListener : PresenterCallbacks.InfoListener, PresenterCallbacks.ErrorListener {
        override fun onInfo(error: InfoCaller?) {
            if (!isViewAttached()) {
                return
            }

            // A null InfoCaller produces neither a toast nor onBoxRequestFailed.
            error?.let {
                showErrorToast(it)
                mvpView.onBoxRequestFailed()
            }
        }

        override fun onApiError(error: ApiException?) {
            if (!isViewAttached()) {
                return
            }

            error?.let {
                // The toast shows the exception's errorMsg text.
                ToastUtil.s(it.errorMsg)
                mvpView.onBoxRequestFailed()
            }
        }
    }
}
