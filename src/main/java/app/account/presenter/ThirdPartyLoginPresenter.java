/*
 * Runs third-party sign-in with the WeChat, QQ and Sina Weibo SDKs and turns the account each SDK
 * returns into an AccountModel login request. bindFindAccount picks the provider from a numeric
 * type. QQ and Weibo hand their answers back through listeners, which fetch the user's profile,
 * copy the openid, nickname, avatar and gender into a LoginUserInfoBean and call submitThirdLogin.
 * The host screen must forward activity results to handleActivityResult for QQ and to
 * handleThirdResult for Weibo. Each failure or cancel on these paths shows a toast, dismisses
 * loading and calls showValidateError.
 */
package app.account.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.core.parse.entity.base.LoginUserInfoBean;
import com.evmebex.android.events.EventWxFailed;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.LogUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.relogins.entity.SinaUserInfo;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.android.relogins.fragment.FindThridAccountFragment;
import com.evmebex.oss.R;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.login.contract.ThirdLoginPresenter;
import app.login.contract.ValidatePasswordView;
import app.login.model.AccountModel;
import app.login.model.SinaLoginModel;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;

public class ThirdPartyLoginPresenter extends MvpBasePresenter<ValidatePasswordView>
    implements ThirdLoginPresenter {
    /**
     * Single observer for every submitThirdLogin call; it is created in attachView, and
     * submitThirdLogin cancels its previous request before reusing it.
     */
    public QuietObserver loginRequest;

    public AccountModel loginModel = new AccountModel();

    @Override
    public void cancelRequestOnDestroy() {
        // Also called by submitThirdLogin, so a new third-party login cancels the one still in
        // flight.
        if (loginRequest != null) {
            loginRequest.cancel();
        }
    }

    @Override
    public void attachView(ValidatePasswordView view) {
        super.attachView(view);
        // Rebuilt on each attach. On success and on error it dismisses loading and calls
        // showValidateError, then passes on the entity or the error message.
        loginRequest =
            new QuietObserver<>(getMvpView()
                , new PresenterCallbacks.ResultListener<ValidatePasswordResultEntity>() {
                @Override
                public void onResult(ValidatePasswordResultEntity resultEntity) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().dismissLoading();
                    getMvpView().showValidateError();
                    getMvpView().showValidateResult(resultEntity);
                }
            }, new PresenterCallbacks.ErrorListener() {
                @Override
                public void onApiError(ApiException error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().dismissLoading();
                    getMvpView().showValidateError();
                    getMvpView().showError(error.getErrorMsg());
                }
            });
    }

    /**
     * Last type given to bindFindAccount: 1 WeChat, 2 QQ, 3 Sina Weibo.
     */
    public int loginType;
    public Tencent tencent;
    /**
     * Set by startQqLogin and needed by handleActivityResult; until QQ login starts it is null and
     * QQ results are ignored.
     */
    public IUiListener qqListener;

    /**
     * Passed as the scope argument of the Weibo AuthInfo.
     */
    public static final String SINA_SCOPE = null;

    public IWXAPI wxApi;
    public IWBAPI weiboApi;

    /**
     * 绑定并登录
     */
    @Override
    public void bindFindAccount(FindThridAccountFragment fragment, int loginType) {
        // The type is stored before the attachment check, so it is kept even when nothing starts.
        this.loginType = loginType;
        if (!isViewAttached()) {
            return;
        }
        // Values other than 1, 2 or 3 start no login and leave the view unchanged.
        switch (this.loginType) {
            case 1: {
                startWeChatLogin();
            }
            break;
            case 2: {
                startQqLogin(fragment);
            }
            break;
            case 3: {
                startSinaLogin();
            }
            break;
        }
    }

    @Override
    public void handleThirdResult(int requestCode, int resultCode, Intent data) {
        // Only runs after startSinaLogin has created weiboApi. It casts the view's context, so the
        // view must live in a RegisterAndLoginActivity.
        if (weiboApi != null) {
            RegisterAndLoginActivity activity = (RegisterAndLoginActivity) getMvpView().getContext();
            weiboApi.authorizeCallback(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes QQ results to the listener from startQqLogin, which ends in QqLoginListener.
        if (qqListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }

    public final void startWeChatLogin() {
        // A new WeChat API object is created on every attempt, replacing any earlier one.
        wxApi = WXAPIFactory.createWXAPI(getMvpView().getContext(), "YOUR_WECHAT_APP_ID", false);
        if (isWeChatInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state sent with the request is the MD5 of the app's package name. No callback is
            // registered here, so the WeChat answer is not handled in this class.
            req.state = Md5Util.md5(MyApplication.getInstance().getPackageName());
            wxApi.sendReq(req);
        } else {
            // When WeChat is not installed it posts EventWxFailed, drops the API object and resets
            // the view.
            EventBus.getDefault().post(new EventWxFailed());
            unregisterWeChat();
            getMvpView().dismissLoading();
            getMvpView().showValidateError();
        }
    }

    public final boolean isWeChatInstalled() {
        // False when no API object exists, for example after unregisterWeChat.
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    public void unregisterWeChat() {
        if (wxApi != null) {
            wxApi.unregisterApp();
            // Cleared so that isWeChatInstalled returns false until startWeChatLogin runs again.
            wxApi = null;
        }
    }

    public final void startQqLogin(FindThridAccountFragment fragment) {
        try {
            Context context = getMvpView().getContext();
            // Permission is marked granted before the Tencent instance is created; the device
            // model is passed along.
            Tencent.setIsPermissionGranted(true, Build.MODEL);
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
            qqListener = new QqLoginListener();
            // Requests scope "all". Any exception is only logged, so the view keeps showing
            // loading without an error.
            tencent.login(fragment, "all", qqListener);
        } catch (Exception e) {
            LogUtils.showException(e);
        }
    }

    public final void startSinaLogin() {
        // Casts the view's context, so Weibo login works only from a RegisterAndLoginActivity.
        RegisterAndLoginActivity activity = (RegisterAndLoginActivity) getMvpView().getContext();
        AuthInfo mAuthInfo =
            new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback",
                SINA_SCOPE);
        weiboApi = WBAPIFactory.createWBAPI(activity);
        weiboApi.registerApp(activity, mAuthInfo);
        // The answer arrives in SinaLoginListener, which needs handleThirdResult to be called from
        // the activity.
        weiboApi.authorize(activity, new SinaLoginListener());
    }

    /**
     * Fetches the Weibo profile for the token's access token and uid; a valid profile becomes a
     * login with type "5".
     */
    public final void requestSinaUserInfo(Oauth2AccessToken accessToken) {
        final String token = accessToken.getAccessToken();
        String uid = accessToken.getUid();

        Observer<SinaUserInfo> requestListener = new Observer<SinaUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (!isViewAttached()) {
                    return;
                }
                // Shows loading once the request subscribes, if the view is still attached.
                getMvpView().showLoading();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onNext(SinaUserInfo userInfo) {
                // The profile must be present and report a valid session; anything else takes the
                // failure branch below.
                if (userInfo != null && userInfo.isSessionValid()) {
                    if (!isViewAttached()) {
                        return;
                    }
                    LoginUserInfoBean userInfoBean = new LoginUserInfoBean();
                    userInfoBean.setHeadimgurl(userInfo.getAvatar_large());
                    userInfoBean.setNickname(userInfo.getScreen_name());
                    userInfoBean.setOpenid(userInfo.getId());
                    String gender = userInfo.getGender();
                    // Maps Weibo gender to the bean's code: "m" gives 1, "f" gives 2, any other
                    // value or null gives 3.
                    if ("m".equals(gender)) {
                        userInfoBean.setSex(1);
                    } else if ("f".equals(gender)) {
                        userInfoBean.setSex(2);
                    } else {
                        userInfoBean.setSex(3);
                    }
                    submitThirdLogin(userInfoBean, "5");
                } else {
                    if (!isViewAttached()) {
                        return;
                    }
                    Toast.makeText(AppMaster.getInstance().getAppContext(),
                        ResUtil.getString(MyApplication.getInstance().getAppContext(),
                            R.string.a_1238), Toast.LENGTH_SHORT).show();
                    getMvpView().dismissLoading();
                    getMvpView().showValidateError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                Toast.makeText(AppMaster.getInstance().getAppContext(),
                    ResUtil.getString(MyApplication.getInstance().getAppContext(), R.string.a_1238),
                    Toast.LENGTH_SHORT).show();
                getMvpView().dismissLoading();
                getMvpView().showValidateError();
            }

            @Override
            public void onComplete() {
            }
        };

        new SinaLoginModel().fetchSinaUser(token, uid, requestListener);
    }

    public class SinaLoginListener implements WbAuthListener {

        @Override
        public void onComplete(Oauth2AccessToken token) {
            // A null or invalid token is treated like an error: toast, dismiss loading,
            // showValidateError.
            if (token == null || !token.isSessionValid()) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtil.show(R.string.a_1238);
                getMvpView().dismissLoading();
                getMvpView().showValidateError();
                return;
            }
            if (!isViewAttached()) {
                return;
            }
            // Only a valid token leads on to the profile request.
            requestSinaUserInfo(token);
        }

        @Override
        public void onError(com.sina.weibo.sdk.common.UiError error) {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.show(R.string.a_1238);
            getMvpView().dismissLoading();
            getMvpView().showValidateError();
        }

        @Override
        public void onCancel() {
            if (!isViewAttached()) {
                return;
            }
            // Cancelling shows a different message than failing; the view is reset the same way.
            ToastUtil.show(R.string.a_1066);
            getMvpView().dismissLoading();
            getMvpView().showValidateError();
        }
    }

    public class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (!isViewAttached()) {
                return;
            }
            // A null response is routed to onError so it is handled like any other failure.
            if (response == null) {
                onError(new UiError(0, "", ""));
                return;
            }
            JSONObject jsonObject = (JSONObject) response;
            // "ret" defaults to -2 when missing, so only an explicit 0 counts as success. The
            // session cache must be set before fetchQqUserInfo, which checks
            // tencent.isSessionValid.
            if (jsonObject != null && jsonObject.optInt("ret", -2) == 0) {
                tencent.initSessionCache(jsonObject);
                fetchQqUserInfo();
            } else {
                onError(new UiError(0, "", ""));
                return;
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.show(R.string.a_1238);
            getMvpView().dismissLoading();
            getMvpView().showValidateError();
        }

        @Override
        public void onCancel() {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.show(R.string.a_1066);
            getMvpView().dismissLoading();
            getMvpView().showValidateError();
        }

        @Override
        public void onWarning(int i) {

        }
    }

    public final void fetchQqUserInfo() {
        // Without a valid QQ session, shown as a failure, no profile request is made.
        if (tencent == null || !tencent.isSessionValid()) {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.show(R.string.a_1238);
            getMvpView().dismissLoading();
            getMvpView().showValidateError();
            return;
        }
        IUiListener listener = new IUiListener() {

            @Override
            @SuppressLint("WrongConstant")
            public void onComplete(Object response) {
                if (response == null) {
                    onError(new UiError(0, "", ""));
                    return;
                }
                JSONObject jsonObject = (JSONObject) response;
                if (jsonObject == null) {
                    onError(new UiError(0, "", ""));
                    return;
                }
                // As in the login listener, a missing "ret" reads as -2 and is sent to onError.
                int ret = jsonObject.optInt("ret", -2);
                if (ret == 0) {
                    String qqNickname = jsonObject.optString("nickname");
                    String qqCity = jsonObject.optString("city");
                    // Prefers the "figureurl_qq_2" avatar and falls back to "figureurl_qq_1" when
                    // it is empty.
                    String qqHeadImageUrl = jsonObject.optString("figureurl_qq_2");
                    if (TextUtils.isEmpty(qqHeadImageUrl)) {
                        qqHeadImageUrl = jsonObject.optString("figureurl_qq_1");
                    }
                    String qqGender = jsonObject.optString("gender");

                    String openid = tencent.getOpenId();

                    // The openid comes from the Tencent session, not from the profile; an empty
                    // openid stops the login because it is the id sent to the server.
                    if (TextUtils.isEmpty(openid)) {
                        if (!isViewAttached()) {
                            return;
                        }
                        ToastUtil.show(R.string.a_1238);
                        getMvpView().dismissLoading();
                        getMvpView().showValidateError();
                        return;
                    }

                    final LoginUserInfoBean userInfoBean = new LoginUserInfoBean();
                    userInfoBean.setHeadimgurl(qqHeadImageUrl);
                    userInfoBean.setNickname(qqNickname);
                    userInfoBean.setOpenid(openid);
                    userInfoBean.setCity(qqCity);

                    // QQ gender is compared with two string resources: the first match gives 1,
                    // the second gives 2, anything else gives 3.
                    if (ResUtil.getString(MyApplication.getInstance().getAppContext(), R.string.a_0061)
                        .equals(qqGender)) {
                        userInfoBean.setSex(1);
                    } else if (ResUtil.getString(MyApplication.getInstance().getAppContext(),
                        R.string.a_0062).equals(qqGender)) {
                        userInfoBean.setSex(2);
                    } else {
                        userInfoBean.setSex(3);
                    }
                    // QQ logins are submitted with type "3".
                    submitThirdLogin(userInfoBean, "3");
                } else {
                    onError(new UiError(0, "", ""));
                }
            }

            @Override
            public void onError(UiError uiError) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtil.show(R.string.a_1238);
                getMvpView().dismissLoading();
                getMvpView().showValidateError();
            }

            @Override
            public void onCancel() {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtil.show(MyApplication.getInstance().getAppContext(), R.string.a_1066);
                getMvpView().dismissLoading();
                getMvpView().showValidateError();
            }

            @Override
            public void onWarning(int i) {

            }
        };
        // Builds the profile request from the stored QQ token; the answer comes back in the
        // listener above.
        UserInfo info = new UserInfo(getMvpView().getContext(), tencent.getQQToken());
        info.getUserInfo(listener);
    }

    public void submitThirdLogin(LoginUserInfoBean userInfoBean, String type) {
        // Cancels any pending login on loginRequest before reusing it; showLoading runs only while
        // a view is attached.
        cancelRequestOnDestroy();
        ValidatePasswordView mvpView = getMvpView();
        if (mvpView != null) {
            mvpView.showLoading();
        }
        // Sends the openid as the account with "2" as the second argument and the provider type as
        // the third; the reply reaches the view through loginRequest.
        loginModel.verifyWithEncrypted(userInfoBean.getOpenid(), "2",
            type, loginRequest);
    }

    @Override
    public void loginWithUserInfo(LoginUserInfoBean userInfoBean, int loginTyep) {
        // Submits a profile gathered elsewhere, with the numeric type turned into its decimal
        // string, so 3 becomes "3".
        submitThirdLogin(userInfoBean, loginTyep + "");
    }
}
