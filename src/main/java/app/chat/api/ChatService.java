package app.chat.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.im.model.NewUserDialogInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 群聊相关接口处理类
 *
 */
public interface ChatService {

    /**
     * 获取新用户弹窗信息
     */
    @GET("/services/v2/account/user/newUserDialogInfo")
    Observable<BaseHttpResult<NewUserDialogInfoBean>> getNewUserDialogInfo(@Query("query_user_id") String query_user_id);


    /**
     * 上报接口
     */
    @FormUrlEncoded
    @POST("/services/v2/appv2/setting/chatReport")
    Observable<BaseHttpResult<Object>> reportChat(@Field("content") String content,
                                                  @Field("type") String role_id,
                                                  @Field("report_id") String serverId);

}
