/*
 * Contract for loading a chat room resource entity, with results pushed to an RxJava Observer.
 */
package app.chatroom.files;

import com.evmebex.bean.ChatRoomResourceEntity;

import io.reactivex.Observer;

public interface ResourceLoader {
    void loadResource(final lifecycle.LifecycleProvider lifecycleProvider, final Observer<ChatRoomResourceEntity> observer);
}
