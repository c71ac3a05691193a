package contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

import bean.CustomerServiceMsgBean;
import entity.ServiceSearchResult;

/**
 * The customer-service center's screen: the greeting with its question menus, a search's answer,
 * and the empty state when nothing could be loaded.
 */
public interface CustomerServiceView extends MvpView {
    void showCustomerMessage(CustomerServiceMsgBean customerServiceMsg);

    void showSearchResult(ServiceSearchResult serviceSearchResult);

    void refreshEmptyView();
}
