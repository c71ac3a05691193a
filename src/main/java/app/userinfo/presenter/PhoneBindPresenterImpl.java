/*
 * Presenter for binding a unique phone number: sendCode asks the login model for a verification
 * code and bindPhone submits the number with that code. Both observers are built in attachView, so
 * attachView must run before either request or the model receives a null observer. Each observer
 * is reused for every request of its kind and is cancelled before reuse and in
 * cancelRequestOnDestroy. Results reach the view as onResult("code" or "phone", "1" on success,
 * "2" on failure) plus a specific callback. bindPhone stores the number in pendingPhone, and the
 * bind success handler writes it into the cached login user.
 */
package app.userinfo.presenter;

import android.text.TextUtils;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.greendao.model.UserInfoBean;

import app.chat.support.UserInfoCache;
import app.chat.support.UserRelationHelper;
import app.config.UserSession;
import app.login.model.LoginModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import user.bind.PhoneBindPresenter;
import user.bind.PhoneBindView;

public class PhoneBindPresenterImpl extends MvpBasePresenter<PhoneBindView> implements PhoneBindPresenter {

    /**
     * Both stay null until attachView runs, which is why every use is null-checked.
     */
    public LoadingObserver viewRequest,phoneRequest;
    public LoginModel accountModel;

    /**
     * 待绑定的唯一手机号，绑定成功后写入本地用户信息
     */
    public String pendingPhone;

    public PhoneBindPresenterImpl() {
        accountModel = new LoginModel();
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (null != viewRequest){
            viewRequest.cancel();
        }
        if (null != phoneRequest){
            phoneRequest.cancel();
        }
    }

    @Override
    public void attachView(PhoneBindView mvpView) {
        super.attachView(mvpView);
        // Code request handler. Success reports ("code","1") and then onCodeSent. Failure reports
        // ("code","2") and then maps error code -4 to onSessionExpired, -85 to onBusinessError
        // with the server message, and every other code to showError.
        viewRequest = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object o) {
                // The response can arrive after the view has detached, so every view call is
                // guarded.
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onResult("code","1");
                getMvpView().onCodeSent();
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onResult("code","2");
                switch (e.getErrorCode()) {
                    case -4:
                        getMvpView().onSessionExpired();
                        break;
                    case -85:
                        getMvpView().onBusinessError(e.getErrorMsg());
                        break;
                    default:
                        getMvpView().showError(e.getErrorMsg());
                        break;
                }
            }
        });
        // The cached user is updated before the attach check, so the new phone is saved locally
        // even if the page has already closed.
        phoneRequest = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object o) {
                // If the cached user for the session id is missing, nothing is saved and the view
                // is still told the bind succeeded.
                if (!TextUtils.isEmpty(pendingPhone)) {
                    UserInfoBean userInfoBean = UserInfoCache.
                            loadUserInfoFromCache(UserSession.getHxUserId());
                    if (userInfoBean != null) {
                        userInfoBean.setUnique_phone(pendingPhone);
                        UserRelationHelper.saveLoginUser(userInfoBean);
                    }
                }
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onResult("phone","1");
                getMvpView().onPhoneBound();
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onResult("phone","2");
                switch (e.getErrorCode()) {
                    // -110 is mapped only here, not for code requests, and goes to
                    // onPhoneConflict.
                    case -110:
                        getMvpView().onPhoneConflict(e.getErrorMsg());
                        break;
                    case -4:
                        getMvpView().onSessionExpired();
                        break;
                    case -85:
                        getMvpView().onBusinessError(e.getErrorMsg());
                        break;
                    default:
                        getMvpView().showError(e.getErrorMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void sendCode(String phone, int type) {
        if (!isViewAttached()) return;
        // Cancelling first stops a pending code response from firing on the observer that is about
        // to be reused.
        if (null != viewRequest) {
            viewRequest.cancel();
        }
        accountModel.requestWithCode(phone, type, viewRequest);
    }

    @Override
    public void bindPhone(String localtion,String phone, String code, int type) {
        if (!isViewAttached()) return;
        if (null != phoneRequest) {
            phoneRequest.cancel();
        }
        // For "+86" the bare number is stored locally, so "+86"/"13800000000" keeps "13800000000",
        // while "+1"/"5550100" keeps "+15550100". The server always gets location + phone.
        if ("+86".equals(localtion)) {
            pendingPhone = phone;
        } else {
            pendingPhone = localtion + phone;
        }
        // The session user id goes with the request, and the first argument is fixed at 1.
        accountModel.submitWithType(1, localtion + phone, UserSession.getHxUserId(), code, type, phoneRequest);
    }
}
