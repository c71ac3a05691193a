/*
 * Forwards call-panel actions to CallModel and shows their results on the attached CallPanelView.
 * Each method passes the presenter's lifecycle provider and a QuietObserver built from a success
 * lambda and an error lambda. Every lambda returns early when the view has detached, because a
 * result can arrive after the view is gone.
 */
package voice.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.utils.StringUtils;

import app.mvp.observer.QuietObserver;
import app.voice.call.contract.CallPanelPresenter;
import app.voice.call.contract.CallPanelView;
import voice.call.net.CallModel;

public class CallEmojiPresenter extends MvpBasePresenter<CallPanelView> implements CallPanelPresenter {

    @Override
    public void loadCardInfo() {
        // On failure the message is shown only when it is non-empty, but the panel is dismissed
        // for every error, including a null one.
        CallModel.getInstance().turnCard(getLifecycleProvider(),new QuietObserver<>(getMvpView(),card->{
            if (!isViewAttached()) return;
            getMvpView().showCard(card.getCard());
        }, e ->{
            if (!isViewAttached()) return;
            if (e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) {
                getMvpView().showError(e.getErrorMsg());
            }
            getMvpView().dismissPanel();
        }));
    }

    @Override
    public void acceptCall(int callId) {
        // Success carries nothing to display, so only errors reach the view.
        CallModel.getInstance().sendReceipt(getLifecycleProvider(),callId,new QuietObserver<>(getMvpView(),entry->{
            if (!isViewAttached()) return;
        },e ->{
            if (!isViewAttached()) return;
            if (e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) {
                getMvpView().showError(e.getErrorMsg());
            }
        }));

    }

    @Override
    public void refuseCall(int callId) {
        // Refusing goes through reportShareSucceeded with the same call id; as with accepting,
        // only errors are shown.
        CallModel.getInstance().reportShareSucceeded(getLifecycleProvider(),callId,new QuietObserver<>(getMvpView(),entry->{
            if (!isViewAttached()) return;
        },e ->{
            if (!isViewAttached()) return;
            if (e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) {
                getMvpView().showError(e.getErrorMsg());
            }
        }));
    }

    @Override
    public void sendEmoji(String emojiId, int callID) {
        CallModel.getInstance().sendSticker(getLifecycleProvider(),emojiId,callID,new QuietObserver<>(getMvpView(),emojiBean->{
            if (!isViewAttached()) return;
            getMvpView().showEmoji(emojiBean);
        },e ->{
            if (!isViewAttached()) return;
            if (e != null && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())) {
                getMvpView().showError(e.getErrorMsg());
            }
        }));
    }

    /**
     * No request is kept in a field here, so there is nothing for this method to cancel.
     */
    @Override
    public void cancelRequestOnDestroy() {

    }
}
