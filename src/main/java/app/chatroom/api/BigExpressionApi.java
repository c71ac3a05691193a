/*
 * Declares the Retrofit calls for the chat room's sticker endpoints. Each one posts a RequestBody
 * that the caller has already built, and each returns its data wrapped in BaseHttpResult.
 */
package app.chatroom.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.chatroom.entity.BigExpressionCategories;
import com.evmebex.chatroom.entity.BigExpressionData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BigExpressionApi {

    /**
     * Both calls take the same kind of body. The category call uses the stickersv2 path, and the
     * data call uses the stickers path.
     */
    @POST("/services/v1/chatroom/stickersv2")
    Observable<BaseHttpResult<BigExpressionCategories>> getBigExpressionCategories(@Body RequestBody requestBody);

    @POST("/services/v1/chatroom/stickers")
    Observable<BaseHttpResult<BigExpressionData>> getBigExpressionData(@Body RequestBody requestBody);
}
