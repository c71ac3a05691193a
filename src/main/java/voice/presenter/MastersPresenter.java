/*
 * Requests a page of masters from CallModel.getRandomCallMasters and shows the result on the
 * attached ReplayView. A single LoadingObserver made in attachView is reused, and requestReplay
 * and cancelRequestOnDestroy cancel it before anything else. requestReplay therefore needs
 * attachView to have run first.
 */
package voice.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.entity.MasterDetailsEntity;
import com.evmebex.voice.entity.VoiceMastersEntity;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.voice.call.contract.ReplayPresenter;
import app.voice.call.contract.ReplayView;
import voice.call.net.CallModel;

import java.util.List;

public class MastersPresenter extends MvpBasePresenter<ReplayView> implements ReplayPresenter{

    public LoadingObserver request;

    @Override
    public void attachView(ReplayView view) {
        super.attachView(view);
        request = new LoadingObserver<VoiceMastersEntity>(getMvpView(),new PresenterCallbacks.ResultListener<VoiceMastersEntity>(){

            @Override
            public void onResult(VoiceMastersEntity result) {
                if(!isViewAttached()) return;
                // A null result counts as zero items with no list, and a null or empty list calls
                // showReplayLoading instead of showMasterList.
                int count = result == null ? 0 : result.getCount();
                List<MasterDetailsEntity> list = result == null ? null : result.getItems();
                if(list == null || list.isEmpty()){
                    getMvpView().showReplayLoading();
                } else {
                    getMvpView().showMasterList(list,count);
                }
            }
        },new PresenterCallbacks.ErrorListener(){

            @Override
            public void onApiError(ApiException e) {
                if(!isViewAttached()) return;
                // On error the loading state is hidden before the message is shown.
                getMvpView().hideReplayLoading();
                getMvpView().showError(e.getErrorMsg());
            }
        });
    }

    @Override
    public void requestReplay(int page) {
        if(request != null){
            request.cancel();
        }
        // Unlike the other presenters, no lifecycle provider is passed here; page is forwarded
        // unchanged.
        CallModel.getInstance().getRandomCallMasters(page,request);
    }

    @Override
    public void cancelRequestOnDestroy() {
        if(request != null){
            request.cancel();
        }
    }
}
