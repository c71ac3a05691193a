/*
 * Presents the friend list: attachView builds one LoadingObserver, loadFriendList sends
 * FocusonModel.getRelationList with it, and cancelRequestOnDestroy cancels it. Responses that
 * arrive after the view detaches are ignored. A null or empty result shows the empty state, and a
 * failure shows the error state plus a toast.
 */
package app.friends.focuson.presenter;

import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.friends.bean.FocusonItem;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.friends.focuson.contract.FriendPresenter;
import app.friends.focuson.contract.FriendView;
import app.friends.focuson.model.FocusonModel;

import java.util.ArrayList;

public class FriendPresenterImpl extends MvpBasePresenter<FriendView> implements FriendPresenter {

    /**
     * Null until attachView runs, then reused for every friend list request.
     */
    public LoadingObserver listCallback;

    @Override
    public void attachView(FriendView view) {
        super.attachView(view);

        listCallback = new LoadingObserver<FocusonItem>(null, new PresenterCallbacks.ResultListener<FocusonItem>() {
            @Override
            public void onResult(FocusonItem data) {
                if (!isViewAttached()){
                    return;
                }
                // Only a non-empty list reaches showList with its count; a null item or a missing
                // or empty list shows the empty state.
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
                getMvpView().showListError();
                ToastUtil.s(e.getErrorMsg());
            }
        });
    }

    @Override
    public void loadFriendList(int type, String limit, String page, String area, String area_id, String mUserId) {
        // type is stringified by concatenation, for example 3 becomes "3"; the result arrives in
        // listCallback.
        FocusonModel.getInstance().getRelationList(type+"",limit,page,area,area_id,listCallback);
    }


    @Override
    public void cancelRequestOnDestroy() {
        // Guards against a destroy that happens before attachView.
        if(listCallback != null){
            listCallback.cancel();
        }
    }
}
