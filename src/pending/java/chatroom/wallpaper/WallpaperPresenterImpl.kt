package chatroom.wallpaper

import app.chatroom.ChatRoomSeatManager
import app.chatroom.api2.ChatRoomModel
import app.config.UserSession
import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver
import com.evmebex.android.lib.mvp.MvpBasePresenter
import com.evmebex.chatroom.factory.data.response.ChatRoomHttpResult
import com.evmebex.chatroom.factory.data.bean.RoomWallpaperBean

/**
 * Loads the current room's wallpapers (for the session user) into the wallpaper dialog. A reply
 * without data shows nothing.
 */
class WallpaperPresenterImpl : MvpBasePresenter<WallpaperView>(), WallpaperPresenter {

    private var request: QuietObserver<ChatRoomHttpResult<RoomWallpaperBean>>? = null

    override fun requestWallpapers() {
        request?.cancel()
        val observer = QuietObserver<ChatRoomHttpResult<RoomWallpaperBean>>(mvpView,
                PresenterCallbacks.ResultListener { result ->
                    val wallpapers = result?.data
                    if (isViewAttached && wallpapers != null) {
                        mvpView.showWallpapers(wallpapers)
                    }
                },
                PresenterCallbacks.ErrorListener { })
        request = observer
        ChatRoomModel.getInstance().getRoomWallpaper(lifecycleProvider, UserSession.getHxUserIdAsLong(),
                ChatRoomSeatManager.getInstance().roomId, observer)
    }

    override fun cancelRequestOnDestroy() {
        request?.cancel()
    }
}
