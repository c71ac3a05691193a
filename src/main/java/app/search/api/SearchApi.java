/*
 * Retrofit declarations for server-side user search; each of the three GET calls sends the
 * caller's user_id, token and query name and returns the raw ResponseBody as an RxJava Observable,
 * so parsing is left to whoever subscribes.
 */
package app.search.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {
    @GET("/services/v2/appv2/search/user")
    Observable<ResponseBody> searchUser(@Query("user_id") String userId,
                                        @Query("name") String name,
                                        @Query("token") String token);

    /**
     * Paged variant: type selects which result group to load and page gives its page number; the
     * two booleans travel under the server's own query names isHistoryWordUsed and
     * isRecommendWordUsed.
     */
    @GET("/services/v2/appv2/search/more")
    Observable<ResponseBody> searchMore(@Query("user_id") String userId,
                                        @Query("name") String name,
                                        @Query("token") String token,
                                        @Query("type") int type,
                                        @Query("page") int page,
                                        @Query("isHistoryWordUsed") boolean showHistory,
                                        @Query("isRecommendWordUsed") boolean showRecommend);

    @GET("/services/v2/appv2/search/all")
    Observable<ResponseBody> searchAll(@Query("user_id") String userId,
                                       @Query("name") String name,
                                       @Query("token") String token,
                                       @Query("isHistoryWordUsed") boolean showHistory,
                                       @Query("isRecommendWordUsed") boolean showRecommend);

}
