/*
 * Declares two parameterless POST endpoints whose paths name the rank and room stealth toggles,
 * and each one answers with a PrivateSetting.
 */
package app.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.main.entity.PrivateSetting;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * FileName: StealthService
 */
public interface StealthService {

    /**
     * The request has no body, so the returned PrivateSetting is the only record of the resulting
     * state.
     */
    @POST("/services/v2/vip/v1/noble/rank-stealth-toggle")
    Observable<BaseHttpResult<PrivateSetting>> toggleRankStealth();

    @POST("/services/v2/vip/v1/noble/room-stealth-toggle")
    Observable<BaseHttpResult<PrivateSetting>> toggleRoomStealth();
}
