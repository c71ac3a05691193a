/*
 * Declares Retrofit endpoints for the gift feature: gift lists, the gift board configuration, the
 * last user of a super gift, gift rating levels and a new-user first-gift check. Each method
 * returns an RxJava Observable of BaseHttpResult, and the request runs when that Observable is
 * subscribed. Callers build any RequestBody themselves.
 */
package app.gift.api;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.GiftEntityWrapper;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.android.gift.bean.GiftDear;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.gift.bean.GiftNewUser;
import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The version 3 list call takes the same gift type, source region and region id as the query-based
 * list call, but sends them as path segments and returns a wrapper object instead of a bare list.
 */
public interface GiftService {

    //获取礼物列表
    @GET("/services/v2/gift/v1/gift/list")
    Observable<BaseHttpResult<List<GiftEntity>>> getGiftList(
            @Query("gift_type") final int giftType,
            @Query("source_region") final String sourceRegion,
            @Query("region_id") final String regionId);

    //礼物列表配置接口
    @GET("/services/v2/gift/v1/gift/listv3/{gift_type}/{source_region}/{region_id}")
    Observable<BaseHttpResult<GiftEntityWrapper>> getGiftListV3(
            @Path("gift_type") final int giftType,
            @Path("source_region") final String sourceRegion,
            @Path("region_id") final String regionId);


    /**
     * The caller builds the body, media type included; this interface adds no fields or headers of
     * its own.
     */
    @POST("/services/v1/gift/getsupergiftlastuser")
    Observable<BaseHttpResult<GiftDear>> getSuperGiftLastUser(final @Body RequestBody data);

    /**
     * Retrofit omits a query parameter whose value is null, so a null region id or source region
     * drops that key from the URL.
     */
    @GET("/services/v2/gift/v1/gift/borad/config")
    Observable<BaseHttpResult<GiftBoardList>> getGiftBoardConfig(@Query("second_id") final String secondRegionId,
                                                                 @Query("source_region") final String sourceRegion,
                                                                 @Query("third_id") final String thirdRegionId);

    /**
     * The result is the list that GiftManager caches as its gift levels.
     */
    @POST("/services/v1/gift/giftRatingList")
    Observable<BaseHttpResult<List<GiftLevel>>> getGiftRatingList(@Body final RequestBody request);

    /**
     * Takes no arguments, so the request carries no path, query or body values from the caller.
     */
    @POST("/services/v1/gift/CheckNewUserIsFirstInteractiveGift")
    Observable<BaseHttpResult<GiftNewUser>> checkNewUserFirstInteractiveGift();
}
