/*
 * Retrofit interface for the purse balance GET endpoint, sending the user id as the user_id query
 * parameter.
 */
package app.chatroom.api2;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PurseService {

    /**
     * BalanceModel fills userId from UserSession.
     */
    @GET("/services/v1/purse/balance")
    Observable<BaseHttpResult<BalanceEntity>> fetchBalance(@Query("user_id") String userId);
}
