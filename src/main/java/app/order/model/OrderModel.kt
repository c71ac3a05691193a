/*
 * Singleton model for order lifecycle actions sent through OrderApi: finishing, starting and
 * cancelling orders, withdrawing complaints or cancellations, answering and accepting orders,
 * loading the serving IM order, and starting disputes. Almost every method builds a JSON body
 * keyed by order_id with jsonRequest, calls one OrderApi endpoint, unwraps the result through
 * HttpResultFunc and subscribes with makeSubscribe, passing the lifecycle provider along.
 * sponsorDispute instead takes a prepared JSON string and subscribes without a provider.
 */
package app.order.model

import app.play.api.OrderApi
import com.evmebex.android.lib.retrofit.HttpResultFunc
import com.evmebex.android.replay.bean.order.constants.IMPlayOrderResponse
import com.evmebex.base.net.model.BaseModel
import com.evmebex.base.net.service.ServiceHolder
import lifecycle.LifecycleProvider
import io.reactivex.Observer
import okhttp3.MediaType
import okhttp3.RequestBody

class OrderModel : BaseModel() {

    companion object {
        /**
         * Eagerly created shared instance returned by getInstance.
         */
        private val instance: OrderModel = OrderModel()

        @JvmStatic
        fun getInstance(): OrderModel {
            return instance
        }
    }

    /**
     * 完成订单
     */
    fun completeOrder(
        provider: LifecycleProvider<*>?,
        orderId: String,
        observer: Observer<Void?>
    ) {
        // The boss-side completion goes to finishBossOrder with only the order id.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .body()
        val observable = getService()
            .finishBossOrder(requestBody)
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)
    }

    /**
     * 撤销申请
     */
    fun undoApply(
        provider: LifecycleProvider<*>?,
        orderId: String,
        observer: Observer<Void?>
    ) {
        // Undoing an application maps to the withdrawComplain endpoint.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .body()
        val observable = getService()
            .withdrawComplain(requestBody)
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)

    }

    /**
     * 撤销取消
     */
    fun undoCancel(
        provider: LifecycleProvider<*>?,
        orderId: String,
        observer: Observer<Void?>
    ) {
        // Undoing a cancellation maps to the cancelWithdraw endpoint.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .body()
        val observable = getService()
            .cancelWithdraw(requestBody)
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)

    }

    /**
     * 大神完成服务
     */
    fun completeGodOrder(
        provider: LifecycleProvider<*>?,
        orderId: String,
        observer: Observer<Void?>
    ) {
        // The god-side completion uses finishGodOrder, a separate endpoint from the boss-side one
        // in completeOrder.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .body()
        val observable = getService()
            .finishGodOrder(requestBody)
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)

    }

    /**
     * 大神开始服务
     */
    fun startGodService(
        provider: LifecycleProvider<*>?,
        orderId: String,
        observer: Observer<Void?>
    ) {
        // Starting service calls startOrder with just the order id.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .body()
        val observable = getService()
            .startOrder(requestBody)
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)

    }

    /**
     * Synchronized lookup of OrderApi from ServiceHolder, run on each request; the cast assumes
     * the holder returns that type.
     */
    @Synchronized
    fun getService(): OrderApi {
        return ServiceHolder.getInstance().getService(OrderApi::class.java) as OrderApi
    }

    fun loadPlayImOrder(
        provider: LifecycleProvider<*>?,
        orderId: Int,
        observer: Observer<IMPlayOrderResponse?>
    ) {
        // The order id is passed as an Int argument, not in a JSON body, and the result is
        // unwrapped into IMPlayOrderResponse.
        val observable = getService().getServingOrder(orderId).map(HttpResultFunc<IMPlayOrderResponse>())
        makeSubscribe(provider, observable, observer)
    }

    /**
     * 同意订单
     */
    fun submitConsent(
        provider: LifecycleProvider<*>?,
        orderId: String,
        operation: Int,
        observer: Observer<Void?>
    ) {
        // operation is sent unchanged to editAnswerOrder; its value is not checked here.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .p("operation", operation)
            .body()
        val observable = getService()
            .editAnswerOrder(requestBody)
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)
    }

    /**
     * 确认订单
     */
    fun confirmOrder(
        provider: LifecycleProvider<*>?,
        orderId: String,
        operation: Int,
        reason: String,
        observer: Observer<Void?>
    ) {
        // Sends operation plus a reason string to acceptOrder; reason is always included, even
        // when empty.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .p("operation", operation)
            .p("reason", reason)
            .body()
        val observable = getService()
            .acceptOrder(requestBody)
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)
    }

    /**
     * 取消订单
     * @param reason 取消原因
     */
    fun cancelOrder(
        provider: LifecycleProvider<*>?,
        orderId: String,
        reason: String,
        observer: Observer<Void?>
    ) {
        // reason carries the cancellation cause and is sent to cancelOrder with the order id.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .p("reason", reason)
            .body()
        val observable = getService()
            .cancelOrder(requestBody)
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)
    }

    /**
     * 取消匹配
     */
    fun cancelMatch(
        provider: LifecycleProvider<*>?,
        orderId: String,
        observer: Observer<Void?>
    ) {
        // Cancelling a match uses the editWithdrawOrder endpoint.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .body()
        val observable = getService()
            .editWithdrawOrder(requestBody)
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)
    }

    /**
     * 同意订单
     */
    fun submitConsentDecision(
        provider: LifecycleProvider<*>?,
        orderId: String,
        operation: Int,
        observer: Observer<Void?>
    ) {
        // Same body shape as submitConsent but sent to cancelAnswerOrder, so the two differ only
        // in the endpoint they call.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .p("operation", operation)
            .body()
        val observable = getService()
            .cancelAnswerOrder(requestBody)
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)
    }

    fun sponsorDispute(parameter: String, observer: Observer<Void?>) {
        // parameter must already be a JSON string; it is wrapped as a UTF-8 JSON body without any
        // validation.
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), parameter)
        var observable = getService().startSupplement(requestBody).map(HttpResultFunc<Void>())

        // This overload of makeSubscribe takes no lifecycle provider.
        makeSubscribe(observable, observer)
    }
}
