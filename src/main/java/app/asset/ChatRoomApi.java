/*
 * Declares the Retrofit GET endpoint that returns the chat room resource list wrapped in
 * BaseHttpResult.
 */
package app.asset;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.bean.ChatRoomResourceEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ChatRoomApi {
    @GET("/services/v2/other/resource/list")
    Observable<BaseHttpResult<ChatRoomResourceEntity>> fetchResources();
}
