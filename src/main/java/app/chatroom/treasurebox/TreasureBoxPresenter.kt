/*
 * Presenter contract for treasure boxes: fetch the prize pool configuration, fetch the user's
 * balance, and send box-opening requests, with results going to a TreasureBoxView.
 */
package app.chatroom.treasurebox

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter
import com.evmebex.chatroom.bbox.TreasureBoxFragment

interface TreasureBoxPresenter : MvpPresenter<TreasureBoxView> {

    /**
     * 拉取宝箱奖池配置
     * @param isCallback 随配置结果一并交给视图的标记
     */
    fun loadBoxConfig(isCallback : Boolean)

    /**
     * 拉取用户钱包
     */
    fun registerBalanceObserver()

    /**
     * 宝箱开启请求
     */
    fun openBox(type: TreasureBoxFragment.BoxType, roomId : Long, boxCount : Int)
}
