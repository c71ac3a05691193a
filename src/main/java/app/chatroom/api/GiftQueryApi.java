/*
 * Declares the Retrofit GET calls that place their arguments in the URL path. One reads the gift
 * list for a type and region, and the other reads the gift configuration for an app id and
 * version.
 */
package app.chatroom.api;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.chatroom.entity.gift.NewGiftSyncData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GiftQueryApi {

    /**
     * Each argument fills its named path segment, URL-encoded by Retrofit. A null String argument
     * makes Retrofit reject the call with IllegalArgumentException.
     */
    @GET("/services/v2/gift/v1/gift/listv2/{gift_type}/{source_region}/{region_id}")
    Observable<BaseHttpResult<List<GiftEntity>>> getGiftListByRegion(
            @Path("gift_type") int gift_type,
            @Path("source_region") String source_region,
            @Path("region_id") String region_id
    );

    /**
     * The app id and version are both Strings placed in the path, so they follow the same null
     * rule as above.
     */
    @GET("/services/v2/gift/v1/gift/configv2/{app_id}/{app_version}")
    Observable<BaseHttpResult<NewGiftSyncData>> getGiftConfig(
            @Path("app_id") String app_id,
            @Path("app_version") String app_version
    );

}
