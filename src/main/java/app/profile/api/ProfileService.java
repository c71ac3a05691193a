/*
 * Retrofit declaration of the profile endpoints: logout, a sex-only user edit, a full user edit
 * and a profile modify call. Each method returns an RxJava Observable that performs the HTTP
 * request when subscribed and wraps the reply in BaseHttpResult. The GET methods put their
 * arguments in the query string, while the FormUrlEncoded POST methods send them as form fields in
 * the body. Every call carries user_id and token, which ProfileModel fills from UserSession.
 */
package app.profile.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;

import app.profile.model.UserEditResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 个人信息接口
 */

public interface ProfileService {

    /**
     * 注销
     */
    @GET("/services/v2/appv2/profile/logout")
    Observable<BaseHttpResult<Object>> logout(
            @Query("user_id") String userId, @Query("token") String token);

    /**
     * 用户编辑，请求类型为3
     */
    @GET("/services/v2/appv2/profile/userEdit")
    Observable<BaseHttpResult<UserEditResult>> editSex(
            @Query("edit_type") String editType,        //请求类型：3
            @Query("user_id") String userId,
            @Query("token") String token,
            @Query("sex_secret") int sexIsReveal,       //性别是否可见
            @Query("sex") int sex                       //性别
    );

    /**
     * 用户编辑完整接口
     */
    @FormUrlEncoded
    @POST("/services/v2/appv2/profile/userEdit")
    Observable<BaseHttpResult<UserEditResult>> editDetails(
            @Field("edit_type") String editType,            //请求类型
            @Field("user_id") String userId,
            @Field("token") String token,
            @Field("username") String userName,             //用户名
            @Field("avatars") String avatars,               //头像列表
            @Field("birthday") String birthday,             //生日
            @Field("birthday_secret") int bdIsReveal,       //生日是否可见
            @Field("sex_secret") int sexIsReveal,           //性别是否可见
            @Field("sex") int sex,                          //性别
            @Field("signature") String signature,           //签名
            @Field("position_secret") int posIsReveal,      //城市是否可见
            @Field("position") String position             //城市
    );

    /**
     * Posts to the modify endpoint rather than userEdit. It takes gender, privacy and greet_word
     * as strings and a single current avatar next to the avatars list. Retrofit leaves out any
     * field whose value is null.
     */
    @FormUrlEncoded
    @POST("/services/v2/appv2/profile/modify")
    Observable<BaseHttpResult<UserEditResult>> modifyProfile(
            @Field("user_id") String userId,
            @Field("token") String token,
            @Field("username") String userName,             //用户名
            @Field("avatar") String avatar,                 // 当前头像
            @Field("birthday") String birthday,
            @Field("gender") String gender,
            @Field("signature") String signature,
            @Field("avatars") String avatars,
            @Field("privacy") String privacy,
            @Field("greet_word") String greetWord
    );
}
