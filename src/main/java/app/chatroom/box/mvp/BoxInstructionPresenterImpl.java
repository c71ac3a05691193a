/*
 * Loads box instructions through ChatRoomMiscModel and sends the outcome to the attached view.
 * attachView must run first, because it builds the one LoadingObserver that every request reuses.
 * That observer has a data callback, which shows the info or an empty state. It also has an error
 * callback, which dismisses loading, shows the message and reports the failure.
 */
package app.chatroom.box.mvp;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxInstructionInfo;

import app.chatroom.api2.ChatRoomMiscModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

public class BoxInstructionPresenterImpl extends MvpBasePresenter<BoxInstructionView> implements BoxInstructionPresenter {
    public LoadingObserver<ChatRoomBoxInstructionInfo> request;

    @Override
    public void attachView(BoxInstructionView view) {
        super.attachView(view);
        // The observer is built here rather than in a constructor because it needs the attached
        // view; until attachView runs, request stays null.
        request = new LoadingObserver<>(
                this.getMvpView(),
                new InstructionDataCallback(),
                new InstructionErrorCallback());
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void requestInstruction() {
        // Cancels any earlier load on the shared observer before starting a new one with it.
        if (request != null) {
            request.cancel();
        }
        ChatRoomMiscModel.getInstance().loadBoxInstructions(getLifecycleProvider(), request);
    }

    public class InstructionDataCallback implements PresenterCallbacks.ResultListener<ChatRoomBoxInstructionInfo> {

        @Override
        public void onResult(ChatRoomBoxInstructionInfo info) {
            // A result can arrive after the view has detached; it is then dropped.
            if (!isViewAttached()) {
                return;
            }
            // A null body counts as no content and shows the empty state.
            if (info != null) {
                getMvpView().showInstruction(info);
            } else {
                getMvpView().showEmpty();
            }
        }
    }

    public class InstructionErrorCallback implements PresenterCallbacks.ErrorListener {

        @Override
        public void onApiError(ApiException e) {
            if (!isViewAttached()) {
                return;
            }
            // Loading is dismissed first, then the ApiException's message is shown, then
            // onRequestFailed lets the view react.
            getMvpView().dismissLoading();
            getMvpView().showError(e.getErrorMsg());
            getMvpView().onRequestFailed();
        }
    }
}
