/*
 * Presenter contract for a WallpaperView that adds the wallpaper request.
 */
package chatroom.wallpaper

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter

interface WallpaperPresenter : MvpPresenter<WallpaperView> {
    /**
     * 请求聊天室壁纸
     */
    fun requestWallpapers()
}
