/*
 * Drives the customer-service view through two LoadingObserver instances created in attachView,
 * one for the message request and one for keyword search. Each observer is paired with its own
 * result callback and an ErrorHandler. The load and search methods cancel the previous observer of
 * the same kind and hand it to the CustomerServiceModel singleton. Results arrive in the inner
 * callbacks, which reach the view only while it is still attached.
 */
package app.customerservice;

import bean.CustomerServiceHttpResult;
import bean.CustomerServiceMsgBean;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;

import contract.CustomerServiceContract;
import contract.CustomerServiceView;

import entity.ServiceSearchResult;

import customer.service.CustomerServiceModel;

public class CustomerServicePresenter  extends MvpBasePresenter<CustomerServiceView> implements CustomerServiceContract {

    public LoadingObserver msgRequest;
    public LoadingObserver searchRequest;

    @Override
    public void attachView(CustomerServiceView view) {
        super.attachView(view);
        // The observers exist only once a view is attached; until then both fields are null.
        msgRequest = new LoadingObserver<>(getMvpView(), new MsgResultCallback(),new ErrorHandler());
        searchRequest = new LoadingObserver<>(getMvpView(), new SearchResultCallback(),new ErrorHandler());
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (msgRequest != null){
            msgRequest.cancel();
        }
        if(searchRequest != null){
            searchRequest.cancel();
        }
    }

    @Override
    public void loadCustomerMessage() {
        // Cancels the same observer before handing it to the model again for the new request.
        if(msgRequest!=null) msgRequest.cancel();
        CustomerServiceModel.getInstance().fetchServiceMessages(getLifecycleProvider(),msgRequest);
    }

    @Override
    public void sendQuestion(String keyWord) {
        if(searchRequest!=null) searchRequest.cancel();
        CustomerServiceModel.getInstance().searchService(keyWord,searchRequest);
    }

    public class SearchResultCallback implements PresenterCallbacks.ResultListener<CustomerServiceHttpResult<ServiceSearchResult>>{

        @Override
        public void onResult(CustomerServiceHttpResult<ServiceSearchResult> result) {
            // Error code 0 means success; any other code empties the view and toasts the server's
            // message.
            if (!isViewAttached() || result == null) return;
            if(result.getErrorCode()==0){
                getMvpView().showSearchResult(result.getData());
            }else{
                getMvpView().refreshEmptyView();
                ToastUtil.s(result.getErrorMsg());
            }
        }
    }

    public class MsgResultCallback implements PresenterCallbacks.ResultListener<CustomerServiceHttpResult<CustomerServiceMsgBean>> {
        @Override
        public void onResult(CustomerServiceHttpResult<CustomerServiceMsgBean> result) {
            // A success with no data is treated like a failure and shows the empty view; otherwise
            // the bean is marked with message type 1 before display.
            if (!isViewAttached() || result == null) return;
            if(result.getErrorCode() == 0){
                CustomerServiceMsgBean msgBean = result.getData();
                if(null!=msgBean){
                    msgBean.setMsgType(1);
                    getMvpView().showCustomerMessage(msgBean);
                }else{
                    getMvpView().refreshEmptyView();
                }
            }else{
                getMvpView().refreshEmptyView();
            }
        }
    }

    public class ErrorHandler implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException e) {
            // Errors that arrive after detach are dropped, and a null exception shows nothing.
            if (!isViewAttached()){
                return;
            }

            if (e != null)
                ToastUtil.s(e.getErrorMsg());
        }
    }
}
