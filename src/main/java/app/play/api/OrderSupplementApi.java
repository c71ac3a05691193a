/*
 * Retrofit service for an order supplement. A GET reads its status by s_order_id, and two POSTs
 * send caller-built bodies to update the game name or add a comment, each returning an envelope
 * with no data.
 */
package app.play.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.replay.bean.order.OrderSupplementStatus;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderSupplementApi {

    @GET("services/v2/order/v2/splmnt_status")
    Observable<BaseHttpResult<OrderSupplementStatus>> getSupplementStatus(
            @Query("s_order_id") String s_order_id);

    @POST("services/v2/order/v2/update_game_name")
    Observable<BaseHttpResult<Void>> updateGameName(@Body RequestBody body);

    @POST("services/v2/order/v2/add_comment")
    Observable<BaseHttpResult<Void>> addComment(@Body RequestBody body);
}
