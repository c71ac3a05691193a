/*
 * Declares Retrofit endpoints, each returning an RxJava Observable of the raw reply type, and
 * RecommendModel calls them. Paths that start with a slash resolve against the host root of the
 * base URL. The changeCommunity path has no leading slash, so it resolves against the base URL's
 * own path.
 */
package g.q.c.e.service;

import com.evmebex.android.activitycenter.ActivityCenterCardWindowAlert;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.main.entity.RandomSchemeBean;
import com.evmebex.android.relogins.recommend.RecommendtTopicTheme;
import com.evmebex.android.relogins.recommend.RichRecommendListResponse;
import com.evmebex.android.relogins.recommend.SeletThemeBean;
import com.evmebex.android.replay.entity.NewMasterDetailEntity;
import com.evmebex.esports.entity.ESportsData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
  * @Package app.bridge.service
 */
public interface AccountService {
  @GET("/services/v2/activity/center/card/windowAlert")
  Observable<ActivityCenterCardWindowAlert> getActivityCardAlert();

  /**
   * With FormUrlEncoded, is_show_new is sent as a form field in the POST body, not as a query
   * parameter.
   */
  @POST("community/user/changeCommunity")
  @FormUrlEncoded
  Observable<RichHttpResult> changeCommunity(@Field("is_show_new") int isShowNew);

  /**
   * Both ids go out as query parameters: god_id as a number and game_id as the given string.
   */
  @GET("/services/v2/god/v1/god_detail_new")
  Observable<NewMasterDetailEntity> getMasterDetail(@Query("god_id") long masterId, @Query("game_id") String gameId);

  @POST("/services/v2/account/user/newUserJumpRoom")
  @FormUrlEncoded
  Observable<SeletThemeBean> newUserJumpRoom(@Field("name") String name);

  /**
   * The body is sent exactly as the caller built it; this interface adds no fields.
   */
  @POST("/services/v2/account/user/follow")
  Observable<RichHttpResult> followUser(@Body okhttp3.RequestBody requestParams);

  @GET("/services/v2/account/user/best-theme")
  Observable<RecommendtTopicTheme> getBestTheme();

  @GET
  Observable<RandomSchemeBean> getRandomScheme(@Url String url);

  @GET("/services/v2/account/user/recommendList")
  Observable<RichRecommendListResponse> getRecommendList();

  @GET("/services/v2/account/dianjingusers")
  Observable<ESportsData> getESportsUsers();
}
