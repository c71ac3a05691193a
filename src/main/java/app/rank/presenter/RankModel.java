/*
 * Singleton model that issues two room-scoped chat room API requests. Each response is unwrapped
 * through HttpResultFunc, and the stream is handed to BaseModel's makeSubscribe along with the
 * lifecycle provider and the caller's observer.
 */
package app.rank.presenter;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.chatroom.api.ChatRoomApi;
import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class RankModel extends BaseModel {

    public static RankModel instance;

    public static RankModel getInstance(){

        // The lock is taken on every call, so the inner check repeats the outer one under the same
        // monitor.
        synchronized (RankModel.class){
            if(instance == null){
                synchronized (RankModel.class){
                    if(instance == null)
                        instance = new RankModel();
                }
            }

            return instance;
        }
    }

    public void fetchUserRank(final LifecycleProvider provider, long room_id, final Observer<Object> callback){
        makeSubscribe(provider, getService().getCazbSub(room_id).map(new HttpResultFunc<>()), callback);
    }

    public void fetchRankList(final LifecycleProvider provider, long room_id, final Observer<Object> callback){
        makeSubscribe(provider, getService().getShzbSub(room_id).map(new HttpResultFunc<>()), callback);
    }

    /**
     * The service is looked up from ServiceHolder on each call rather than cached here.
     */
    public synchronized ChatRoomApi getService(){
        return ServiceHolder.getInstance().getService(ChatRoomApi.class);
    }
}
