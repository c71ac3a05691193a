/*
 * Singleton model that sends order comment, account binding and supplement status requests through
 * OrderSupplementApi. Each method builds a JSON body with jsonRequest or passes the order id
 * directly, maps the response through HttpResultFunc, and hands the observable to makeSubscribe,
 * which delivers results to the caller's observer. The service is looked up from ServiceHolder on
 * every call.
 */
package app.order.model

import app.play.api.OrderSupplementApi
import app.mvp.observer.LoadingObserver
import com.alibaba.fastjson.JSONArray
import com.evmebex.android.lib.retrofit.HttpResultFunc
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.replay.bean.order.OrderSupplementStatus
import com.evmebex.base.net.model.BaseModel
import com.evmebex.base.net.service.ServiceHolder
import lifecycle.LifecycleProvider
import io.reactivex.Observer
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class OrderCommentModel : BaseModel() {

    companion object {
        /**
         * Eagerly created shared instance returned by getInstance.
         */
        private val instance: OrderCommentModel = OrderCommentModel()

        @JvmStatic
        fun getInstance(): OrderCommentModel {
            return instance
        }
    }

    /**
     * 添加评论
     *
     * @param orderId 订单ID
     * @param score 评价总分
     * @param tagsMap 评价tag
     * @param comment 评价评论文字
     */
    fun addComment(
        provider: LifecycleProvider<*>?,
        orderId: String,
        score: Int,
        tagsMap: Map<Int, String>,
        comment: String,
        s: Int,
        observer: Observer<Void?>
    ) {
        val logObj: JSONObject = com.evmebex.android.lib.json.JSONObject()
        logObj.put("order_id", orderId)
        logObj.put("score", score)
        logObj.put("s", s)
        val jsonArray = JSONArray()
        // Only the tag values are collected; the Int keys of tagsMap are dropped, and tag order
        // follows the map's iteration order.
        for ((_, value) in tagsMap.entries) {
            jsonArray.add(value)
        }
        logObj.put("tags", jsonArray)
        // Empty or null-string comment text is left out of this object.
        if (!StringUtils.isEmptyOrNullStr(comment)) {
            logObj.put("comment", comment)
        }
        RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), logObj.toString())
        // The body that is sent includes comment even when it is empty, and tags as an array of
        // the collected tag values.
        val requestBody = jsonRequest()
            .p("order_id", orderId)
            .p("score", score)
            .p("s", s)
            .p("tags", jsonArray.toArray())
            .p("comment", comment)
            .body()
        val observable = getService().addComment(requestBody).map(HttpResultFunc<Void>())
        makeSubscribe(null, observable, observer)
    }

    fun bindAccount(
        provider: LifecycleProvider<*>?,
        orderId: String?,
        accountId: Int,
        observer: LoadingObserver<Void?>
    ) {
        // Links a game account to the order by sending order_id and account_id; orderId may be
        // null and is passed as is.
        val observable = getService()
            .updateGameName(
                jsonRequest()
                    .p("order_id", orderId)
                    .p("account_id", accountId)
                    .body()
            )
            .map(HttpResultFunc<Void>())
        makeSubscribe(provider, observable, observer)
    }

    fun getSupplementStatus(
        provider: LifecycleProvider<*>?,
        orderId: String,
        observer: LoadingObserver<OrderSupplementStatus?>
    ) {
        // orderId goes straight into the API call rather than a JSON body; HttpResultFunc's type
        // argument is inferred from the observer's OrderSupplementStatus.
        val observable = getService().getSupplementStatus(orderId).map(HttpResultFunc())
        makeSubscribe(provider, observable, observer)
    }

    /**
     * Synchronized so concurrent callers serialize the ServiceHolder lookup; the cast assumes the
     * holder returns an OrderSupplementApi for this class key.
     */
    @Synchronized
    fun getService(): OrderSupplementApi {
        return ServiceHolder.getInstance().getService(OrderSupplementApi::class.java) as OrderSupplementApi
    }

}
