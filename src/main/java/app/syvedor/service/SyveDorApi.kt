/*
 * Retrofit contract for the raffle endpoints: every call is a POST taking a prebuilt RequestBody
 * and returning an RxJava Observable of the response type.
 */
package app.syvedor.service

import com.evmebex.android.chatroom.entity.SyveDorDetailEntity
import com.evmebex.android.chatroom.entity.SyveDorEntranceEntity
import com.evmebex.android.chatroom.entity.SyveDorPrepareEntity
import com.evmebex.android.lib.retrofit.RichHttpResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths begin with a slash, so Retrofit resolves them against the base URL's host root, dropping
 * any path segment in the base URL.
 */
interface SyveDorApi {

    //获取抽奖配置信息
    @POST("/services/v1/gift/giftStartDrawList")
    fun getStartDrawList(@Body body : RequestBody): Observable<SyveDorPrepareEntity>

    /**
     * 获取抽奖入口信息
     */
    @POST("/services/v1/gift/giftLuckyDrawEntrance")
    fun getLuckyDrawEntrance(@Body body: RequestBody): Observable<SyveDorEntranceEntity>

    /**
     * 开启抽奖
     */
    @POST("/services/v1/gift/giftStartLottery")
    fun startLottery(@Body body: RequestBody): Observable<RichHttpResult>

    /**
     * 参与抽奖
     */
    @POST("/services/v1/gift/giftParticipateLuckyDraw")
    fun participateLuckyDraw(@Body body: RequestBody): Observable<SyveDorDetailEntity>

    /**
     * 抽奖详细信息
     */
    @POST("/services/v1/gift/giftLuckyDrawDetails")
    fun getLuckyDrawDetails(@Body body: RequestBody): Observable<SyveDorDetailEntity>
}
