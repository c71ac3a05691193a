/*
 * Loads the chat room resource list for the ResourceLoader interface, mapping the response with
 * HttpResultFunc and passing the ChatRoomResourceEntity to the observer under the lifecycle
 * provider.
 */
package app.chatroom.api2;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.bean.ChatRoomResourceEntity;

import app.chatroom.files.ResourceLoader;
import app.chatroom.api.ChatRoomApi;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class ChatRoomResourceModel extends BaseModel implements ResourceLoader {

    public static ChatRoomResourceModel instance;

    /**
     * Lazy singleton; only one instance is made even when first calls race.
     */
    public static synchronized ChatRoomResourceModel getInstance() {
        if (instance == null) {
            synchronized (ChatRoomResourceModel.class) {
                if (instance == null) {
                    instance = new ChatRoomResourceModel();
                }
            }
        }

        return instance;
    }

    @Override
    public void loadResource(LifecycleProvider provider, Observer<ChatRoomResourceEntity> observer) {
        makeSubscribe(provider, getService().getResourceList()
                .map(new HttpResultFunc<>()), observer);
    }

    /**
     * Takes whatever ChatRoomApi ChatRoomModel's getService returns instead of building one, so
     * this model sends through ChatRoomModel's service.
     */
    public synchronized ChatRoomApi getService() {
        return ChatRoomModel.getInstance().getService();
    }
}
