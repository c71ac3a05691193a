/*
 * Singleton wrapper over FollowApi. Each method builds one request, unwraps the payload with
 * HttpResultFunc and subscribes the given Observer through BaseModel.makeSubscribe. The
 * relation-changing calls add the current user id from UserSession themselves. The three list
 * requests share one shape and always send "1" as their first argument. Presenters receive results
 * only through the observers they pass in.
 */
package app.friends.focuson.model;

import com.evmebex.android.friends.bean.FocusonItem;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.friends.bean.FollowRelation;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.config.UserSession;
import app.friends.api.FollowApi;

import io.reactivex.Observer;

public class FocusonModel extends BaseModel {

    public FocusonModel() {
    }

    public static class InstanceHolder {
        public static final FocusonModel INSTANCE = new FocusonModel();

        public static FocusonModel getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static final FocusonModel getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A FollowApi is requested from ServiceHolder on each call and is not cached here.
     */
    public final synchronized FollowApi getService() {
        return ServiceHolder.getInstance().createService(FollowApi.class);
    }

    public void getFocusonList(String limit, String page, String area, String area_id, String user_id, Observer<FocusonItem> observer){
        makeSubscribe(getService().getFocusonList("1",limit,page,area,area_id,user_id).map(new HttpResultFunc<FocusonItem>()),
                observer);
    }

    public void focusOn(String new_user_id, String old_user_id, Observer<FocusonState> observer) {
        // Sends unfollowUser with "2", the session user id and both ids in argument order; the
        // presenters' unfollow methods call this.
        makeSubscribe(getService().unfollowUser("2", UserSession.getHxUserId(),new_user_id,old_user_id).map(new HttpResultFunc<FocusonState>()),
                observer);
    }

    public void changeRelation(String userId,String from,int type,Observer<FocusonState> observer){
        // userId, from and type go to followUser after the fixed "3" and the session user id.
        makeSubscribe(getService().followUser("3", UserSession.getHxUserId(),userId,from,type).map(new HttpResultFunc<FocusonState>()),
                observer);
    }

    public void getFollowersList(String limit, String page, String area, String area_id, String user_id, Observer<FocusonItem> observer){
        makeSubscribe(getService().getFollowersList("1",limit,page,area,area_id,user_id).map(new HttpResultFunc<FocusonItem>()),
                observer);
    }

    public void getRelationList(String limit, String page, String area, String area_id, String user_id, Observer<FocusonItem> observer){
        makeSubscribe(getService().getRelationList("1",limit,page,area,area_id,user_id).map(new HttpResultFunc<FocusonItem>()),
                observer);
    }

    /**
     * Returns without subscribing when from_user_id equals the session user, so in that case the
     * observer is never called. Otherwise provider is passed to the makeSubscribe overload that
     * takes it.
     */
    public void getFollowRelation(lifecycle.LifecycleProvider provider,String from_user_id,Observer<FollowRelation> observer){
        if (UserSession.getHxUserId().equals(from_user_id)) {
            return;
        }

        makeSubscribe(provider, getService().getFollowRelation(UserSession.getHxUserId(),from_user_id).map(new HttpResultFunc<FollowRelation>()), observer);
    }

}
