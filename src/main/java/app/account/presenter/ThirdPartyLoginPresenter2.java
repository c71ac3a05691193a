/*
 * Runs the WeChat or QQ sign-in that precedes the profile-completion screen, and then saves the
 * completed profile. bindPerfectFragment records the login type (1 WeChat, 2 QQ) and starts the
 * matching SDK flow: WeChat sends an authorization request through IWXAPI, while QQ logs in
 * through Tencent, stores the session, fetches the QQ profile and turns it into a
 * LoginUserInfoBean that deliverLogin passes to the view. savePerfectInfo later uploads the avatar
 * and profile through AccountModel and reports through the LoadingObserver built in attachView.
 * loginType is shared state set at bind time that decides the source label sent on save, and
 * handleActivityResult must forward activity results so the QQ listener receives its answer.
 */
package app.account.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.core.parse.entity.base.LoginUserInfoBean;
import com.evmebex.android.events.EventWxFailed;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.LogUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.relogins.fragment.PerfectThirdFragment;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.login.contract.PerfectInfoPresenter;
import app.login.contract.PerfectInfoView;
import app.login.model.AccountModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ThirdPartyLoginPresenter2 extends MvpBasePresenter<PerfectInfoView> implements PerfectInfoPresenter {

    /**
     * qqListener stays null until a QQ login starts, which lets handleActivityResult ignore
     * results before then.
     */
    public IUiListener qqListener;
    public Tencent qqApi;
    public int loginType;
    public IWXAPI wxApi;
    public LoadingObserver request;
    public AccountModel loginModel = new AccountModel();


    /**
     * False both when the API has not been created yet and when the WeChat app is missing.
     */
    public final boolean isWxInstalled() {
        return wxApi != null && wxApi.isWXAppInstalled();
    }


    public final void loginWithWechat() {
        // A new API instance is created on every WeChat attempt; releaseWxApi drops it again on
        // failure.
        wxApi = WXAPIFactory.createWXAPI(getMvpView().getContext(), "YOUR_WX_APP_ID", false);

        // Without the WeChat app the attempt ends at once: a toast, an EventWxFailed broadcast for
        // other subscribers, release of the API and reset of the loading state.
        if (!isWxInstalled()) {
            ToastUtil.show(R.string.a_1569);

            EventBus.getDefault().post(new EventWxFailed());
            releaseWxApi();

            getMvpView().dismissLoading();
            getMvpView().showPerfectError();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes the state value back with its authorization response; here it is an MD5 of
        // the package name.
        req.state = Md5Util.md5(MyApplication.getInstance().getPackageName());
        wxApi.sendReq(req);
    }

    /**
     * Unregistering and nulling makes isWxInstalled return false until the next loginWithWechat
     * call creates a new instance.
     */
    public void releaseWxApi() {
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi = null;
        }
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void attachView(PerfectInfoView view) {
        super.attachView(view);

        // Receives the reply to savePerfectInfo; both outcomes dismiss loading and call
        // showPerfectError before reporting the user info or the error message.
        request = new LoadingObserver<>(getMvpView(),
                // 用户信息返回
                new PresenterCallbacks.ResultListener<UserInfoBean>() {
                    @Override
                    public void onResult(UserInfoBean userInfoBean) {
                        if (!isViewAttached()) return;
                        getMvpView().dismissLoading();
                        getMvpView().showPerfectError();
                        getMvpView().showUserInfo(userInfoBean);
                    }
                },
                new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException error) {
                        if (!isViewAttached()) return;
                        getMvpView().dismissLoading();
                        getMvpView().showPerfectError();
                        getMvpView().showError(error.getErrorMsg());
                    }
                });
    }

    @Override
    public void bindPerfectFragment(PerfectThirdFragment fragment, int type) {
        // The type is stored before the attached check so savePerfectInfo still sees it; values
        // other than 1 and 2 start no login.
        this.loginType = type;
        if (!isViewAttached()) return;
        // 1：微信，2：QQ
        if (loginType == 1) {
            loginWithWechat();
        } else if (loginType == 2) {
            loginWithQq(fragment);
        }
    }

    @Override
    public void saveWithGender(LoginUserInfoBean infoBean, int gender) {
        // The numeric gender chosen by the user is sent as its decimal string, for example 2
        // becomes "2".
        deliverLogin(infoBean, String.valueOf(gender));
    }

    public void deliverLogin(LoginUserInfoBean infoBean, String gender) {
        // With no view attached the profile is dropped without any message.
        if (getMvpView() != null) {
            getMvpView().showPerfectInfo(infoBean, gender);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ SDK returns its login result through the hosting activity, and forwarding it here
        // is what invokes QqLoginListener.
        if (qqListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }


    /**
     * Handles the QQ login step; a response counts as success only when it is a JSON object whose
     * "ret" is 0, with a missing "ret" read as -2 and so treated as failure.
     */
    public class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            if (!isViewAttached()) return;

            if (o == null) {
                // A null response is routed to onError, so the same toast and view reset run as
                // for an SDK error.
                onError(new UiError(0, "", ""));
            } else {
                JSONObject json = (JSONObject) o;

                if (json != null && json.optInt("ret", -2) == 0) {
                    // The session from the login response is stored in the SDK before the profile
                    // is requested with it.
                    getQqApi(ThirdPartyLoginPresenter2.this).initSessionCache(json);
                    onSessionReady(ThirdPartyLoginPresenter2.this);
                    // Loading is reset here while the profile request started by onSessionReady is
                    // still waiting for its answer.
                    getMvpView().dismissLoading();
                    getMvpView().showPerfectError();
                } else {
                    onError(new UiError(0, "", ""));
                }
            }
        }

        @Override
        public void onCancel() {
            if (!isViewAttached()) return;

            ToastUtil.show(R.string.a_1066);
            getMvpView().dismissLoading();
            getMvpView().showPerfectError();
        }

        @Override
        public void onError(UiError uiError) {
            if (!isViewAttached()) return;

            ToastUtil.show(R.string.a_1238);
            getMvpView().dismissLoading();
            getMvpView().showPerfectError();
        }

        @Override
        public void onWarning(int i) {
        }
    }


    public final void loginWithQq(PerfectThirdFragment fragment) {
        try {
            Context context = getMvpView().getContext();

            // The SDK is told that permission is granted, with the device model passed along,
            // before an instance is created.
            Tencent.setIsPermissionGranted(true, Build.MODEL);
            qqApi = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());

            qqListener = new QqLoginListener();
            // The fragment hosts the QQ login screen, and "all" asks for every permission scope.
            qqApi.login(fragment, "all", qqListener);
        } catch (Exception e) {
            // Any SDK exception is only logged, so the view keeps whatever loading state it had.
            LogUtils.showException(e);
        }
    }

    /**
     * Static helpers through which the listener reaches this presenter's QQ state.
     */
    public static void onSessionReady(ThirdPartyLoginPresenter2 presenter) {
        presenter.requestQqUserInfo();
    }

    public static Tencent getQqApi(ThirdPartyLoginPresenter2 presenter) {
        return presenter.qqApi;
    }

    public final void requestQqUserInfo() {
        // Without a valid session the profile is not requested and the user sees the same failure
        // as a login error.
        if (qqApi != null && qqApi.isSessionValid()) {
            IUiListener requestListener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    if (null == response) {
                        onError(new UiError(0, "", ""));
                    } else {
                        JSONObject jsonResponse = (JSONObject) response;
                        if (null != jsonResponse && jsonResponse.optInt("ret", -2) == 0) {

                            String nickName = jsonResponse.optString("nickname");
                            String province = jsonResponse.optString("province");
                            String city = jsonResponse.optString("city");
                            String avatar = jsonResponse.optString("figureurl_qq_2");
                            // If the first avatar field is empty, the second avatar URL is used
                            // instead.
                            if (TextUtils.isEmpty(avatar)) {
                                avatar = jsonResponse.optString("figureurl_qq_1");
                            }
                            String gender = jsonResponse.optString("gender");
                            String openid = getQqApi(ThirdPartyLoginPresenter2.this).getOpenId();
                            // The openid identifies the account for the later bind, so a profile
                            // without one is rejected with the error toast.
                            if (TextUtils.isEmpty(openid)) {
                                if (!isViewAttached()) return;
                                ToastUtil.show(R.string.a_1238);
                                getMvpView().dismissLoading();
                                getMvpView().showPerfectError();
                                return;
                            }

                            LoginUserInfoBean infoBean = new LoginUserInfoBean();
                            infoBean.setHeadimgurl(avatar);
                            infoBean.setNickname(nickName);
                            infoBean.setOpenid(openid);
                            // Province and city are joined with a space, so "A" and "B" give "A
                            // B", and an empty province still leaves the leading space.
                            infoBean.setCity(province + " " + city);
                            // The QQ gender text is compared with two string resources: the first
                            // sets sex 1, the second sex 2, and any other text leaves sex unset.
                            if (ResUtil.getString(MyApplication.getInstance().getAppContext(), R.string.a_0061).equals(gender)) {
                                infoBean.setSex(1);
                            } else if (ResUtil.getString(MyApplication.getInstance().getAppContext(), R.string.a_0062).equals(gender)) {
                                infoBean.setSex(2);
                            }
                            // The gender argument here is always "3", whatever sex was set on the
                            // bean.
                            deliverLogin(infoBean, "3");
                        } else {
                            onError(new UiError(0, "", ""));
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (!isViewAttached()) return;

                    ToastUtil.show(R.string.a_1066);
                    getMvpView().dismissLoading();
                    getMvpView().showPerfectError();
                }

                @Override
                public void onError(UiError uiError) {
                    if (!isViewAttached()) return;

                    ToastUtil.show(R.string.a_1238);
                    getMvpView().dismissLoading();
                    getMvpView().showPerfectError();
                }

                @Override
                public void onWarning(int i) {

                }
            };

            // The profile request uses the token held by the logged-in QQ session.
            UserInfo info = new UserInfo(getMvpView().getContext(), qqApi.getQQToken());
            info.getUserInfo(requestListener);
        } else {
            if (!isViewAttached()) return;

            ToastUtil.show(R.string.a_1238);
            getMvpView().dismissLoading();
            getMvpView().showPerfectError();
        }
    }

    @Override
    public void savePerfectInfo(LoginUserInfoBean infoBean) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }

        // Cancels any earlier call on the shared observer before it is reused for this save.
        cancelRequestOnDestroy();

        // The sex is sent as a string, and the source label depends on loginType: 1 sends the
        // WeChat label and any other value sends "QQ".
        loginModel.uploadAvatarAndSave(infoBean.getSex() + "",
                infoBean.getNickname(),
                infoBean.getCity(),
                infoBean.getHeadimgurl(),
                loginType == 1 ? "微信" : "QQ",
                request);
    }

}
