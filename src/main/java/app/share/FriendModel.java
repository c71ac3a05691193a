/*
 * Turns FriendApi calls into subscriptions. Each public call method gets an Observable from the
 * API, maps the wrapped response through HttpResultFunc or RichHttpFunc, and passes it with the
 * caller's Observer to BaseModel.makeSubscribe. A single instance is reached through getInstance.
 */
package app.share;

import com.evmebex.android.lib.bean.PersonTopicFriendsList;
import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class FriendModel extends BaseModel {

    /**
     * Holder's static field is created when Holder is first used, which gives one lazily built
     * instance without explicit locking.
     */
    public static final FriendModel getInstance() {
        return Holder.get();
    }

    public void fetchFriendList(int relation, int page, int limit, Observer<PersonTopicFriendsList> observer) {
        makeSubscribe(getFriendApi().fetchFriendList(relation, page, limit).map(new HttpResultFunc<>()), observer);
    }

    /**
     * A null array skips the network and delivers onNext(null) straight to the observer, with no
     * onComplete; an empty array is still sent.
     */
    public void fetchRecommendUsers(Long[] userIds, Observer<PersonTopicFriendsList> observer) {
        if (null == userIds) {
            observer.onNext(null);
            return;
        }
        makeSubscribe(getFriendApi().fetchRecommendUsers(jsonRequest().p("im_uids", userIds).body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Null or empty userIds are handled the same way, e.g. a length-0 array yields onNext(null)
     * and no request.
     */
    public void shareRoom(long roomId, Long[] userIds, Observer<Object> observer) {
        if (null == userIds || userIds.length <= 0) {
            observer.onNext(null);
            return;
        }
        makeSubscribe(getFriendApi().shareRoom(jsonRequest().p("room_id", roomId).p("user_ids", userIds).body()).map(new RichHttpFunc<>()), observer);
    }

    public static class Holder {
        public static final FriendModel instance = new FriendModel();

        public static FriendModel get() {
            return instance;
        }
    }

    /**
     * Block and unblock go through getService, while the other calls use createService; both
     * accessors are synchronized on this instance.
     */
    public final synchronized FriendApi getFriendApi() {
        return ServiceHolder.getInstance().createService(FriendApi.class);
    }

    public final synchronized FriendApi getService() {
        return ServiceHolder.getInstance().getService(FriendApi.class);
    }

    public void requestBlock(String user_id, String token, String friend_id, Observer<Object> observer) {

        Observable<BaseHttpResult<Object>> listObservable = getService().blockUser(user_id, token, friend_id);
        makeSubscribe(listObservable.map(new HttpResultFunc<>()), observer);
    }

    public void requestUnblock(String user_id, String token, String friend_id, Observer<Object> observer) {

        Observable<BaseHttpResult<Object>> listObservable = getService().unblockUser(user_id, token, friend_id);
        makeSubscribe(listObservable.map(new HttpResultFunc<>()), observer);
    }
}
