/*
 * Drives the customer-service conversation's connection-info request and online/offline state
 * posts through CustomerHistoryModel. attachView builds one observer for each kind of request, and
 * later calls reuse them. Before each request the presenter stores a flag on the observer: waiting
 * for connection info, or online and visible for state posts. It then cancels that observer's
 * pending request and issues a new one. When the response arrives, the result listener reads the
 * flag back and passes it to the view. Every callback returns early if the view is detached. The
 * observers are lateinit, so attachView must run before any other method.
 */
package app.customerservice

import bean.ConnectionInfoBean
import bean.CustomerServiceHttpResult
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.im.sdk.constant.MessageType
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks
import customer.service.CustomerHistoryModel
import contract.CustomerServiceContract
import im.conversation.BaseConversationPresenter

class ServiceConnectPresenter : BaseConversationPresenter<CustomerServiceContract.View>(), CustomerServiceContract.Presenter {
    /**
     * One observer serves every connection-info request and carries the waiting flag back to
     * ConnectionInfoListener.
     */
    private lateinit var waitConnectObserver: WaitConnectObserver
    /**
     * One observer serves every state post and holds the online/visible pair that
     * PostUserStateListener reports on success.
     */
    private lateinit var postUserStateObserver: PostUserStateObserver
    /**
     * Both observers get this as their loading listener, so their show and hide loading calls do
     * nothing.
     */
    private val emptyCallback = EmptyCallback()

    /**
     * Needs attachView to have run: ?. on a lateinit property does not guard against it being
     * uninitialized.
     */
    override fun cancelRequestOnDestroy() {
        waitConnectObserver?.cancel()
        postUserStateObserver?.cancel()
    }

    override fun getMessageType(): MessageType {
        return MessageType.Service
    }

    /**
     * The observers are built after super.attachView and take getMvpView() at that point; each
     * attach replaces both.
     */
    override fun attachView(mvpView: CustomerServiceContract.View?) {
        super.attachView(mvpView)
        waitConnectObserver = WaitConnectObserver(getMvpView(), ConnectionInfoListener(),
                ConnectErrorListener())
        waitConnectObserver.setLoadingListener(emptyCallback)
        postUserStateObserver = PostUserStateObserver(getMvpView(), PostUserStateListener(),
                PostUserStateErrorListener())
        postUserStateObserver.setLoadingListener(emptyCallback)
    }

    /**
     * removeRedundantCount is stored as the waiting flag and handed back to showConnectionInfo
     * when the result arrives. Cancelling first keeps only the newest fetch on the shared
     * observer.
     */
    override fun requestConnectionInfo(removeRedundantCount: Boolean) {
        waitConnectObserver?.setWaiting(removeRedundantCount)
        waitConnectObserver?.cancel()
        CustomerHistoryModel.getInstance().fetchConnectionInfo(getLifecycleProvider(),
                waitConnectObserver)
    }

    /**
     * Sends 1 to endSession and records online=true, visible=false; on success the view receives
     * exactly that pair.
     */
    override fun postOnlineState() {
        postUserStateObserver?.setOnline(true)
        postUserStateObserver?.setVisible(false)
        postUserStateObserver?.cancel()
        CustomerHistoryModel.getInstance().endSession(getLifecycleProvider(),
                1, postUserStateObserver)
    }

    /**
     * Offline counterpart of postOnlineState: sends 0 and records online=false, visible=true.
     */
    override fun postOfflineState() {
        postUserStateObserver?.setOnline(false)
        postUserStateObserver?.setVisible(true)
        postUserStateObserver?.cancel()
        CustomerHistoryModel.getInstance().endSession(getLifecycleProvider(),
                0, postUserStateObserver)
    }

    /**
     * A null error is ignored. Otherwise the message is toasted, errorCode -10001 calls
     * showConnectError(true), and any other code calls showConnectError(false).
     */
    private inner class ConnectErrorListener : PresenterCallbacks.ErrorListener {
        override fun onApiError(error: ApiException?) {
            if(!isViewAttached()) return
            if(null != error) {
                //提示错误信息
                ToastUtil.s(error?.errorMsg)
                when (error?.errorCode) {
                    -10001 -> {
                        getMvpView().showConnectError(true)
                    }
                    else -> {
                        getMvpView().showConnectError(false)
                    }
                }
            }
        }

    }

    /**
     * Only a response with errorCode 0 and non-null data reaches the view; anything else is
     * dropped without feedback. The waiting flag is read at response time, so it reflects the
     * latest setWaiting call.
     */
    private inner class ConnectionInfoListener : PresenterCallbacks.ResultListener<CustomerServiceHttpResult<ConnectionInfoBean>> {
        override fun onResult(info: CustomerServiceHttpResult<ConnectionInfoBean>?) {
            if(!isViewAttached()) return
            if(null != info && info?.getErrorCode() == 0) {
                val data = info.getData()
                if(null != data) {
                    getMvpView().showConnectionInfo(waitConnectObserver.isWaiting(), data)
                }
            }
        }

    }

    /**
     * Failed state posts are ignored, so the view keeps its previous user state.
     */
    private inner class PostUserStateErrorListener: PresenterCallbacks.ErrorListener {
        override fun onApiError(error: ApiException?) {
            if(!isViewAttached()) return
        }

    }

    /**
     * On errorCode 0 the view gets the pair set by postOnlineState or postOfflineState, with false
     * used if either value is missing.
     */
    private inner class PostUserStateListener: PresenterCallbacks.ResultListener<CustomerServiceHttpResult<Void>> {
        override fun onResult(info: CustomerServiceHttpResult<Void>?) {
            if(!isViewAttached()) return
            if(null != info && info?.getErrorCode() == 0) {
                val postStateObserver : PostUserStateObserver = postUserStateObserver
                getMvpView().showUserState(postStateObserver?.isOnline() ?: false,
                        postStateObserver?.isVisible() ?: false)
            }
        }

    }

    /**
     * Observer for state posts that stores the online/visible pair for the request it is running;
     * both start false.
     */
    private inner class PostUserStateObserver(mvpView: MvpView, onNextListener: PresenterCallbacks.ResultListener<CustomerServiceHttpResult<Void>>, onErrorListener: PresenterCallbacks.ErrorListener) : LoadingObserver<CustomerServiceHttpResult<Void>>(mvpView, onNextListener, onErrorListener) {
        private var online: Boolean = false
        private var visible: Boolean = false

        fun setOnline(online: Boolean) {
            this.online = online
        }

        fun setVisible(visible: Boolean) {
            this.visible = visible
        }

        fun isOnline() : Boolean{
            return this.online
        }

        fun isVisible() : Boolean{
            return this.visible
        }

    }

    /**
     * Observer for connection-info requests that stores the waiting flag, which starts false.
     */
    private inner class WaitConnectObserver(mvpView: MvpView, onNextListener: PresenterCallbacks.ResultListener<CustomerServiceHttpResult<ConnectionInfoBean>>, onErrorListener: PresenterCallbacks.ErrorListener) : LoadingObserver<CustomerServiceHttpResult<ConnectionInfoBean>>(mvpView, onNextListener, onErrorListener) {
        private var waiting: Boolean = false

        fun setWaiting(waiting: Boolean) {
            this.waiting = waiting
        }

        fun isWaiting() : Boolean {
            return this.waiting
        }
    }
}
