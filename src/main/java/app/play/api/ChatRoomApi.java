/*
 * Retrofit service for the chat-room endpoints. Retrofit builds the implementation, and each
 * method returns an RxJava Observable that makes one HTTP call per subscription and emits the
 * decoded BaseHttpResult envelope.
 */
package app.play.api;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatRoomApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root rather than under the
     * base URL's path.
     */
    @GET("/services/v1/chatroom/hot")
    Observable<BaseHttpResult<List<ChatRoomEntity>>> getHotChatRooms();


    /**
     * 获取聊天室列表
     *
     * @param offset 偏移量
     * @param tag    标签Id
     * @param order  排序
     */
    @GET("/services/v1/chatroom/list")
    Observable<BaseHttpResult<MainTabChatRoomData>> getChatRoomList(
            @Query("offset") int offset,
            @Query("tag") String tag,
            @Query("sort") int order);


    /**
     * 聊天室详情
     */
    @POST("/services/v1/chatroom/roominfo")
    Observable<BaseHttpResult<ChatRoomEntity>> getChatRoomInfo(@Body RequestBody body);

}
