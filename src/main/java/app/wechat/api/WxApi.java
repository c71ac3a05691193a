/*
 * Retrofit declaration of the two WeChat OAuth calls, each returned as an RxJava Observable. One
 * exchanges an authorization code for an access token, and the other loads the user's profile with
 * that token and openid.
 */
package app.wechat.api;

import com.evmebex.android.wxapi.bean.AccessTokenBean;
import com.evmebex.android.wxapi.bean.OAuthUserInfoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WxApi {

     @GET("oauth2/access_token?")
     Observable<AccessTokenBean> getAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_Type);

     @GET("userinfo?")
     Observable<OAuthUserInfoBean> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid,@Query("lang") String lang);

}
