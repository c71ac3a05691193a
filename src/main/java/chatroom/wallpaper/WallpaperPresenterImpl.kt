/*
 * Fetches the chat room's wallpapers for a WallpaperView and routes the outcome back to it.
 * attachView must run before any request, because both lateinit observers are created there, each
 * wrapping the attached view with a result listener and an error listener. requestWallpapers
 * cancels any pending fetch, then calls ChatRoomModel with the session user id and the current
 * room id and hands over the observer. Its listeners turn the response into showWallpapers or a
 * toast. cancelRequestOnDestroy cancels both observers.
 */
package chatroom.wallpaper

import app.chatroom.api2.ChatRoomModel
import app.chatroom.ChatRoomSeatManager as ChatRoomHolder
import app.config.UserSession as UserState
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks
import com.evmebex.android.lib.mvp.MvpBasePresenter
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.chatroom.factory.data.bean.RoomWallpaperBean
import com.evmebex.chatroom.factory.data.response.ChatRoomHttpResult

class WallpaperPresenterImpl : MvpBasePresenter<WallpaperView>(), WallpaperPresenter {
    /**
     * Reused for every request, which is why each request first cancels the previous one through
     * it.
     */
    private lateinit var mRequestWallpapersObserver: LoadingObserver<ChatRoomHttpResult<RoomWallpaperBean>>
    /**
     * Reports to showConfigResult; like the other observer, it is created only in attachView.
     */
    private lateinit var mRequestConfigWallpaperObserver: LoadingObserver<ChatRoomHttpResult<Void?>>

    init {
        NoOpCallback()
    }

    /**
     * Loading listener whose show and hide callbacks both do nothing.
     */
    class NoOpCallback : PresenterCallbacks.LoadingListener {
        override fun onHideLoading() {
            // do nothing
        }

        override fun onShowLoading() {
            // do nothing
        }

    }

    override fun attachView(view: WallpaperView) {
        super.attachView(view)
        this.mRequestWallpapersObserver = LoadingObserver(mvpView, object :
            PresenterCallbacks.ResultListener<ChatRoomHttpResult<RoomWallpaperBean>> {
            override fun onResult(result: ChatRoomHttpResult<RoomWallpaperBean>?) {
                // Responses can arrive after the view detaches, so each callback returns early
                // unless the view is still attached.
                if (!isViewAttached()) return
                // A zero errorCode with null data shows nothing, while any other errorCode, or a
                // null result, toasts the server message instead.
                if (result != null && result.errorCode == 0) {
                    if (result.data != null) {
                        mvpView.showWallpapers(result.data!!)
                    }
                } else {
                    ToastUtil.s(result?.errorMsg)
                }
            }

        }, object : PresenterCallbacks.ErrorListener {
            override fun onApiError(e: ApiException?) {
                if (!isViewAttached()) return
                // The toast and dismissLoading happen only when the exception carries a message; a
                // null exception or null message leaves the view untouched.
                if (e?.errorMsg != null) {
                    ToastUtil.s(e.errorMsg)
                    mvpView.dismissLoading()
                }
            }

        })

        this.mRequestConfigWallpaperObserver = LoadingObserver(mvpView, object :
            PresenterCallbacks.ResultListener<ChatRoomHttpResult<Void?>> {
            override fun onResult(result: ChatRoomHttpResult<Void?>?) {
                if (!isViewAttached()) return
                // Any nonzero errorCode or null result reports failure to the view and also toasts
                // the message.
                if (result != null && result.errorCode == 0) {
                    mvpView.showConfigResult(true)
                } else {
                    mvpView.showConfigResult(false)
                    ToastUtil.s(result?.errorMsg)
                }
            }

        }, object : PresenterCallbacks.ErrorListener {
            override fun onApiError(e: ApiException?) {
                if (!isViewAttached()) return
                if (e?.errorMsg != null) {
                    ToastUtil.s(e.errorMsg)
                    mvpView.dismissLoading()
                }
            }

        })
    }

    override fun requestWallpapers() {
        // Cancelling first means only the latest request can reach the view.
        mRequestWallpapersObserver.cancel()
        val userId = UserState.getHxUserId()
        // The session id is a string, and toLong throws NumberFormatException if it is not
        // numeric.
        val userId2 : Long =userId.toLong()
        val roomId = ChatRoomHolder.getInstance().roomId
        ChatRoomModel.getInstance().getRoomWallpaper(lifecycleProvider, userId2, roomId, mRequestWallpapersObserver)
    }

    override fun cancelRequestOnDestroy() {
        mRequestWallpapersObserver.cancel()
        mRequestConfigWallpaperObserver.cancel()
    }
}
