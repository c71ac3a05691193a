/*
 * Declares a single GET that reads a user's purse balance, passing user_id as a query value and
 * unwrapping BalanceEntity from BaseHttpResult.
 */
package app.chatroom.api;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PurseBalanceApi {

    @GET("/services/v1/purse/balance")
    Observable<BaseHttpResult<BalanceEntity>> getPurseBalance(@Query("user_id") String user_id);
}
