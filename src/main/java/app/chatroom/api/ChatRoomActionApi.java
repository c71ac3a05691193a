/*
 * Declares the Retrofit calls for actions taken inside a room. These cover clearing or switching
 * the public screen, deducting a game fee, reading game info, starting PK, reading fans-team info,
 * three seat moves, and a game start and code request under the sudmg paths. Every call except
 * getSudGameCode posts a RequestBody built by the caller. Each returns the server's bean through
 * an Observable, so nothing is sent until a subscriber attaches.
 */
package app.chatroom.api;

import com.evmebex.android.TipsBean;
import com.evmebex.android.chatroom.CloseScreenBean;
import com.evmebex.android.chatroom.SudGameBean;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.compare.FansteamInfoBean;
import com.evmebex.chatroom.entity.PublishData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatRoomActionApi {

    /**
     * Both screen calls share CloseScreenBean as their reply type. They differ only in the path
     * they post to.
     */
    @POST("/api/chatroom/v1/topicroomclearscreen")
    Observable<CloseScreenBean> clearScreen(@Body RequestBody requestBody);

    @POST("/api/chatroom/v1/topicroompublicscreenswitch")
    Observable<CloseScreenBean> switchPublicScreen(@Body RequestBody requestBody);

    /**
     * The fee deduction and startPk both reply with TipsBean. getGameInfo replies with
     * RoomModelBean.
     */
    @POST("/api/chatroom/v1/gameprededuct")
    Observable<TipsBean> deductGameFee(@Body RequestBody requestBody);

    @POST("/api/chatroom/v1/getgameinfo")
    Observable<RoomModelBean> getGameInfo(@Body RequestBody requestBody);

    @POST("/api/chatroom/v1/startpk")
    Observable<TipsBean> startPk(@Body RequestBody requestBody);

    @POST("/api/fansteam/v1/info")
    Observable<FansteamInfoBean> getFansteamInfo(@Body RequestBody requestBody);

    /**
     * upSeat, changeSeat and applySeat post the caller's body as it is. All three reply with
     * PublishData.
     */
    @POST("/services/v1/chatroom/upseat")
    Observable<PublishData> upSeat(@Body RequestBody requestBody);

    @POST("/services/v1/chatroom/changeseat")
    Observable<PublishData> changeSeat(@Body RequestBody requestBody);

    @POST("/services/v1/chatroom/applyseat")
    Observable<PublishData> applySeat(@Body RequestBody requestBody);

    @POST("/api/sudmg/v1/startgame")
    Observable<SudGameBean> startSudGame(@Body RequestBody requestBody);

    /**
     * Unlike the other calls, this one takes no parameter, so the POST carries nothing chosen by
     * the caller.
     */
    @POST("/api/sudmg/v1/getcode")
    Observable<SudGameBean> getSudGameCode();
}
