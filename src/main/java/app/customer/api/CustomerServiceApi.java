package app.customer.api;

import bean.ConnectionInfoBean;
import bean.CustomerHistoryBean;
import bean.CustomerServiceHttpResult;
import bean.CustomerServiceMsgBean;

import com.evmebex.im.sdk.bean.ChatContentMessage;

import entity.ServiceSearchResult;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 客服数据接口
 */
public interface CustomerServiceApi {

    /**
     * 请求对话
     */
    @POST("/services/v2/callcenter/v1/service/dialogue_request")
    Observable<CustomerServiceHttpResult<ConnectionInfoBean>> requestDialogue();

    /**
     * 离线
     */
    @FormUrlEncoded
    @POST("/services/v2/callcenter/v1/service/online_leave")
    Observable<CustomerServiceHttpResult<Void>> leaveOnline(@Field("state") int state);

    /**
     * 发送消息
     *
     * @param content_type 对话内容类型
     * @param sub_type     对话具体类型
     * @param message      对话内容
     * @param ext          对话扩展
     */
    @FormUrlEncoded
    @POST("/services/v2/callcenter/v1/service/send_msg")
    Observable<CustomerServiceHttpResult<ChatContentMessage>> sendMessage(@Field("content_type") int content_type,
                                                                          @Field("subtype") int sub_type,
                                                                          @Field("message") String message,
                                                                          @Field("ext") String ext);

    /**
     * 评价
     *
     * @param grade  对话评分
     * @param remark 评论备注
     */
    @FormUrlEncoded
    @POST("/services/v2/callcenter/v1/service/evaluate")
    Observable<CustomerServiceHttpResult<String>> evaluate(@Field("grade") int grade, @Field("remark") String remark);

    /**
     * 搜索
     *
     * @param keywords 搜索关键字
     */
    @FormUrlEncoded
    @POST("/services/v2/callcenter/v1/service/search")
    Observable<CustomerServiceHttpResult<ServiceSearchResult>> search(@Field("keywords") String keywords);

    /**
     * 用户预约客服
     *
     * @param contacts 联系人
     * @param sex      性别
     * @param phone    手机号
     * @param remark   备注
     */
    @FormUrlEncoded
    @POST("/services/v2/callcenter/v1/service/appointment")
    Observable<CustomerServiceHttpResult<Object>> makeAppointment(@Field("contacts") String contacts,
                                                                  @Field("sex") String sex,
                                                                  @Field("phone") String phone,
                                                                  @Field("remark") String remark);

    /**
     * 聊天记录
     *
     * @param start_time 开始时间
     * @param uuid       用户id
     */
    @GET("/services/v2/callcenter/v1/service/history")
    Call<CustomerServiceHttpResult<CustomerHistoryBean>> getHistory(@Query("start_time") long start_time,
                                                                    @Query("uuid") String uuid);

    /**
     * 获取客服消息
     */
    @GET("/services/v2/callcenter/v1/service/show")
    Observable<CustomerServiceHttpResult<CustomerServiceMsgBean>> getServiceMessages();
}
