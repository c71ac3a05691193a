/*
 * Drives the red-packet receive screen. attachView builds receiveTask, a LoadingObserver whose
 * result and error callbacks forward to the attached ReceiveView. receiveRedPacket then hands that
 * same observer to RedPacketModel's getRedPacketDetailV1 request. Every callback and public method
 * first checks isViewAttached, so nothing is sent to a detached view. receiveTask is the only
 * state shared between calls and stays null until attachView has run.
 */
package app.redpacket.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.bean.RedPacketReceiveNetBean;

import app.core.module.redpacket.contract.ReceivePresenter;
import app.core.module.redpacket.contract.ReceiveView;
import app.syvedor.repository.RedPacketModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

public class RedPacketReceivePresenter extends MvpBasePresenter<ReceiveView> implements ReceivePresenter{
    public LoadingObserver receiveTask;

    @Override
    public void attachView(ReceiveView receiveView) {
        super.attachView(receiveView);
        // Created but not kept, so it is never used or cancelled
        new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<RedPacketReceiveNetBean>() {
            @Override
            public void onResult(RedPacketReceiveNetBean data) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onReceiveFailure(data);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException ignored) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onRefreshed();
            }
        });
        // On success the bean goes to onReceiveSuccess; on an API error the message is toasted
        // when an exception is present, then onListEmpty is called.
        receiveTask = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<RedPacketReceiveNetBean>() {
            @Override
            public void onResult(RedPacketReceiveNetBean data) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onReceiveSuccess(data);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                if (e != null) {
                    ToastUtil.s(e.getErrorMsg());
                }
                getMvpView().onListEmpty();
            }
        });
    }

    @Override
    public void receiveRedPacket(long danmu_id, int mold, String redPacketId) {
        if (!isViewAttached()) {
            return;
        }
        // Cancels any pending request on the shared observer before that observer is reused for
        // the new request.
        if (receiveTask != null)
            receiveTask.cancel();
        // danmu_id is sent as relevance_id and redPacketId is converted with ValueOf.toInt,
        // following getRedPacketDetailV1's parameter order of id, relevance, mold.
        RedPacketModel.getInstance().getRedPacketDetailV1(ValueOf.toInt(redPacketId), danmu_id, mold, receiveTask);
    }

    @Override
    public void cancelRequestOnDestroy() {
        // Cancelling is skipped once the view has detached, so this must run while the view is
        // still attached.
        if (!isViewAttached()) {
            return;
        }
        if (receiveTask != null)
            receiveTask.cancel();
        if (receiveTask != null)
            receiveTask.cancel();
    }
}
