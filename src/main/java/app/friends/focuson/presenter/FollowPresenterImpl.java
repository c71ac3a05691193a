/*
 * Presents the follow list screen with three LoadingObservers, built in attachView, for list
 * loads, relation changes and unfollow requests. Each observer ignores responses once the view is
 * detached. loadFocusonList records whose list is shown, and when that user is the session user,
 * the list count is also pushed to FocusModule. changeRelation records its first argument so that
 * the 80003 error branch can hand off to FocusModule. Other relation and unfollow errors get the
 * same -9999 and -9998 handling as FansPresenterImpl.
 */
package app.friends.focuson.presenter;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.friends.bean.FocusonItem;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.db.DaoProvider;
import app.friends.focuson.contract.FollowPresenter;
import app.friends.focuson.contract.FollowView;
import app.friends.focuson.model.FocusonModel;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;

import java.util.ArrayList;

public class FollowPresenterImpl extends MvpBasePresenter<FollowView> implements FollowPresenter {

    /**
     * These are created in attachView, and the request methods rely on it having run first.
     */
    public LoadingObserver listCallback;
    public LoadingObserver relationCallback;
    public LoadingObserver cancelCallback;
    /**
     * Set by loadFocusonList; read by the list handler.
     */
    public String userId;
    /**
     * Set by changeRelation; read by the 80003 branch.
     */
    private String relationUserId;


    @Override
    public void attachView(FollowView view) {
        super.attachView(view);
        listCallback = new LoadingObserver<FocusonItem>(null, new PresenterCallbacks.ResultListener<FocusonItem>() {
            @Override
            public void onResult(FocusonItem data) {
                if (!isViewAttached()){
                    return;
                }

                if (data != null) {
                    ArrayList<FocusonBean> list = data.getList();
                    if(list != null && list.size() > 0){
                        String count = data.getCount();
                        // The count goes to FocusModule.setFocusTarget only when the loaded list
                        // belongs to the session user. For another user's list, or a null or empty
                        // userId, only the view receives it.
                        if(!StringUtils.isEmpty(userId) && userId.equals(UserSession.getHxUserId())){
                            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                            if(focusModule != null){
                                focusModule.setFocusTarget(count);
                            }
                        }
                        getMvpView().showList(count,list);
                    }else{
                        // A null or empty list shows the empty state and skips the FocusModule
                        // update.
                        getMvpView().showEmpty();
                    }
                }else{
                    getMvpView().showEmpty();
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()){
                    return;
                }

                // Errors mark the list as failed and toast the message.
                getMvpView().showListError();
                ToastUtil.s(e.getErrorMsg());
            }
        });

        relationCallback = new LoadingObserver<FocusonState>(null, new PresenterCallbacks.ResultListener<FocusonState>() {
            @Override
            public void onResult(FocusonState data) {
                if (!isViewAttached()){
                    return;
                }
                // The registered FocusModule, if any, gets the new state before the view does.
                FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                if(focusModule != null){
                    focusModule.applyFocusState(data);
                }
                getMvpView().showRelation(data);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()){
                    return;
                }
                // -9999 shows the state parsed from the error data, with no toast.
                if (e.getErrorCode() == -9999) {
                    FocusonState focusonState = JSON.parseObject(JSON.toJSONString(e.getData()), FocusonState.class);
                    if (focusonState != null) {
                        getMvpView().showRelation(focusonState);
                    }
                } else if (e.getErrorCode() == -9998) {
                    // -9998 forces relation "1" on the parsed state, shows it, then toasts.
                    FocusonState focusonState = JSON.parseObject(JSON.toJSONString(e.getData()), FocusonState.class);
                    if (focusonState != null) {
                        focusonState.setRelation("1");
                        getMvpView().showRelation(focusonState);
                    }

                    ToastUtil.s(e.getErrorMsg());
                } else if (e.getErrorCode() == 80003) {

                    // Passes an empty page name and no observer, and no toast is shown for this
                    // code.
                    FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                    if(focusModule != null){
                        // 80003 hands off to FocusModule using relationUserId, which changeRelation
                        // set to me.
                        focusModule.observeUnfocus(relationUserId,"",null);
                    }
                } else {
                    // Any other code only toasts the message.
                    ToastUtil.s(e.getErrorMsg());
                }
            }
        });

        cancelCallback = new LoadingObserver<FocusonState>(null, new PresenterCallbacks.ResultListener<FocusonState>() {
            @Override
            public void onResult(FocusonState data) {
                if (!isViewAttached()){
                    return;
                }
                getMvpView().showUnfollowResult(data);

            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()){
                    return;
                }
                // Unfollow errors use the same -9999 and -9998 handling, routed to
                // showUnfollowResult; 80003 gets no special branch here and only toasts.
                if (e.getErrorCode() == -9999) {
                    FocusonState focusonState = JSON.parseObject(JSON.toJSONString(e.getData()), FocusonState.class);
                    if (focusonState != null) {
                        getMvpView().showUnfollowResult(focusonState);
                    }
                } else if (e.getErrorCode() == -9998) {
                    FocusonState focusonState = JSON.parseObject(JSON.toJSONString(e.getData()), FocusonState.class);
                    if (focusonState != null) {
                        focusonState.setRelation("1");
                        getMvpView().showUnfollowResult(focusonState);
                    }

                    ToastUtil.s(e.getErrorMsg());
                } else {
                    ToastUtil.s(e.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void loadFocusonList(int type, String limit, String page, String area, String area_id,String mUserId) {
        // Stored before the request so the list handler can compare it with the session user; a
        // later call overwrites it, even while an earlier load is still pending.
        this.userId = mUserId;
        // type is stringified by concatenation, for example 1 becomes "1".
        FocusonModel.getInstance().getFocusonList(type+"",limit,page,area,area_id,listCallback);
    }

    @Override
    public void unfollow(String me, String his) {
        // As in the followers presenter, removeFriend keyed by me runs after the request is
        // issued, whatever its outcome.
        FocusonModel.getInstance().focusOn(me, his, cancelCallback);
        DaoProvider.getSessionDao().removeFriend(me);
    }

    @Override
    public void changeRelation(String me, String new_user_id) {
        // Assigned before the request is sent, so that an 80003 error reads the id of this call.
        relationUserId = me;
        FocusonModel.getInstance().changeRelation(me, new_user_id, 0, relationCallback);
    }

    @Override
    public void cancelRequestOnDestroy() {
        // The null checks cover a destroy that happens before attachView.
        if(listCallback != null){
            listCallback.cancel();
        }
        if(cancelCallback != null){
            cancelCallback.cancel();
        }
        if(relationCallback != null){
            relationCallback.cancel();
        }
    }
}
