/*
 * Network access for the gift raffle: each request method builds a JSON body with
 * jsonRequest().p(...).body(), calls the matching SyveDorApi endpoint, maps the response through
 * RichHttpFunc and hands the stream and the caller's observer to makeSubscribe. A single shared
 * instance is created lazily by getInstance.
 */
package app.syvedor.repository

import app.syvedor.service.SyveDorApi

import com.evmebex.android.chatroom.entity.SyveDorDetailEntity
import com.evmebex.android.chatroom.entity.SyveDorEntranceEntity
import com.evmebex.android.chatroom.entity.SyveDorPrepareEntity
import com.evmebex.android.lib.retrofit.RichHttpFunc
import com.evmebex.android.lib.retrofit.RichHttpResult
import com.evmebex.base.net.model.BaseModel
import com.evmebex.base.net.service.ServiceHolder

import io.reactivex.Observer

class SyveDorRepository : BaseModel(){

    companion object {
        private var instance: SyveDorRepository? = null

        @JvmStatic
        fun getInstance(): SyveDorRepository {
            if (instance == null) {
                instance = SyveDorRepository()
            }
            return instance!!
        }
    }

    /**
     * retrofit接口服务
     */
    fun getService(): SyveDorApi {
        // Looks up the service from ServiceHolder on every call rather than caching it here.
        return ServiceHolder.getInstance().getService(SyveDorApi::class.java)
    }





    /**
     * Fetches raffle configuration for a room; only room_id is sent.
     */
    fun getStartDraw(roomId :Long, observer: Observer<SyveDorPrepareEntity>){
        val requestBody  = jsonRequest()
                .p("room_id",roomId)
                .body()
        makeSubscribe(getService().getStartDrawList(requestBody).map(RichHttpFunc())
                ,observer)
    }


    /**
     * 获取抽奖入口信息
     */
    fun getSyveDorEntrance(roomId: Long, observer: Observer<SyveDorEntranceEntity>) {
        val body = jsonRequest()
                .p("room_id", roomId)
                .body()

        makeSubscribe(getService().getLuckyDrawEntrance(body).map(RichHttpFunc()),observer)
    }

    /**
     * 发起抽奖
     */
    fun startLottery(roomId: Long, lotteryConfigId: Long, participateConfigId: Long, giftGiverId: Long, observer: Observer<RichHttpResult>) {
        // Sends the room plus three ids; the observer receives a RichHttpResult rather than a
        // typed entity.
        val body = jsonRequest()
                .p("room_id",roomId)
                .p("lottery_config_id",lotteryConfigId)
                .p("participate_config_id",participateConfigId)
                .p("gift_giver_id",giftGiverId)
                .body()

        makeSubscribe(getService().startLottery(body).map(RichHttpFunc()),observer)
    }

    /**
     * 参与抽奖
     */
    fun participateLottery(roomId: Long, giftLotteryId: Long, observer: Observer<SyveDorDetailEntity>) {
        // Both participating and fetching details deliver a SyveDorDetailEntity to the observer.
        val body = jsonRequest()
                .p("room_id",roomId)
                .p("gift_lottery_id",giftLotteryId)
                .body()

        makeSubscribe(getService().participateLuckyDraw(body).map(RichHttpFunc()), observer)
    }

    /**
     * 获取抽奖详情
     */
    fun getSyveDorDetail(giftLotteryId: Long, observer: Observer<SyveDorDetailEntity>){
        // Detail lookup is keyed by gift_lottery_id alone, without room_id.
        val body =  jsonRequest()
                .p("gift_lottery_id",giftLotteryId)
                .body()

        makeSubscribe(getService().getLuckyDrawDetails(body).map(RichHttpFunc()), observer)
    }
}
