/*
 * Loads pages of a master's comments and shows them, or an empty state, on the MasterCommentView.
 * attachView builds one shared LoadingObserver for all pages. loadMasterComments calls cancel on
 * it before handing it to the model again. cancelRequestOnDestroy cancels it as well.
 */
package app.play.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.entity.MasterCommentBean;

import app.homepage.godfall.contract.MasterCommentView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.PlayOrderModel;

public class MasterCommentPresenter extends MvpBasePresenter<MasterCommentView> implements app.homepage.godfall.contract.MasterCommentPresenter {

    /**
     * Created in attachView and reused for every page; null before that.
     */
    public LoadingObserver commentObserver;

    @Override
    public void attachView(MasterCommentView view) {
        super.attachView(view);
        commentObserver = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<MasterCommentBean>() {
            @Override
            public void onResult(MasterCommentBean masterCommentBean) {
                if (!isViewAttached()) return;
                getMvpView().showMasterComment(masterCommentBean);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                getMvpView().onMasterCommentEmpty();
            }
        });
    }


    @Override
    public void cancelRequestOnDestroy() {
        if (commentObserver != null) {
            commentObserver.cancel();
        }
    }

    @Override
    public void loadMasterComments(String symbol, int orderId, int page) {
        // The same observer is cancelled and then passed again for the next page, so page loads go
        // one after another through one object.
        if (commentObserver != null) {
            commentObserver.cancel();
        }
        PlayOrderModel.getInstance().getMasterComments(symbol, orderId, page, commentObserver);
    }
}
