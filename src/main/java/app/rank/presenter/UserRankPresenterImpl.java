/*
 * Loads rank data for a room into a UserRankView through RankModel. attachView must run first,
 * because it builds the shared LoadingObserver. Both load methods cancel that observer, pass it to
 * the model again, and send results to the same success and error callbacks. Those callbacks
 * return early once the view is detached.
 */
package app.rank.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.chatroom.view.rankview.RankUserEntity;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

public class UserRankPresenterImpl extends MvpBasePresenter<UserRankView> implements UserRankPresenter {

    public LoadingObserver rankRequest;

    @Override
    public void attachView(UserRankView mvpView) {
        super.attachView(mvpView);
        rankRequest = new LoadingObserver<>(getMvpView(), new SuccessCallback(), new ErrorCallback());
    }

    @Override
    public void loadUserRank(long room_id) {
        if(rankRequest != null){
            rankRequest.cancel();
        }

        RankModel.getInstance().fetchUserRank(getLifecycleProvider(), room_id, rankRequest);
    }

    @Override
    public void cancelRequestOnDestroy() {
        if(rankRequest != null)
            rankRequest.cancel();
    }

    @Override
    public void loadWeekRank(long room_id) {
        if(rankRequest != null){
            rankRequest.cancel();
        }

        RankModel.getInstance().fetchRankList(getLifecycleProvider(), room_id, rankRequest);
    }

    public class SuccessCallback implements PresenterCallbacks.ResultListener<RankUserEntity>{
        @Override
        public void onResult(RankUserEntity bean) {
            // A null result is shown as the empty state rather than as an error.
            if(!isViewAttached())
                return;
            if(bean != null)
                getMvpView().showUserRank(bean);
            else
                getMvpView().showEmpty();
        }
    }

    public class ErrorCallback implements PresenterCallbacks.ErrorListener{
        @Override
        public void onApiError(ApiException ex) {
            if(!isViewAttached())
                return;
            // Only the ApiException's message reaches the view.
            getMvpView().showError(ex.getErrorMsg());
        }
    }
}
