/*
 * Holds the shared state of the chat room auction: a visibility flag, a paused flag and the latest
 * AuctionInfoBean, reached through getInstance. mergeAuctionInfo and updateTopArrays copy fields
 * from an incoming bean into the stored one and return whichever bean is current. Neither of them
 * stores anything, so setAuctionInfo is the only call that replaces the stored bean.
 */
package chatroom.auction

import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionSaleState
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionUser

/**
 * 拍卖管理器
 */
class AuctionManager {
    companion object FACTORY {
        private val INSTANCE = AuctionManager()

        /** 获取拍卖管理的唯一单例  */
        @JvmStatic
        fun getInstance() = INSTANCE
    }

    private var visible = false

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun isVisible(): Boolean {
        return visible
    }

    /**
     * 是否拍卖已暂停
     */
    private var isPaused: Boolean = false

    fun setPaused(paused: Boolean) {
        isPaused = paused
    }

    fun isPaused(): Boolean {
        return isPaused
    }

    /**
     * 拍卖所有信息
     */
    private var auctionInfo: AuctionInfoBean? = null

    fun setAuctionInfo(bean: AuctionInfoBean) {
        this.auctionInfo = bean
    }

    fun getAuctionInfo(): AuctionInfoBean? {
        return auctionInfo
    }

    fun getSaleState(): AuctionSaleState {
        // With no stored bean, the state is resolved from 0.
        return AuctionSaleState.resolveState(auctionInfo?.saleState ?: 0)
    }

    fun getUser(): AuctionUser? {
        return auctionInfo?.user
    }

    fun mergeAuctionInfo(new: AuctionInfoBean): AuctionInfoBean {
        // With nothing stored, new itself is returned unchanged and is not saved; saving it is
        // left to setAuctionInfo.
        val current = auctionInfo ?: new
        current.let {
            // Fields are copied only when the stored bean is not equal to new, and a null user in
            // new keeps the previous user.
            if (it != new) {
                it.saleState = new.saleState
                it.sale = new.sale
                it.waitArrays = new.waitArrays
                val user = new.user
                if (user != null) {
                    it.user = user
                }
                // 拍卖结束，才更新
                if (new.saleState == AuctionSaleState.AuctionFinished.ordinal) {
                    // Outside the finished state, the stored top list keeps its old value;
                    // updateTopArrays replaces it unconditionally.
                    it.topArrays = new.topArrays
                }
            }
        }
        return current
    }

    fun updateTopArrays(new: AuctionInfoBean): AuctionInfoBean {
        val current = auctionInfo ?: new
        current.let {
            if (it != new) {
                it.topArrays = new.topArrays
            }
        }
        return current
    }
}
