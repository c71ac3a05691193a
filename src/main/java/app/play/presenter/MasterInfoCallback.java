/*
 * Forwards each PlayMasterInfoEntity from an OrderDetailPresenter request to showPlayMasterInfo.
 * It goes through the presenter passed to the constructor both to check that a view is attached
 * and to reach that view.
 */
package app.play.presenter;

import com.evmebex.android.replay.entity.PlayMasterInfoEntity;

import app.mvp.observer.PresenterCallbacks;

public class MasterInfoCallback implements PresenterCallbacks.ResultListener<PlayMasterInfoEntity> {
    public final OrderDetailPresenter presenter;


    public MasterInfoCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onResult(PlayMasterInfoEntity playMasterInfoEntity) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getMvpView().showPlayMasterInfo(playMasterInfoEntity);
    }
}
