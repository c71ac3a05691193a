/*
 * View contract that receives wallpaper data and the success or failure of a wallpaper
 * configuration call.
 */
package chatroom.wallpaper

import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.chatroom.factory.data.bean.RoomWallpaperBean

interface WallpaperView : MvpView {
    /**
     * 展示壁纸数据
     */
    fun showWallpapers(data: RoomWallpaperBean)

    /**
     * 配置接口返回结果（可能失败）
     */
    fun showConfigResult(isConfigSuccess: Boolean)
}
