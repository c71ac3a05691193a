/*
 * Lazily created singleton that fetches chat-room data from the play service. Each public method
 * gets a ChatRoomApi from ServiceHolder through getService. It maps the response through
 * HttpResultFunc into the typed result and passes it with the caller's observer to makeSubscribe.
 * Calls that take a LifecycleProvider pass it on to makeSubscribe as well.
 */
package app.order.model;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import lifecycle.LifecycleProvider;
import app.play.api.ChatRoomApi;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.RequestBody;

public class ChatRoomModel extends BaseModel {

    /**
     * Public and non-volatile; getInstance fills it on first use, and this class never resets it.
     */
    public static ChatRoomModel instance = null;

    public static ChatRoomModel getInstance() {
        synchronized (ChatRoomModel.class) {
            if (instance == null) {
                synchronized (ChatRoomModel.class) {
                    if (instance == null) {
                        instance = new ChatRoomModel();
                    }
                }
            }
            return instance;
        }
    }

    public void getChatRooms(Observer<List<ChatRoomEntity>> observer) {
        makeSubscribe(getService().getHotChatRooms()
                .map(new HttpResultFunc<List<ChatRoomEntity>>()), observer);
    }

    public synchronized ChatRoomApi getService() {
        return ServiceHolder.getInstance().createPlayService(ChatRoomApi.class);
    }

    /**
     * A room id of 0 fails fast: the observer gets onError and no request is sent. Any other id is
     * sent as room_id in a JSON body.
     */
    public void getChatRoom(LifecycleProvider owner, long roomId, Observer<ChatRoomEntity> observer) {
        if (roomId == 0) {
            observer.onError(new Throwable("room id is 0"));
            return;
        }
        RequestBody rb = jsonRequest()
                .p("room_id", roomId)
                .body();
        makeSubscribe(owner, getService().getChatRoomInfo(rb)
                .map(new HttpResultFunc<ChatRoomEntity>()), observer);
    }

    public void getMainTabChatRooms(LifecycleProvider owner, int ordertype, String gname, int page,
                                    Observer<MainTabChatRoomData> observer) {
        makeSubscribe(owner, getService()
                .getChatRoomList(ordertype, gname, page)
                .map(new HttpResultFunc<MainTabChatRoomData>()), observer);
    }
}
