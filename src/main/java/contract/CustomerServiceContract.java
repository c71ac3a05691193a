package contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

import bean.ConnectionInfoBean;
import im.conversation.ConversationPresenter;

/**
 * The customer-service center's presenter: loads the center's greeting and asks the user's
 * question. View and Presenter are the online chat's: waiting for a human agent, and telling the
 * server whether the user is online.
 */
public interface CustomerServiceContract extends MvpPresenter<CustomerServiceView> {
    void loadCustomerMessage();

    void sendQuestion(String keyWord);

    interface View extends com.evmebex.android.lib.mvp.basemvps.MvpView {
        /**
         * noAgent: the server answered that no agent is available (-10001). The presenter shows the
         * error's message; the online chat (OnlineCustomerActivity) adds nothing to it.
         */
        default void showConnectError(boolean noAgent) {
        }

        void showConnectionInfo(boolean reconnected, ConnectionInfoBean info);

        void showUserState(boolean online, boolean visible);

        /** The device went off line, or back on line. */
        void onNetworkStateChanged(boolean offline);
    }

    interface Presenter extends ConversationPresenter<View> {
        void requestConnectionInfo(boolean removeRedundantCount);

        void postOnlineState();

        void postOfflineState();
    }
}
