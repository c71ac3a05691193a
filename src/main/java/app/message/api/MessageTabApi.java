/*
 * Declares, for Retrofit, a POST that sends a prepared request body as-is and returns a wrapped
 * MessageTabBean.
 */
package app.message.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.message.bean.MessageTabBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageTabApi {

    @POST("/api/aggregator/user/v1/inroomfriends")
    Observable<BaseHttpResult<MessageTabBean>> loadInRoomFriends(@Body RequestBody body);

}
