/*
 * Retrofit declarations for password, code and one-click login, sending and checking verification
 * codes, phone binding, password reset and profile updates. The GET methods put every argument in
 * the URL query string. The three FormUrlEncoded POST methods send their arguments as form fields
 * instead. Every method also passes an ASAF-TOKEN value next to its own arguments. Every result is
 * a BaseHttpResult wrapping ValidatePasswordResultEntity, Object or UserInfoBean, emitted through
 * an RxJava Observable.
 */
package app.account.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.greendao.model.UserInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录相关接口
 **/
public interface LoginApi {
    /**
     * 修改密码
     * @param identity 标识
     * @param old_password 老密码
     * @param password 新密码
     * @param token 验证token
     * @return
     */
    @GET("/services/v2/appv2/loyouser/ResetPassword")
    Observable<BaseHttpResult<ValidatePasswordResultEntity>> resetPassword(@Query("identity") String identity,
                                                                                         @Query("type")int type,
                                                                                           @Query("password") String password,
                                                                                         @Query("old_password") String old_password,
                                                                                         @Query("ASAF-TOKEN") String token);

    /**
     * 验证码获取接口
     */
    @GET("/services/v2/appv2/loyouser/getBindCode")
    Observable<BaseHttpResult<Object>> sendBindCode(@Query("identity") String identity, @Query("type") int type,
                                                    @Query("ASAF-TOKEN") String token,
                                                    @Query("challenge") String challenge,
                                                    @Query("validate") String validate,
                                                    @Query("seccode") String seccode);

    /**
     * 绑定手机号（带昵称、性别的资料补全）
     */
    @GET("/services/v2/appv2/loyouser/bindMobile")
    Observable<BaseHttpResult<Object>> sendUserBindCode(@Query("user_id") String uid, @Query("mobile") String mobile,
                                                        @Query("area_id") int areaId, @Query("ASAF-TOKEN") String token,
                                                        @Query("nickname") String nickname, @Query("gender") String gender,
                                                        @Query("code") String code);

    @FormUrlEncoded
    @POST("/services/v2/appv2/oneClickLogin/login")
    Observable<BaseHttpResult<ValidatePasswordResultEntity>> oneClickLogin(@Field("mobile_verify_token") String token,
                                                                           @Field("ASAF-TOKEN") String aasf_token);


    /**
     * 获取验证码
     * @param uid user id
     * @param identity 账号
     */
    @GET("/services/v2/appv2/loyouser/justSendCode")
    Observable<BaseHttpResult<Object>> sendCode(@Query("user_id") String uid,
                                                @Query("identity") String identity,
                                                @Query("type") int type,
                                                @Query("ASAF-TOKEN") String token,
                                                @Query("challenge") String challenge,
                                                @Query("validate") String validate,
                                                @Query("seccode") String seccode);


    /**
     * 完成登录
     */
    @GET("/services/v2/appv2/loyouser/login")
    Observable<BaseHttpResult<ValidatePasswordResultEntity>> loginByPassword(@Query("identity") String identity,
                                                                             @Query("password") String pwd,
                                                                             @Query("ASAF-TOKEN") String token);


    /**
     * Looks up account info for an identity. The loginType argument is sent under id_type and
     * thirdType under the mixed-case key third_Type, so renaming either key changes what the
     * server receives. As a GET, all four values, ASAF-TOKEN included, travel in the URL rather
     * than a body.
     */
    @GET("/services/v2/appv2/loyouser/getAccountInfo")
    Observable<BaseHttpResult<ValidatePasswordResultEntity>> getAccountInfo(@Query("identity") String identity,
                                                                            @Query("id_type") String loginType,
                                                                            @Query("third_Type") String thirdType,
                                                                            @Query("ASAF-TOKEN") String token);


    /**
     * 验证验证码接口
     */
    @GET("/services/v2/appv2/loyouser/forgetValidateCode")
    Observable<BaseHttpResult<ValidatePasswordResultEntity>> validateForgetCode(@Query("user_id") String uid,
                                                                                @Query("identity") String identity,
                                                                                @Query("code") String code,
                                                                                @Query("password") String password,
                                                                                @Query("ASAF-TOKEN") String token);

    /**
     * 验证验证码接口
     */
    @GET("/services/v2/appv2/loyouser/validateCode")
    Observable<BaseHttpResult<Object>> validateCode(@Query("identity") String identity,
                                                                                @Query("code") String code,
                                                                                @Query("ASAF-TOKEN") String token);

    @FormUrlEncoded
    @POST("/services/v2/appv2/oneClickLogin/updateUserBaseInfo")
    Observable<BaseHttpResult<UserInfoBean>> updateUserInfo(@Field("sex") String sex,
                                                              @Field("nickname") String nickname,
                                                              @Field("position") String position,
                                                              @Field("avatar") String avatar,
                                                              @Field("auth_type") String auth_type,
                                                              @Field("ASAF-TOKEN") String token);
    /**
     * 新登录接口
     */
    @FormUrlEncoded
    @POST("/services/v2/appv2/loyouser/newLogin")
    Observable<BaseHttpResult<ValidatePasswordResultEntity>> newLogin(@Field("code") String code,
                                                                      @Field("phone") String userInfo,
                                                                      @Field("a1") String localNumbers,
                                                                      @Field("a2") String openUdid,
                                                                      @Field("a3") String loginType,
                                                                      @Field("a4") String password,
                                                                      @Field("a5") String hardware_unique_id,
                                                                      @Field("a6") String ips,
                                                                      @Field("a7") String old_ip,
                                                                      @Field("ASAF-TOKEN") String token);



}
