/*
 * Sends seat, screen, game and PK actions for a room to the ChatRoomActionApi from getService.
 * Each method builds a JSON body where the endpoint needs one, maps the response with RichHttpFunc
 * and subscribes the observer with makeSubscribe under the caller's lifecycle provider. The body
 * keys are not uniform: loadRoomModel, loadCloseScreen and setScreenStatus send "roomID", while
 * the rest send "room_id". So a key must match the endpoint it goes to, not its neighbours. The
 * same PublishData, SudGameBean, CloseScreenBean and TipsBean types are reused across several
 * calls.
 */
package app.chatroom.api2;

import com.evmebex.android.TipsBean;
import com.evmebex.android.chatroom.CloseScreenBean;
import com.evmebex.android.chatroom.SudGameBean;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.compare.FansteamInfoBean;
import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.chatroom.entity.PublishData;

import app.chatroom.api.ChatRoomActionApi;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class ChatRoomSeatModel extends BaseModel {

    public static ChatRoomSeatModel instance;

    /**
     * Lazily creates the shared instance once, under both the method lock and the class lock.
     */
    public static synchronized ChatRoomSeatModel getInstance() {
        if (instance == null) {
            synchronized (ChatRoomSeatModel.class) {
                if (instance == null) {
                    instance = new ChatRoomSeatModel();
                }
            }
        }

        return instance;
    }

    /**
     * Takes one specific seat by seat_id through upSeat, unlike requestSeatType, which asks for a
     * seat by its type through applySeat.
     */
    public void requestSeat(LifecycleProvider provider, long roomId, String seatId, Observer<PublishData> observer) {
        makeSubscribe(provider,
                getService().upSeat(jsonRequest()
                        .p("room_id", roomId)
                        .p("seat_id", seatId)
                        .body())
                .map(new RichHttpFunc<>()), observer);
    }

    public void requestSeatType(LifecycleProvider provider, long roomId, int seatType, Observer<PublishData> observer) {
        makeSubscribe(provider,
                getService().applySeat(jsonRequest()
                        .p("room_id", roomId)
                        .p("seat_type", seatType)
                        .body())
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * Sends the room id under "roomID" to getGameInfo; the observer receives a RoomModelBean.
     */
    public void loadRoomModel(LifecycleProvider provider, long roomId, Observer<RoomModelBean> observer) {
        makeSubscribe(provider,
                getService().getGameInfo(jsonRequest()
                        .p("roomID", roomId)
                        .body())
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * Calls clearScreen with the room id under "roomID"; setScreenStatus returns the same
     * CloseScreenBean type.
     */
    public void loadCloseScreen(LifecycleProvider provider, long roomId, Observer<CloseScreenBean> observer) {
        makeSubscribe(provider,
                getService().clearScreen(jsonRequest()
                        .p("roomID", roomId)
                        .body())
                .map(new RichHttpFunc<>()), observer);
    }

    public synchronized ChatRoomActionApi getService() {
        return ServiceHolder.getInstance().getService(ChatRoomActionApi.class);
    }

    /**
     * Both seats go in one body to changeSeat; nothing here checks that fromSeat and toSeat differ
     * or are non-null.
     */
    public void moveSeat(LifecycleProvider provider, long roomId, String fromSeat, String toSeat, Observer<PublishData> observer) {
        makeSubscribe(provider,
                getService().changeSeat(jsonRequest()
                        .p("room_id", roomId)
                        .p("from_seat", fromSeat)
                        .p("to_seat", toSeat)
                        .body())
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * Sends no body or arguments; the game list comes back as a SudGameBean from getSudGameCode.
     */
    public void loadSudGames(LifecycleProvider provider, Observer<SudGameBean> observer) {
        makeSubscribe(provider, getService().getSudGameCode()
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * screenStatus is sent as "status" with no range check, alongside the room id under "roomID".
     */
    public void setScreenStatus(LifecycleProvider provider, long roomId, int screenStatus, Observer<CloseScreenBean> observer) {
        makeSubscribe(provider, getService().switchPublicScreen(jsonRequest()
                .p("roomID", roomId)
                .p("status", screenStatus)
                .body())
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * pid is sent as game_id_str to startSudGame, and the result arrives as a SudGameBean like
     * loadSudGames.
     */
    public void loadGameById(LifecycleProvider provider, long roomId, String pid, Observer<SudGameBean> observer) {
        makeSubscribe(provider, getService().startSudGame(jsonRequest()
                .p("room_id", roomId)
                .p("game_id_str", pid)
                .body())
                .map(new RichHttpFunc<>()), observer);
    }

    public void loadFansteamInfo(LifecycleProvider provider, long roomId, Observer<FansteamInfoBean> observer) {
        makeSubscribe(provider, getService().getFansteamInfo(jsonRequest()
                .p("room_id", roomId)
                .body())
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * Calls the deductGameFee endpoint with the room id, and reads the response as TipsBean.
     */
    public void loadTips(LifecycleProvider provider, long roomId, Observer<TipsBean> observer) {
        makeSubscribe(provider, getService().deductGameFee(jsonRequest()
                .p("room_id", roomId)
                .body())
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * pkRoomId goes out as rival_room_id next to the caller's own room_id and pk_type.
     */
    public void startPk(LifecycleProvider provider, int pkType, long roomId, long pkRoomId, Observer<TipsBean> observer) {
        makeSubscribe(provider, getService().
                startPk(jsonRequest()
                        .p("pk_type", pkType)
                        .p("room_id", roomId)
                        .p("rival_room_id", pkRoomId)
                        .body())
                .map(new RichHttpFunc<>()), observer);
    }
}
