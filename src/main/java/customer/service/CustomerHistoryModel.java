/*
 * Singleton model for customer-service session calls made through CustomerServiceApi. Most methods
 * are asynchronous: each builds an API Observable, maps it through a one-instance mapper class
 * that calls one of the static map methods here, and subscribes the caller's observer through
 * makeSubscribe with the given lifecycle provider. Every map method returns its input unchanged.
 * fetchHistory is the exception: it runs the call synchronously and returns the body itself.
 */
package customer.service;

import bean.ConnectionInfoBean;
import bean.CustomerHistoryBean;
import bean.CustomerServiceHttpResult;

import app.customer.api.CustomerServiceApi;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.customer.R;

import io.reactivex.Observer;

import java.io.IOException;

import lifecycle.LifecycleProvider;

import retrofit2.Response;

public class CustomerHistoryModel extends BaseModel {
    public static CustomerHistoryModel instance;

    public static synchronized CustomerHistoryModel getInstance() {
        if (instance == null) {
            synchronized (CustomerHistoryModel.class) {
                if (instance == null) {
                    instance = new CustomerHistoryModel();
                }
            }
        }
        return instance;
    }

    /**
     * Sends id and request to the API's evaluate endpoint. StringResultMapper routes the response
     * through mapTicketStatusResult.
     */
    public void fetchTicketStatus(LifecycleProvider provider, int id, String request, Observer<CustomerServiceHttpResult<String>> observer) {
        makeSubscribe(provider, getService().evaluate(id, request).map(StringResultMapper.INSTANCE), observer);
    }

    public static CustomerServiceHttpResult mapTicketStatusResult(CustomerServiceHttpResult result) throws Exception {
        return result;
    }

    /**
     * Calls requestDialogue. ConnectionInfoResultMapper routes the response through
     * mapConnectionInfoResult.
     */
    public void fetchConnectionInfo(LifecycleProvider provider, Observer<CustomerServiceHttpResult<ConnectionInfoBean>> observer) {
        makeSubscribe(provider, getService().requestDialogue().map(ConnectionInfoResultMapper.INSTANCE), observer);
    }

    public static CustomerServiceHttpResult mapConnectionInfoResult(CustomerServiceHttpResult result) throws Exception {
        return result;
    }

    public final synchronized CustomerServiceApi getService() {
        return ServiceHolder.getInstance().getService(CustomerServiceApi.class);
    }

    /**
     * execute() blocks the calling thread until the response arrives, so callers must run this off
     * Android's main thread. Transport failures surface as IOException to the caller.
     */
    public CustomerServiceHttpResult<CustomerHistoryBean> fetchHistory(long category, String criterion) throws IOException {
        Response<CustomerServiceHttpResult<CustomerHistoryBean>> response = getService().getHistory(category, criterion).execute();
        // For a success status the body is returned without checking whether it is null.
        if (response.isSuccessful()) {
            return response.body();
        }
        // On a failed status, a toast is shown only when the device reports no network connection.
        // Null is returned in both cases, so callers must handle null.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.s(R.string.a_0210);
        }
        return null;
    }

    public static CustomerServiceHttpResult mapEndSessionResult(CustomerServiceHttpResult result) throws Exception {
        return result;
    }

    /**
     * Asks the service to leave the online session for id. VoidResultMapper routes the response
     * through mapEndSessionResult.
     */
    public void endSession(LifecycleProvider<?> provider, int id, Observer<CustomerServiceHttpResult<Void>> observer) throws IOException {
        makeSubscribe(provider, getService().leaveOnline(id).map(VoidResultMapper.INSTANCE), observer);
    }
}
