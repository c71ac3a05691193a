/*
 * Retrofit endpoint that sends a GET to a caller-supplied path, with user id, token and url as
 * query parameters, and wraps the result in a Map.
 */
package app.net.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UrlFetchApi {
    @GET
    Observable<BaseHttpResult<Map>> fetchUrl(
            @Url String path,
            @Query("user_id") String userId,
            @Query("token") String token,
            @Query("url") String url);
}
