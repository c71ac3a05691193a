/*
 * Loads one page of chat rooms for a tab and hands the result to the attached ChatRoomTabView.
 * Each call builds a new LoadingObserver that pairs a data listener, which remembers the tab type,
 * with an error listener. The model receives the presenter's lifecycle provider with the request.
 * Both listeners check that the view is still attached before touching it.
 */
package app.play.presenter;

import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;

import app.homepage.godfall.contract.ChatRoomTabPresenter;
import app.homepage.godfall.contract.ChatRoomTabView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.ChatRoomModel;

public class ChatRoomPresenter extends MvpBasePresenter<ChatRoomTabView> implements ChatRoomTabPresenter {

    @Override
    public void attachView(ChatRoomTabView view) {
        super.attachView(view);
    }

    /**
     * The presenter keeps no observer field, so there is nothing stored here to cancel.
     */
    @Override
    public void cancelRequestOnDestroy() {

    }

    /**
     * The type is captured in ChatRoomDataListener so the view learns which tab the data belongs
     * to; for example, a call with type 2 ends in showChatRoomTab(2, data).
     */
    @Override
    public void loadChatRoomTab(int pageIndex, int type, String keyword) {
        ChatRoomModel.getInstance().getMainTabChatRooms(getLifecycleProvider(), type, keyword, pageIndex,
                new LoadingObserver(getMvpView(),
                        new ChatRoomDataListener(type),
                        new ChatRoomErrorListener()));
    }

    public class ChatRoomDataListener implements PresenterCallbacks.ResultListener<MainTabChatRoomData> {

        /**
         * Fixed at construction; each request gets its own listener, so replies for different tabs
         * do not overwrite each other's type.
         */
        public int roomType;

        public ChatRoomDataListener(int type) {
            roomType = type;
        }

        @Override
        public void onResult(MainTabChatRoomData mainTabChatRoomData) {
            // Replies may arrive after the view has gone; those are dropped.
            if (!isViewAttached()) return;
            getMvpView().showChatRoomTab(roomType, mainTabChatRoomData);
        }
    }

    public class ChatRoomErrorListener implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException e) {
            if (!isViewAttached()) return;
            getMvpView().showChatRoomTabError(e.getErrorCode(), e.getErrorMsg());
        }
    }
}
