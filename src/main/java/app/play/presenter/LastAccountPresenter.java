/*
 * Asks the server about the last account used for a game and reports the answer to a
 * LastAccountView. loadLastAccount posts the game id through PlayOrderModel with the raw-body
 * observer. That observer's listener parses the body as JSON itself: errcode 0 tells the view
 * there is no account, and any other code shows errmsg in a toast. attachView builds both
 * observers and cancelRequestOnDestroy cancels both.
 */
package app.play.presenter;

import android.text.TextUtils;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.entity.LastAccount;

import app.homepage.godfall.contract.LastAccountView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.PlayOrderModel;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * info: 查看上一个账号
 */
public class LastAccountPresenter extends MvpBasePresenter<LastAccountView> implements
        app.homepage.godfall.contract.LastAccountPresenter {

    public LoadingObserver responseCallback;
    public LoadingObserver lastAccountCallback;

    @Override
    public void attachView(LastAccountView lastAccountView) {
        super.attachView(lastAccountView);
        responseCallback = new LoadingObserver<ResponseBody>(getMvpView(), new ResponseBodyCallback(),
                new ErrorCallback());
        lastAccountCallback = new LoadingObserver<LastAccount>(getMvpView(), new LastAccountCallback(),
                new ErrorCallback());
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (responseCallback != null) responseCallback.cancel();
        if (lastAccountCallback != null) lastAccountCallback.cancel();
    }

    @Override
    public void loadLastAccount(String gameId) {
        // The model hands back a raw ResponseBody rather than a parsed bean, so all decoding
        // happens in ResponseBodyCallback.
        PlayOrderModel.getInstance().postJson(gameId, responseCallback);
    }

    public class ErrorCallback implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException exception) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showError(exception.getErrorMsg());
        }
    }

    public class LastAccountCallback implements PresenterCallbacks.ResultListener<LastAccount> {
        @Override
        public void onResult(LastAccount lastAccount) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showLastAccount(lastAccount);
        }
    }

    public class ResponseBodyCallback implements PresenterCallbacks.ResultListener<ResponseBody> {
        @Override
        public void onResult(ResponseBody responseBody) {
            if (!isViewAttached()) {
                return;
            }
            try {
                // An OkHttp body can be read only once. A read or JSON failure is printed
                // and shown to the view as an error.
                String s = responseBody.string();
                // An empty body produces no call on the view at all.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject json = new JSONObject(s);
                    // optInt yields 0 when errcode is missing or not numeric, so {"errcode":0} and
                    // even {} both reach onNoAccount, while {"errcode":5,"errmsg":"x"} shows the
                    // toast "x".
                    if (json.optInt("errcode") == 0) {
                        getMvpView().onNoAccount();
                    } else {
                        // The toast goes through the application context rather than the view; a
                        // missing errmsg gives an empty string.
                        ToastUtil.showToast(AppMaster.getInstance().getAppContext(), json.optString("errmsg"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                getMvpView().showError(e.toString());
            }
        }
    }
}
