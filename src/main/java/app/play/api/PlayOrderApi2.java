/*
 * Retrofit endpoint declarations for grab calls, chat room expiry, coupon and price queries, and
 * orders addressed to the current user. Each POST sends a RequestBody built by the caller. Every
 * method returns an RxJava Observable that wraps the response in BaseHttpResult. No request is
 * sent until that Observable is subscribed.
 */
package app.play.api;

import com.evmebex.android.common.entity.ExpireBean;
import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.replay.bean.AboutPersonData;
import com.evmebex.android.replay.bean.CoupsBean;
import com.evmebex.android.replay.bean.GrabcallBean;
import com.evmebex.android.replay.entity.PlayPriceBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PlayOrderApi2 {

    @POST("/services/v1/pumpkin/grabcall")
    Observable<BaseHttpResult<GrabcallBean>> grabCall(@Body RequestBody body);

    @POST("/services/v1/chatroom/pdexpire")
    Observable<BaseHttpResult<ExpireBean>> expireChatRoom(@Body RequestBody body);
    /**
     * 查询优惠券
     */
    @POST("/services/v1/coupon/couponquery")
    Observable<BaseHttpResult<List<CoupsBean>>> queryCoupons(@Body RequestBody body);
    /**
     * 查询价格
     */
    @POST("/services/v1/plorder/prices")
    Observable<BaseHttpResult<PlayPriceBean>> queryPlayPrices(@Body RequestBody body);


    /**
     * Sends both arguments as query parameters. For example, pageNo 1 with orderStatus 2 requests
     * ?page=1&ts=2.
     */
    @GET("/services/v1/plorder/tome")
    io.reactivex.Observable<BaseHttpResult<AboutPersonData>> getOrdersToMe(@Query("page") int pageNo, @Query("ts") int orderStatus);

}
