/*
 * Singleton wrapping GiftApi calls: each method builds a JSON request body, obtains the Retrofit
 * service from ServiceHolder, maps the response Observable through RichHttpFunc and hands it to
 * BaseModel's makeSubscribe with the caller's Observer. Results and errors reach the caller only
 * through that Observer.
 */
package app.gift.model

import app.config.UserSession
import app.gift.api.GiftApi
import com.evmebex.android.gift.bean.GiftLuckyWish
import com.evmebex.android.gift.bean.combine.GiftCombineEntity
import com.evmebex.android.gift.bean.combine.GiftCombineResultEntity
import com.evmebex.android.gift.bean.combine.GiftCombineSelectBean
import com.evmebex.android.lib.retrofit.RichHttpFunc
import com.evmebex.base.net.model.BaseModel
import com.evmebex.base.net.service.ServiceHolder
import io.reactivex.Observer

object GiftModel : BaseModel() {

    fun requestCombineInfo(subscriber: Observer<GiftCombineEntity>) {
        val service: GiftApi = getService()
        val request = jsonRequest().p("", "").body()
        makeSubscribe(service.fetchSynthesisInfo(request).map(RichHttpFunc()),
            subscriber)
    }

    fun requestLuckyWish(subscriber: Observer<GiftLuckyWish>) {
        val service: GiftApi = getService()

        // The lucky-wish balance is requested for the current session user's id, sent as userId.
        val hxUserIdAsLong = UserSession.getHxUserIdAsLong()
        val request = jsonRequest().p("userId", hxUserIdAsLong).body()

        var observableSub = service.fetchLuckyWishBalance(request);
        makeSubscribe(observableSub?.map(RichHttpFunc()), subscriber)
    }

    fun getService(): GiftApi {
        return ServiceHolder.getInstance().getService(GiftApi::class.java)
    }

    fun submitCombine(
        strengthen: Int,
        roomId: Long,
        giftSynthesis : MutableList<GiftCombineSelectBean>,
        subscriber: Observer<GiftCombineResultEntity>
    ) {

        val service: GiftApi = getService()
        // Sends the strengthen flag, the room id and the list of selected gift beans under
        // gift_synthesis_calculation.
        val request = jsonRequest()
            .p("is_strengthen", strengthen)
            .p("room_id", roomId)
            .p("gift_synthesis_calculation", giftSynthesis)
            .body()
        makeSubscribe(service.fetchSynthesisResult(request).map(RichHttpFunc()),
            subscriber)
    }
}
