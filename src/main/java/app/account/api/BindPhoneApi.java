/*
 * Retrofit declarations for phone binding. Two GET calls submit a verification code to bind a
 * phone and differ only in their path. A third call requests the binding code, and each call
 * returns an RxJava Observable wrapping BaseHttpResult.
 */
package app.account.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 绑定手机号接口
 **/
public interface BindPhoneApi {

    /**
     * 绑定手机号
     */
    @GET("/services/v2/appv2/profile/bindPhone")
    Observable<BaseHttpResult<Object>> bindPhone(@Query("identity")String loginType,
                                            @Query("user_id") String userId,
                                            @Query("token") String token,
                                            @Query("code") String code,
                                            @Query("confirm_bind") int confirmBind);

    /**
     * Takes the same arguments as bindPhone but targets the loyouser path. The loginType argument
     * is sent under the identity key, and confirmBind is sent as a plain int.
     */
    @GET("/services/v2/appv2/loyouser/bindPhone")
    Observable<BaseHttpResult<Object>> bindPhoneByUser(@Query("identity")String loginType,
                                                    @Query("user_id") String userId,
                                                    @Query("token") String token,
                                                    @Query("code") String code,
                                                    @Query("confirm_bind") int confirmBind);

    /**
     * 验证码获取接口
     */
    @GET("/services/v2/appv2/loyouser/getBindCode")
    Observable<BaseHttpResult<Object>> getBindCode(@Query("identity") String identity, @Query("type") int type);
}
