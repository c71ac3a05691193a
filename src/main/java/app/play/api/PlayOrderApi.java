/*
 * Retrofit service for play orders under /services/v2/order: comment tags, serving orders, order
 * detail, quick-order grab checks, cancellations, and chat or call display info. The two
 * cancellation calls send form fields and so carry @FormUrlEncoded. The grab, chat-info and
 * call-display calls send a caller-built RequestBody.
 */
package app.play.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.replay.bean.GodPlayPrice;
import com.evmebex.android.replay.bean.OrderDetailBean;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.bean.OrderRobStatusBean;
import com.evmebex.android.replay.entity.CommentTag;
import com.evmebex.android.replay.entity.QuickGodOrderBean;
import com.evmebex.android.voicecall.CallShowBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PlayOrderApi {

    /**
     * 评论标签
     */
    @GET("/services/v2/order/plorder/comment_list")
    Observable<BaseHttpResult<List<CommentTag>>> getCommentTags();

    /**
     * Sends the god id as the uid query parameter and returns a list, so all of that god's serving
     * orders come back in one call.
     */
    @GET("/services/v2/order/plorder/serving")
    Observable<BaseHttpResult<List<OrderDetailBean>>> getServingOrders(
            @Query("uid") int godId);

    /**
     * godId is a String here, while getServingOrders takes an int; the value goes into the god_id
     * query unchanged.
     */
    @GET("/services/v2/order/v1/quickorder/is-grabbed")
    Observable<BaseHttpResult<QuickGodOrderBean>> isOrderGrabbed(
            @Query("god_id") String godId);

    /**
     * operation is sent as a form field next to order_id, and the outcome comes back as
     * OrderOprationResultBean.
     */
    @FormUrlEncoded
    @POST("/services/v2/order/plorder/cancel_accept")
    Observable<BaseHttpResult<OrderOprationResultBean>> cancelAcceptOrder(
            @Field("order_id") String orderId,
            @Field("operation") int operation);

    @FormUrlEncoded
    @POST("/services/v2/order/plorder/cancel")
    Observable<BaseHttpResult<OrderOprationResultBean>> cancelOrderWithReason(
            @Field("order_id") String orderId,
            @Field("reason") String reason);

    @POST("/services/v2/order/v1/quickorder/grab")
    Observable<BaseHttpResult<OrderRobStatusBean>> grabQuickOrder(@Body RequestBody body);

    @GET("/services/v2/order/plorder/detail")
    Observable<BaseHttpResult<OrderDetailBean>> getOrderDetail(
            @Query("order_id") String order_id);

    @POST("/services/v2/order/plorder/chat_info")
    Observable<BaseHttpResult<GodPlayPrice>> getChatInfo(@Body RequestBody body);

    @POST("/services/v2/order/plorder/is_show")
    Observable<BaseHttpResult<CallShowBean>> isCallShown(@Body RequestBody body);
}
