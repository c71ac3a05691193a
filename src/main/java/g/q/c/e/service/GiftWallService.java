/*
 * Declares the single Retrofit POST that sends a gift-wall request, carrying the JSON body
 * GiftWallModel builds.
 */
package g.q.c.e.service;

import com.evmebex.android.gift.GiftWallSend;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
  * @Package app.bridge.service
  * @Description: 礼物墙相关接口
 */
public interface GiftWallService {
  @POST("/services/v1/gift/wallsend")
  Observable<GiftWallSend> sendGiftWall(@Body okhttp3.RequestBody requestParams);
}
