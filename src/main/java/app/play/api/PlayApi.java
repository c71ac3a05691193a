/*
 * Retrofit service for the play area: sync data, met masters and meeting status, privacy settings,
 * god feeds, service completion and the user's game accounts. Reads that need only ids or paging
 * use GET query parameters. Writes and both privacy calls POST a RequestBody that the caller
 * builds.
 */
package app.play.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.replay.bean.GodServiceCompleteBean;
import com.evmebex.android.replay.bean.PlayHomeFeedData;
import com.evmebex.android.replay.bean.WaitTakeOrderBean;
import com.evmebex.android.replay.bean.gameaccount.GameAccountsBean;
import com.evmebex.android.replay.entity.PlayMasterInfoEntity;
import com.evmebex.android.replay.entity.PlaySyncBean;

import app.privacy.PrivacySwitches;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PlayApi {

    @GET("/services/v1/game/sync")
    Observable<BaseHttpResult<PlaySyncBean>> getPlaySync();

    @GET("/services/v1/plorder/meeting")
    Observable<BaseHttpResult<PlayMasterInfoEntity>> getMeetingMaster(
            @Query("userId") int userId);

    @GET("/services/v1/plorder/meeted")
    Observable<BaseHttpResult<PlayMasterInfoEntity>> getMeetedMasters(
            @Query("limit") int limit,
            @Query("offset") int offset);

    /**
     * Declared with the raw BaseHttpResult type, so the converter is given no data type and
     * callers receive an untyped result.
     */
    @POST("/services/v1/user/PrivacyCfg")
    Observable<BaseHttpResult> setPrivacyConfig(@Body RequestBody body);

    @GET("/services/v1/plorder/meetstatus")
    Observable<BaseHttpResult<WaitTakeOrderBean>> getMeetStatus(@Query("userId") int userId);

    /**
     * Reading the privacy switches is a POST with a body even though it only fetches settings.
     */
    @POST("/services/v1/user/GetPrivacyCfg")
    Observable<BaseHttpResult<PrivacySwitches>> getPrivacyConfig(@Body RequestBody body);

    @GET("/services/v1/godgame/feeds")
    Observable<BaseHttpResult<PlayHomeFeedData>> getGodFeeds(@Query("p") int page);

    @POST("/services/v1/plorder/Complete")
    Observable<BaseHttpResult<GodServiceCompleteBean>> completeService(@Body RequestBody body);

    /**
     * 获取用户的游戏账号
     */
    @GET("/services/v1/godgame/gameaccounts")
    Observable<BaseHttpResult<GameAccountsBean>> getGameAccounts();

    /**
     * addGameAccount and updateGameAccount POST to the same path, and only the body the caller
     * builds differs between them.
     */
    @POST("/services/v1/godgame/gameaccount")
    Observable<BaseHttpResult<Object>> addGameAccount(@Body RequestBody body);

    @POST("/services/v1/godgame/gameaccount")
    Observable<BaseHttpResult<Object>> updateGameAccount(@Body RequestBody body);

    @POST("/services/v1/plorder/meetnow")
    Observable<BaseHttpResult<Object>> meetNow(@Body RequestBody body);


}
