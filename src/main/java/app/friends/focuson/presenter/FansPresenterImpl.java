/*
 * Presents the followers screen. attachView creates three LoadingObservers, one each for list
 * loads, relation changes and unfollow requests, and the public methods hand them to FocusonModel.
 * Every handler first checks that the view is still attached, so a response arriving after detach
 * is dropped. Relation and unfollow errors with codes -9999 and -9998 still update the view from
 * the state carried in the error data. cancelRequestOnDestroy cancels all three observers.
 */
package app.friends.focuson.presenter;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.friends.bean.FocusonItem;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.db.DaoProvider;
import app.friends.focuson.contract.FansPresenter;
import app.friends.focuson.contract.FansView;
import app.friends.focuson.model.FocusonModel;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;

import java.util.ArrayList;

public class FansPresenterImpl extends MvpBasePresenter<FansView> implements FansPresenter {

    /**
     * attachView must run before any request method, since until then these fields are null; each
     * later request of a kind reuses the same observer.
     */
    public LoadingObserver listCallback;
    public LoadingObserver relationCallback;
    public LoadingObserver cancelCallback;

    @Override
    public void attachView(FansView view) {
        super.attachView(view);

        listCallback = new LoadingObserver<FocusonItem>(null, new PresenterCallbacks.ResultListener<FocusonItem>() {
            @Override
            public void onResult(FocusonItem data) {
                if (!isViewAttached()){
                    return;
                }
                // A null item and an empty or missing list both show the empty state; only a
                // non-empty list reaches showList, together with its count.
                if (data != null) {
                    ArrayList<FocusonBean> list = data.getList();
                    if(list != null && list.size() > 0){
                        getMvpView().showList(data.getCount(),list);
                    }else{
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
                // Any list error both marks the view as failed and toasts the server message.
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
                // On success the registered FocusModule, if any, receives the new state first, and
                // then the view is updated.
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
                // For -9999 the error data is converted to FocusonState through a JSON round trip
                // and shown as the relation, with no toast.
                if (e.getErrorCode() == -9999) {
                    FocusonState focusonState = JSON.parseObject(JSON.toJSONString(e.getData()), FocusonState.class);
                    if (focusonState != null) {
                        getMvpView().showRelation(focusonState);
                    }
                } else if (e.getErrorCode() == -9998) {
                    // -9998 uses the same conversion but overwrites the relation with "1" before
                    // showing it, then toasts; any other code only toasts.
                    FocusonState focusonState = JSON.parseObject(JSON.toJSONString(e.getData()), FocusonState.class);
                    if (focusonState != null) {
                        focusonState.setRelation("1");
                        getMvpView().showRelation(focusonState);
                    }

                    ToastUtil.s(e.getErrorMsg());
                } else {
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
                // Same code handling as the relation observer, but routed to showUnfollowResult.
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
    public void loadFansList(int type, String limit, String page, String area, String area_id) {
        // type is turned into a string by concatenation before the call, for example 2 becomes
        // "2"; results arrive in listCallback.
        FocusonModel.getInstance().getFollowersList(type+"",limit,page,area,area_id,listCallback);
    }

    @Override
    public void unfollow(String me, String follow_user_id) {
        // removeFriend keyed by me runs right after the request is issued, whatever the server
        // later replies.
        FocusonModel.getInstance().focusOn(me, follow_user_id, cancelCallback);
        DaoProvider.getSessionDao().removeFriend(me);
    }

    @Override
    public void changeRelation(String me, String new_user_id) {
        // Always sends type 0, and the outcome arrives in relationCallback.
        FocusonModel.getInstance().changeRelation(me, new_user_id, 0, relationCallback);
    }

    @Override
    public void cancelRequestOnDestroy() {
        // Each observer is null-checked because the view may be destroyed before attachView has
        // run.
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
