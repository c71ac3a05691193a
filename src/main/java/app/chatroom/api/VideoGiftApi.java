/*
 * Declares two Retrofit posts to the same gift-sending path. Each sends a body built by the caller
 * and returns PlayVideoGiftListData.
 */
package app.chatroom.api;

import com.evmebex.chatroom.entity.PlayVideoGiftListData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VideoGiftApi {


    //礼物赠送
    @POST("/services/v1/gift/sendpg")
    Observable<PlayVideoGiftListData> sendVideoGift(@Body RequestBody requestBody);


    /**
     * This call has the same path, body type and result as sendVideoGift, so both produce the same
     * request for the same body.
     */
    @POST("/services/v1/gift/sendpg")
    Observable<PlayVideoGiftListData> sendVideoGiftAlternate(@Body RequestBody requestBody);

}
