package app.customer.api;

import bean.CustomerServiceHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackApi {
    /**
     * 意见反馈接口
     * @param content_type 反馈类型
     * @param user_id 用户ID
     * @param token token
     * @param content 反馈内容
     * @param phone 联系方式
     * @param p_arr 图片列表
     * @param from 反馈来源
     */
    @FormUrlEncoded
    @POST("/services/v2/appv2/setting/newFeedBack")
    Observable<CustomerServiceHttpResult<Object>> submitFeedback(@Field("content_type") int content_type,
                                                                @Field("user_id") String user_id,
                                                                @Field("token") String token,
                                                                @Field("content") String content,
                                                                @Field("phone") String phone,
                                                                @Field("pic_arr") String p_arr,
                                                                @Field("feed_from") String from
    );
}
