/*
 * Declares one Retrofit call. It posts a RequestBody built by the caller and emits a list of
 * ChatContentMessage wrapped in ChatRoomHttpResult, with no request sent until the Observable is
 * subscribed.
 */
package app.chatroom.api;

import com.evmebex.chatroom.factory.data.response.ChatRoomHttpResult;
import com.evmebex.im.sdk.bean.ChatContentMessage;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatMessageApi {
    @POST("/services/v1/chatmessageapi/getChatMessages")
    Observable<ChatRoomHttpResult<List<ChatContentMessage>>> getChatMessages(
            @Body RequestBody requestBody
    );

}
