/*
 * Retrofit declarations for the call service. Each method yields an Observable of BaseHttpResult
 * wrapping its payload. POST bodies arrive as a prebuilt RequestBody, so the caller sets the JSON
 * fields.
 */
package voice.call.net;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.voice.entity.CallBean;
import com.evmebex.voice.entity.CallEmojiBean;
import com.evmebex.voice.entity.CallFinishCardBean;
import com.evmebex.voice.entity.EndCallBean;
import com.evmebex.voice.entity.RandomAvatars;
import com.evmebex.voice.entity.VoiceCallEventBean;
import com.evmebex.voice.entity.VoiceMastersEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CallApi {
    @GET("/services/v1/godgame/randcall")
    Observable<BaseHttpResult<VoiceMastersEntity>> getRandomCallMasters(@Query("p") int random);

    @GET("/services/v1/pumpkin/getcallsettings")
    Observable<BaseHttpResult<VoiceCallEventBean>> getCallSettings();

    @GET("/services/v1/pumpkin/avatars")
    Observable<BaseHttpResult<RandomAvatars>> getAvatars(@Query("t") String token);

    /**
     * CallModel uses this one endpoint both for a plain start and for a start aimed at one user,
     * telling them apart only by body fields.
     */
    @POST("/services/v1/pumpkin/initcall")
    Observable<BaseHttpResult<CallBean>> initCall(@Body RequestBody body);

    @POST("/services/v1/pumpkin/call")
    Observable<BaseHttpResult<Object>> call(@Body RequestBody body);

    @POST("/services/v1/pumpkin/acceptcall")
    Observable<BaseHttpResult<Object>> acceptCall(@Body RequestBody body);

    /**
     * Shares the hang path with hangUp below. The two differ only in how the reply is parsed:
     * EndCallBean here, an untyped Object there.
     */
    @POST("/services/v1/pumpkin/hang")
    Observable<BaseHttpResult<EndCallBean>> endCall(@Body RequestBody body);

    @POST("/services/v1/pumpkin/cxlcall")
    Observable<BaseHttpResult<Object>> cancelCall(@Body RequestBody body);

    @POST("/services/v1/pumpkin/hang")
    Observable<BaseHttpResult<Object>> hangUp(@Body RequestBody body);

    @POST("/services/v1/pumpkin/ack")
    Observable<BaseHttpResult<Object>> ack(@Body RequestBody body);

    /**
     * The body carries one switch value, built by CallModel.modifyCallSettings.
     */
    @POST("/services/v1/pumpkin/modifycallsettings")
    Observable<BaseHttpResult<Object>> modifyCallSettings(@Body RequestBody body);

    @POST("/services/v1/pumpkin/ratecall")
    Observable<BaseHttpResult<Object>> rateCall(@Body RequestBody body);

    @POST("/services/v1/pumpkin/reportcall")
    Observable<BaseHttpResult<Object>> reportCall(@Body RequestBody body);

    @POST("/services/v1/pumpkin/sendsticker")
    Observable<BaseHttpResult<CallEmojiBean>> sendSticker(@Body RequestBody body);

    @POST("/services/v1/pumpkin/finishcall")
    Observable<BaseHttpResult<CallFinishCardBean>> finishCall(@Body RequestBody body);
}
