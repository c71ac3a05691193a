/*
 * Retrofit service for the category list and the item feed, each returning an Observable of the
 * BaseHttpResult envelope.
 */
package app.play.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.replay.entity.CategoryWrap;
import com.evmebex.android.replay.entity.FallItemsEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FallApi {

    @GET("/services/v2/appv2/good/godCategories")
    Observable<BaseHttpResult<CategoryWrap>> getGodCategories();

    /**
     * Every query value is a String, and Retrofit leaves out any query parameter passed as null,
     * so callers may pass null for location, city or filter fields.
     */
    @GET("/services/v2/appv2/good/fall")
    Observable<BaseHttpResult<FallItemsEntity>> getFallItems(
            @Query("cid") String categoryId,
            @Query("size") String size,
            @Query("next") String next,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("city_code") String cityCode,
            @Query("city") String city,
            @Query("filtername") String filterName);
}
