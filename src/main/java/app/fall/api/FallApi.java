/*
 * Retrofit interface for the fall feed. One GET fetches metadata for a cid, and the other fetches
 * feed items built from a caller-supplied query map. Both return RxJava Observables that wrap a
 * BaseHttpResult.
 */
package app.fall.api;

import com.evmebex.android.homepage.entity.GodFallItemsEntity;
import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.replay.entity.FallMeta;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FallApi {

    /**
     * 获取fall的meta
     */
    @GET("/services/v2/god/v1/fallMeta")
    Observable<BaseHttpResult<FallMeta>> getFallMeta(@Query("cid") String cid);

    /**
     * 获取瀑布流
     */
    @GET("/services/v2/god/v1/fall")
    Observable<BaseHttpResult<GodFallItemsEntity>> getFall(@QueryMap Map<String,String> params);

}
