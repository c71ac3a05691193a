/*
 * Declares the Retrofit calls for the drop-gift welfare activity. Two GET calls without arguments
 * return the first hot rooms and the task list, and a form post activates one task.
 */
package app.chatroom.api;

import com.evmebex.chatroom.entity.welfare.WelFafeHotRoomEntity;
import com.evmebex.chatroom.entity.welfare.WelfareActivateEntity;
import com.evmebex.chatroom.entity.welfare.WelfareTaskEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface WelfareApi {

    @GET("/services/v2/activity/dropGift/hotRooms/first")
    Observable<WelFafeHotRoomEntity> getHotRooms();

    @GET("/services/v2/activity/dropGift/task/list")
    Observable<WelfareTaskEntity> getWelfareTaskList();

    /**
     * The task id is sent as the form field t_id, together with a source String, in a form-encoded
     * POST body.
     */
    @FormUrlEncoded
    @POST("/services/v2/activity/dropGift/task/activate")
    Observable<WelfareActivateEntity> activateWelfareTask(@Field("t_id") long id, @Field("source") String source);

}
