/*
 * Loads one red-packet detail for the v2 detail screen. attachView builds requestTask, a
 * LoadingObserver that passes a non-null RedPacketDetailEntity to showDetail, and on error toasts
 * the message and calls showRefreshing. requestDetail passes that observer to
 * RedPacketModel.getRedPacketDetail, and cancelRequestOnDestroy cancels it.
 */
package app.redpacket.presenter.v2;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.redpacket.activity.v2.RedPacketDetailActivity;
import com.evmebex.android.redpacket.bean.v2.RedPacketDetailEntity;

import app.core.module.redpacket.contract.detail.DetailPresenter;
import app.core.module.redpacket.contract.detail.DetailView;
import app.syvedor.repository.RedPacketModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

public class RedPacketDetailPresenter extends MvpBasePresenter<DetailView> implements DetailPresenter {

    public LoadingObserver requestTask;

    @Override
    public void attachView(DetailView detailView) {
        super.attachView(detailView);
        requestTask = new LoadingObserver<>(getMvpView(),
                (RedPacketDetailEntity data) -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (data == null) {
                        return;
                    }
                    getMvpView().showDetail(data);
                },
                e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (e != null) {
                        ToastUtil.s(e.getErrorMsg());
                    }
                    getMvpView().showRefreshing();
                });
        // Both loading callbacks have empty bodies, so this presenter does no work of its own when
        // loading starts or ends.
        requestTask.setLoadingListener(new PresenterCallbacks.LoadingListener() {
            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHideLoading() {
            }
        });
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (requestTask != null)
            requestTask.cancel();
    }

    @Override
    public void requestDetail(long id) {
        // The attached view is cast to RedPacketDetailActivity to act as the LifecycleProvider, so
        // this works only when the view is that activity. requestTask must already have been built
        // by attachView.
        RedPacketModel.getInstance().getRedPacketDetail((RedPacketDetailActivity) getMvpView(), requestTask, id);
    }
}
