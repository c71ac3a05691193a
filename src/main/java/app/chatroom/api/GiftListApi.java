/*
 * Declares the Retrofit calls for the gift catalogue. One reads the gift list for a type and
 * region, and one posts a body built by the caller to check the gift version. Both return their
 * data inside BaseHttpResult.
 */
package app.chatroom.api;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.chatroom.entity.gift.GiftVersion;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getGiftList sends its three arguments as query values, and Retrofit leaves out a String key
 * whose argument is null.
 */
public interface GiftListApi {
    /**
     * 获取礼物列表
     *
     * @param giftType 礼物类型
     * @param sourceRegion 来源
     * @param regionId 区域id
     */
    @GET("/services/v2/gift/v1/gift/list")
    Observable<BaseHttpResult<List<GiftEntity>>> getGiftList(
            @Query("gift_type") int giftType,
            @Query("source_region") String sourceRegion,
            @Query("region_id") String regionId
    );

    /**
     * 检测礼物版本
     */
    @POST("/services/v2/gift/v1/gift/check/version")
    Observable<BaseHttpResult<GiftVersion>> checkGiftVersion(@Body RequestBody requestBody);
}
