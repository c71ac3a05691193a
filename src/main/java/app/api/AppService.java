/*
 * Declares the Retrofit endpoints for assorted app-level calls: device info upload, user and
 * system configuration, a profile-completion toast, a gender-setting reminder, two extended-info
 * uploads and splash configuration. Retrofit generates the implementation, and each method returns
 * an RxJava Observable of BaseHttpResult whose request is sent when it is subscribed. Methods
 * marked @FormUrlEncoded send their @Field arguments as a form body, and the two reminder POSTs
 * send no fields at all. postSettingsExtInfo and postUserExtInfo take the same ten fields and
 * differ only in path. getCompleteProfileToast uses a raw BaseHttpResult, so callers get no typed
 * payload.
 */
package app.api;

import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;
import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.main.entity.SysConfigEntity;
import com.evmebex.android.main.entity.UserSysConfigEntity;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @描述 一些杂项
 */
public interface AppService {

    // 设备信息上传, 未登录情况下
    @FormUrlEncoded
    @POST("/services/v2/appv2/unLogin/androidSysDeviceInfo")
    Observable<BaseHttpResult<Object>> uploadDeviceInfo(
            @Field("allInfo") String allInfo);

    // 获取用户系统级的一些配置
    @FormUrlEncoded
    @POST("/services/v2/appv2/apiList/userSysConfig")
    Observable<BaseHttpResult<UserSysConfigEntity>> getUserSysConfig(
            @Field("p_width") String pWidth,
            @Field("p_height") String pHeight,
            @Field("txmver") String txmVer);

    // 获取系统配置
    @FormUrlEncoded
    @POST("/services/v2/appv2/cache/sysConfig")
    Observable<BaseHttpResult<SysConfigEntity>> getSysConfig(
            @Field("all_icon") String allIcon,
            @Field("game_name") String gameName,
            @Field("play_price") String playPrice,
            @Field("play_story") String playStory);

    // 完善资料提示
    @POST("/services/v2/appv2/apiList/completeProfileToast")
    Observable<BaseHttpResult> getCompleteProfileToast();

    // the gender reminder was shown
    @POST("/services/v2/appv2/apiList/sexSettingRemind")
    Observable<BaseHttpResult<Object>> notifySexSettingRemind();

    // 客户端乱七八糟信息收集
    @FormUrlEncoded
    @POST("/services/v2/appv2/setting/extInfo")
    Observable<BaseHttpResult<Object>> postSettingsExtInfo(
            @Field("user_id") String userId,
            @Field("token") String token,
            @Field("a1") String a1,
            @Field("a2") String a2,
            @Field("a3") String a3,
            @Field("a4") String a4,
            @Field("a5") String a5,
            @Field("a6") String a6,
            @Field("a7") String a7,
            @Field("platform") String platform);

    // 客户端乱七八糟信息收集
    @FormUrlEncoded
    @POST("/services/v2/appv2/loyouser/extInfo")
    Observable<BaseHttpResult<Object>> postUserExtInfo(
            @Field("user_id") String userId,
            @Field("token") String token,
            @Field("a1") String a1,
            @Field("a2") String a2,
            @Field("a3") String a3,
            @Field("a4") String a4,
            @Field("a5") String a5,
            @Field("a6") String a6,
            @Field("a7") String a7,
            @Field("platform") String platform);

    /**
     * This is the only GET here, so its four values travel as URL query parameters instead of a
     * form body, and Retrofit leaves out any that are null. It sits under the unLogin path but
     * still takes user_id and token, and the body parses into a list of splash entries.
     */
    @GET("/services/v2/appv2/unLogin/splash")
    Observable<BaseHttpResult<ArrayList<V2SplashConfigEntity>>> getSplashConfig(
            @Query("user_id") String user_id,
            @Query("token") String token,
            @Query("p_width") String p_width,
            @Query("p_height") String p_height);

}
