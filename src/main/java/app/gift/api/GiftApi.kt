/*
 * Retrofit declaration of POST endpoints for gift synthesis info, synthesis results and lucky-wish
 * balance, each taking a prebuilt JSON body and returning an RxJava Observable of the parsed
 * entity.
 */
package app.gift.api

import com.evmebex.android.gift.bean.GiftLuckyWish
import com.evmebex.android.gift.bean.combine.GiftCombineEntity
import com.evmebex.android.gift.bean.combine.GiftCombineResultEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 礼物相关接口
 */
interface GiftApi {
    @POST("/services/v1/gift/giftSynthesisInfo")
    fun fetchSynthesisInfo(@Body request: RequestBody?): Observable<GiftCombineEntity?>

    @POST("/services/v1/gift/GiftSynthesisResult")
    fun fetchSynthesisResult(@Body request: RequestBody?): Observable<GiftCombineResultEntity?>

    /**
     * Unlike the two synthesis calls, this path sits under /api rather than /services.
     */
    @POST("/api/luckywish/v1/getluckbalance")
    fun fetchLuckyWishBalance(@Body request: RequestBody?): Observable<GiftLuckyWish?>;
}
