/*
 * Fetches the category list for a CategoryView through FallItemsModel, using one LoadingObserver
 * that attachView builds and each loadCategories call reuses. Results go to showCategories. Errors
 * show the message and then call hideCategoryLoading. Both listeners skip the view once it is
 * detached.
 */
package app.play.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.entity.CategoryWrap;

import app.homepage.godfall.contract.CategoryView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.FallItemsModel;

public class CategoryPresenter extends MvpBasePresenter<CategoryView> implements
        app.homepage.godfall.contract.CategoryPresenter {

    /**
     * Null until attachView runs; a loadCategories call before that passes null to the model.
     */
    public LoadingObserver categoryCallback;

    @Override
    public void loadCategories() {
        if (categoryCallback != null) {
            categoryCallback.cancel();
        }
        FallItemsModel.getInstance().getCategories(categoryCallback);
    }

    @Override
    public void attachView(CategoryView categoryView) {
        super.attachView(categoryView);
        categoryCallback = new LoadingObserver<CategoryWrap>(getMvpView(),
                new CategoryCallback(), new ErrorCallback());
    }


    @Override
    public void cancelRequestOnDestroy() {
        if (categoryCallback != null)
            categoryCallback.cancel();
    }


    public class CategoryCallback implements PresenterCallbacks.ResultListener<CategoryWrap> {
        @Override
        public void onResult(CategoryWrap category) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showCategories(category);
        }
    }

    public class ErrorCallback implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException exception) {
            if (!isViewAttached()) {
                return;
            }
            // On failure the view gets both the message and hideCategoryLoading, while the success
            // path makes no hideCategoryLoading call here.
            getMvpView().showError(exception.getErrorMsg());
            getMvpView().hideCategoryLoading();
        }
    }
}
