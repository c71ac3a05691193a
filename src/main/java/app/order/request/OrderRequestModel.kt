/*
 * Builds order-related network calls. Each method picks an OrderApi endpoint, passes its stream
 * through HttpResultFunc, and hands it to makeSubscribe together with the lifecycle provider and
 * the caller's observer. No method returns a value, so results and errors reach only the observer.
 * The service is looked up on every access, and one shared instance is exposed for callers.
 */
package app.order.request

import com.evmebex.android.lib.retrofit.HttpResultFunc
import com.evmebex.android.replay.bean.DirectionalGamesBean
import com.evmebex.android.replay.bean.gameaccount.NewRequestPriceBean
import com.evmebex.android.replay.entity.NewPlayPriceBean
import com.evmebex.base.net.model.BaseModel
import com.evmebex.base.net.service.ServiceHolder
import com.evmebex.pay.bean.MaxOrderNumEntity
import com.evmebex.pay.bean.PeriodOfTime4Order

import app.velnedor.EmptyUtils

import io.reactivex.Observer

import lifecycle.LifecycleProvider
import pay.api.OrderApi

class OrderRequestModel : BaseModel() {
    val service: OrderApi
        /**
         * The synchronized getter fetches OrderApi from ServiceHolder on every read instead of
         * keeping it in a field.
         */
        @Synchronized get() = ServiceHolder.getInstance().getService(OrderApi::class.java) as OrderApi

    fun requestCreateOrder(provider: LifecycleProvider<*>, god_id: Int, voice_skill_id: Int, num: Int, game_activity_id: Int, observer: Observer<PeriodOfTime4Order>) {
        // Creating an order sends no order id, unlike the modify path below, which passes orderId
        // first.
        val observable = service.getUsedOrderTimesLite(god_id, voice_skill_id, num, game_activity_id)
            .map(HttpResultFunc<PeriodOfTime4Order>())
        makeSubscribe(provider, observable, observer)
    }

    /**
     * 获取时间段
     *
     * @param orderId  订单号 字符串
     * @param num         购买数量
     */
    fun requestModifyOrder(provider: LifecycleProvider<*>, orderId: String, god_id: Int, voice_skill_id: Int, num: Int, observer: Observer<PeriodOfTime4Order>) {
        val observable = service.getUsedOrderTimes(orderId, god_id, voice_skill_id, num)
            .map(HttpResultFunc<PeriodOfTime4Order>())
        makeSubscribe(provider, observable, observer)
    }

    /**
     * 获得购买数量
     *
     * @param god_id        陪玩师 用户的 user_id
     * @param voice_skill_id        技能语音ID
     */
    fun requestMaxOrderNum(provider: LifecycleProvider<*>, god_id: Int, voice_skill_id: Long, order_method: Int, exceptOrderId: String, observer: Observer<MaxOrderNumEntity>) {
        // An exceptOrderId that isEmpty2 treats as empty selects the plain endpoint; any other
        // value is sent to getMaxOrderNumExcept along with the same three arguments.
        if (EmptyUtils.isEmpty2(exceptOrderId)) {
            val observable = service.getMaxOrderNum(god_id, voice_skill_id, order_method)
                .map(HttpResultFunc<MaxOrderNumEntity>())
            makeSubscribe(provider, observable, observer)
        } else {
            val observable = service.getMaxOrderNumExcept(god_id, voice_skill_id, order_method, exceptOrderId)
                .map(HttpResultFunc<MaxOrderNumEntity>())
            makeSubscribe(provider, observable, observer)
        }
    }

    /**
     * 获得单方面游戏list
     * @param god_id  从list里面进入下单时为god
     */
    fun requestDirectionalGames(provider: LifecycleProvider<*>, god_id: Int, observer: Observer<DirectionalGamesBean>) {
        val observable = service.getOrderPanel(god_id).map(HttpResultFunc<DirectionalGamesBean>())
        makeSubscribe(provider, observable, observer)
    }


    /**
     * 拆分订单支付方式
     * @param orderId 订单id
     * @param payment_type 支付方式
     */
    fun requestOrderPay(provider: LifecycleProvider<*>, orderId: String, payment_type: Int, observer: Observer<Any>) {
        // The request body is JSON with the keys s_order_id and payment_type, not query
        // parameters.
        val param = jsonRequest()
            .p("s_order_id", orderId)
            .p("payment_type", payment_type)
        val observable = service.confirmSplitOrder(param.body()).map(HttpResultFunc<Any>())
        makeSubscribe(provider, observable, observer)
    }

    /**
     * 获取预估价格
     */
    fun requestNewPlayPrice(provider: LifecycleProvider<*>, bean: NewRequestPriceBean, observer: Observer<NewPlayPriceBean>) {
        // Unpacks the bean into god id, game id, num and activity id, in the order getOrderPrice
        // takes them.
        val observable = service.getOrderPrice(bean.getGodId(), bean.getGameId(), bean.getNum(),
                bean.getActivityId()).map(HttpResultFunc<NewPlayPriceBean>())
        makeSubscribe(provider, observable, observer)
    }

    companion object {
        val shared = OrderRequestModel()
        @JvmStatic
        val instance: OrderRequestModel
            get() = shared
    }

}
