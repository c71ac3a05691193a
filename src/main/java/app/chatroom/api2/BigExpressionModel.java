/*
 * Requests big expression data and its categories from BigExpressionApi, each with a JSON body
 * that carries the caller's region version under the key "v". Both loads use the makeSubscribe
 * overload that takes no LifecycleProvider, so only the mapped stream and the observer are passed.
 */
package app.chatroom.api2;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.chatroom.entity.BigExpressionCategories;
import com.evmebex.chatroom.entity.BigExpressionData;

import app.chatroom.api.BigExpressionApi;

import io.reactivex.Observer;

public class BigExpressionModel extends BaseModel {

    public static BigExpressionModel instance;

    /**
     * Lazy singleton; the method is already synchronized, and the inner block with its second null
     * check also allows only one creation.
     */
    public static synchronized BigExpressionModel getInstance() {
        if (instance == null) {
            synchronized (BigExpressionModel.class) {
                if (instance == null) {
                    instance = new BigExpressionModel();
                }
            }
        }

        return instance;
    }

    public void loadBigExpressionData(String regionVersion, Observer<BigExpressionData> observer) {
        makeSubscribe(getService()
                .getBigExpressionData(jsonRequest()
                        .p("v", regionVersion)
                        .body())
                .map(new HttpResultFunc<>()), observer);
    }

    public void loadBigExpressionCategories(String regionVersion, Observer<BigExpressionCategories> observer) {
        makeSubscribe(getService()
                .getBigExpressionCategories(jsonRequest()
                        .p("v", regionVersion)
                        .body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Builds the API with createService, whereas most sibling models here call getService on
     * ServiceHolder.
     */
    public final synchronized BigExpressionApi getService() {
        return ServiceHolder.getInstance().createService(BigExpressionApi.class);
    }
}
