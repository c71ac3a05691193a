/*
 * Groups several unrelated chat room requests that all go through the ChatRoomInfoApi from
 * getService. Each method builds the call, maps it with RichHttpFunc so the stream yields the
 * observer's type, and subscribes the caller's observer with makeSubscribe under the caller's
 * lifecycle provider. Some calls take plain arguments, while others send a JSON body built with
 * jsonRequest(). The listener overload of loadFollowRelation wraps the listener in an observer and
 * reuses the observer overload.
 */
package app.chatroom.api2;

import com.evmebex.android.friends.bean.FollowRelation;
import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxInstructionInfo;
import com.evmebex.chatroom.cmd.bean.ChatRoomPhotoBean;
import com.evmebex.chatroom.entity.ChatRoomPlayWindowEntity;
import com.evmebex.chatroom.entity.WeeklyRank;

import app.chatroom.api.ChatRoomInfoApi;

import app.config.UserSession;

import app.net.observer.ResponseObserver;
import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

import java.util.List;
import java.util.Map;

public class ChatRoomMiscModel extends BaseModel {

    public static ChatRoomMiscModel instance;

    /**
     * Lazily creates the single instance; the synchronized method and the inner check together
     * allow only one creation.
     */
    public static synchronized ChatRoomMiscModel getInstance() {
        if (instance == null) {
            synchronized (ChatRoomMiscModel.class) {
                if (instance == null) {
                    instance = new ChatRoomMiscModel();
                }
            }
        }

        return instance;
    }

    /**
     * The four strings pass straight through in the order startTime, endTime, roomId, tempID; none
     * are checked or parsed here.
     */
    public void loadWeeklyRank(LifecycleProvider provider, String startTime, String endTime, String roomId, String tempID, Observer<WeeklyRank> observer) {
        makeSubscribe(provider, getService().getWeeklyRank(startTime, endTime, roomId, tempID)
                .map(new RichHttpFunc<>()), observer);
    }

    public void loadBoxInstructions(LifecycleProvider provider, Observer<ChatRoomBoxInstructionInfo> observer) {
        makeSubscribe(provider, getService().getTreasureBoxExplain()
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * Sends item_uniqid in a JSON body to the wearDress endpoint; the observer gets the
     * RichHttpResult itself rather than a typed entity.
     */
    public void loadItemInfo(LifecycleProvider provider, String item_uniqid, Observer<RichHttpResult> observer) {
        makeSubscribe(provider, getService().wearDress(jsonRequest()
                .p("item_uniqid", item_uniqid)
                .body())
                .map(new RichHttpFunc<>()), observer);
    }

    public final synchronized ChatRoomInfoApi getService() {
        return ServiceHolder.getInstance().getService(ChatRoomInfoApi.class);
    }

    /**
     * Only the map's values go into "groups" and its keys are dropped; the groups follow the map's
     * own iteration order, so a HashMap gives no fixed order.
     */
    public void startGameMatch(LifecycleProvider provider, int gameModelType, long roomId, Map<String, List<Long>> groupList, Observer<GameMatchState> observer) {
        makeSubscribe(provider, getService().joinGhostMatching(jsonRequest()
                .p("mode_type", gameModelType)
                .p("room_id", roomId)
                .p("groups", groupList.values())
                .body())
                .map(new RichHttpFunc<>()), observer);
    }

    public void loadPlayWindow(LifecycleProvider provider, String gameRoomId, Observer<ChatRoomPlayWindowEntity> observer) {
        makeSubscribe(provider, getService().getGodChatInfo(gameRoomId)
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * The first argument is always the current user from UserSession, and the second is the user
     * whose relation is looked up.
     */
    public void loadFollowRelation(LifecycleProvider provider, String userId, Observer<FollowRelation> observer) {
        makeSubscribe(provider, getService().getFollowRelation(UserSession.getHxUserId(), userId)
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * The same, told to a listener.
     */
    public void loadFollowRelation(LifecycleProvider provider, String userId, ResponseObserver.ResponseListener<FollowRelation> listener) {
        // A fresh ResponseObserver is made per call, so each listener gets its own observer.
        ResponseObserver<FollowRelation> observer = new ResponseObserver<>();
        observer.setListener(listener);
        loadFollowRelation(provider, userId, observer);
    }

    /**
     * roomId goes as a plain argument to getAlbumPendant, not in a JSON body.
     */
    public void loadRoomPhoto(LifecycleProvider provider, long roomId, Observer<ChatRoomPhotoBean> observer) {
        makeSubscribe(provider, getService().getAlbumPendant(roomId)
                .map(new RichHttpFunc<>()), observer);
    }
}
