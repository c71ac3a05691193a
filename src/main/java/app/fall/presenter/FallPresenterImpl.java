/*
 * Presenter that connects the skill view to FallItemsModel. attachView builds a single
 * QuietObserver that forwards results and API errors to the view. submitSkillInfo cancels any
 * request still running on that observer, then passes the same observer and the eight filter
 * strings to the model. attachView must run before submitSkillInfo, or the model receives a null
 * observer.
 */
package app.fall.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.entity.FallItemsEntity;

import app.homepage.presenter.GodSkillPresenter;
import app.homepage.presenter.GodSkillView;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import app.order.model.FallItemsModel;

public class FallPresenterImpl extends MvpBasePresenter<GodSkillView> implements GodSkillPresenter {
    /**
     * Created anew on each attachView; it is the observer that both cancelRequestOnDestroy and
     * submitSkillInfo cancel.
     */
    public QuietObserver observer;

    @Override
    public void attachView(GodSkillView view){
        super.attachView(view);
        observer = new QuietObserver<FallItemsEntity>(getMvpView(),
                new PresenterCallbacks.ResultListener<FallItemsEntity>() {

                    @Override
                    public void onResult(FallItemsEntity fallItemsEntity) {
                        // A response can arrive after the view detached, so both listeners drop it
                        // instead of touching a missing view.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null entity shows the loading dialog instead of the item list.
                        if (fallItemsEntity != null) {
                            getMvpView().showFallItems(fallItemsEntity);
                        } else {
                            getMvpView().showLoadingDialog();
                        }
                    }
                }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached())return;
                getMvpView().showError4(e.getErrorMsg());
            }
        });
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (observer != null) {
            observer.cancel();
        }
    }

    @Override
    public void submitSkillInfo(String total_items, String most_items, String car, String car_id, String cid, String gender, String orderType, String commentCate) {

        // Cancelling first stops a late reply from an earlier submission from reaching the view
        // once the observer is reused for the new request.
        if (observer!=null){
            observer.cancel();
        }

        FallItemsModel.getInstance().getFallItems(total_items, most_items, car, car_id, cid, gender, orderType, commentCate, observer);
    }
}
