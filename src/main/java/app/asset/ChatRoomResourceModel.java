/*
 * Lazily creates one shared model and fetches the chat room resource list. fetchResourceList
 * builds a ChatRoomApi service through ServiceHolder, maps the BaseHttpResult response with
 * HttpResultFunc, and hands the stream to makeSubscribe with the given lifecycle and observer.
 * ChatRoomResourceManager calls it with a null lifecycle.
 */
package app.asset;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.bean.ChatRoomResourceEntity;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class ChatRoomResourceModel extends BaseModel {

    public static ChatRoomResourceModel instance;

    public static synchronized ChatRoomResourceModel getInstance() {
        if (instance == null)
            synchronized (ChatRoomResourceModel.class) {
                if (instance == null) {
                    instance = new ChatRoomResourceModel();
                }
            }
        return instance;
    }

    public void fetchResourceList(LifecycleProvider lifecycle, Observer<ChatRoomResourceEntity> callback) {
        makeSubscribe(lifecycle, getService()
                .fetchResources()
                .map(new HttpResultFunc<>())
                , callback);
    }

    public final synchronized ChatRoomApi getService() {
        return ServiceHolder.getInstance().createService(ChatRoomApi.class);
    }
}
