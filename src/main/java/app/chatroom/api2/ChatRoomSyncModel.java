/*
 * Fetches gift sync data of a given type from GiftRoomSyncApi and passes the mapped
 * ChatRoomSyncData to the observer, calling makeSubscribe without any lifecycle provider.
 */
package app.chatroom.api2;

import com.evmebex.android.chatroom.ChatRoomSyncData;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.chatroom.api.GiftRoomSyncApi;

import io.reactivex.Observer;

public class ChatRoomSyncModel extends BaseModel {

    public static ChatRoomSyncModel instance;

    public static synchronized ChatRoomSyncModel getInstance() {
        if (instance == null) {
            synchronized (ChatRoomSyncModel.class) {
                if (instance == null) {
                    instance = new ChatRoomSyncModel();
                }
            }
        }

        return instance;
    }

    /**
     * type goes as a plain argument to syncRoomGifts; RechargeSyncModel makes a call of the same
     * name on FirstRechargeApi.
     */
    public void loadChatRoomSync(int type, Observer<ChatRoomSyncData> observer) {
        makeSubscribe(getService()
                .syncRoomGifts(type)
                .map(new HttpResultFunc<>()), observer);
    }

    public final synchronized GiftRoomSyncApi getService() {
        return ServiceHolder.getInstance().getService(GiftRoomSyncApi.class);
    }
}
