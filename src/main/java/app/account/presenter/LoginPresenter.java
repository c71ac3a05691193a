/*
 * Presenter for the phone login screen: it sends code, password, token and bind requests through
 * AccountModel and turns their answers into view calls. Three observers are built in attachView
 * and reused across calls. Each request method cancels its observer's previous request before
 * reusing it, so calls that share an observer replace one another. A successful login through
 * codeRequest is checked for a user id, password and token, then stored in the app session before
 * the view is told. Every result or error on that path ends with clearSession.
 */
package app.account.presenter;

import android.text.TextUtils;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;

import app.chat.support.UserRelationHelper;
import app.login.contract.PhoneLoginPresenter;
import app.login.contract.PhoneLoginView;
import app.login.helper.OneKeyLoginManager;
import app.login.model.AccountModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import analytics.SensorsTracker;
import app.config.UserSession;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenter extends MvpBasePresenter<PhoneLoginView>
    implements PhoneLoginPresenter {
    /**
     * Shared by verifyCode, resetPassword and requestCode, so starting any one of them cancels a
     * pending request from the others. Its success handler is the only place that stores a
     * logged-in account.
     */
    public LoadingObserver codeRequest;
    /**
     * Used by loginByPassword and cancelled by submitPhone; on success it only passes the entity
     * to showRegisterResult.
     */
    public QuietObserver passwordRequest;
    /**
     * Used by registerWithCode; on success it only calls showLoading3 and ignores the returned
     * data.
     */
    public QuietObserver bindRequest;

    /**
     * Builds all three observers around the current view. It runs only from attachView, so the
     * fields are null before the first attach and replaced on each later attach.
     */
    private void initRequest() {
        codeRequest =
            new LoadingObserver(getMvpView(),
                new PresenterCallbacks.ResultListener<ValidatePasswordResultEntity>() {
                    @Override
                    public void onResult(ValidatePasswordResultEntity data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The storing path runs only when both the entity and its user info are
                        // present; otherwise control falls through to dismissLoading and
                        // showLoginResult with the raw data.
                        if (data != null && data.getUserinfo() != null) {
                            UserInfoBean object = data.getUserinfo();
                            ArrayList<String> skillList = new ArrayList<>();
                            String passowrd = data.getPassword();
                            String token = data.getToken();
                            String access_token = data.getAccess_token();
                            // Normalises a missing time to an empty string: if getUpdate_time()
                            // returns null or "", TextUtils.isEmpty is true and "" is saved.
                            String update_time =
                                TextUtils.isEmpty(data.getUserinfo().getUpdate_time()) ? ""
                                    : data.getUserinfo().getUpdate_time();
                            String phone = object.getPhone();
                            String unique_phone = object.getUnique_phone();
                            String userId = "", username = "", gouhao = "";
                            if (object != null) {
                                userId = object.getUserId();
                                username = object.getUsername();
                                skillList = (ArrayList<String>) object.getGame_icons();
                                gouhao = object.getGouhao();
                            }
                            // A blank user id, a null or blank password, or a null or blank token
                            // aborts before any session data is touched. The explicit null test on
                            // the password is needed because "".equalsIgnoreCase(null) is false.
                            if ("".equalsIgnoreCase(userId) || "".equalsIgnoreCase(passowrd)
                                || passowrd == null || token == null || "".equalsIgnoreCase(token)) {
                                getMvpView().dismissLoading();
                                getMvpView().showError(ResUtil.getString(
                                    MyApplication.getInstance().getAppContext(), R.string.a_0338));
                                return;
                            }

                            // UserSession is cleared before the new account is written; the save
                            // calls below must stay after this line.
                            UserSession.clear();
                            //保存登录账号的信息
                            MyApplication.getInstance()
                                .saveLoginInfo(userId, username, token,
                                    access_token, skillList, gouhao,
                                    update_time, phone, unique_phone, object.getUser_v_icon(),
                                    object.getCate_desc(), String.valueOf(object.getGender()),
                                    object.getNobilityInfoJson(),
                                    object.getDecorateInfoJson(), object.getBadge2());

                            UserRelationHelper.saveLoginUser(data.getUserinfo());

                            UserSession.saveGameHistory((List) data.getUser_game_history());

                            SensorsTracker.trackLogin(userId);
                            // showResetResult is reached only after the account has been stored.
                            // showLoginResult below runs for every result, including rejected or
                            // null data.
                            getMvpView().showResetResult(data);
                        }
                        if (getMvpView() != null) {
                            getMvpView().dismissLoading();
                        }
                        getMvpView().showLoginResult(data);
                        // Runs after every result, stored or not, so each answer on this observer
                        // ends the one-key login state.
                        clearSession();
                    }
                }, new PresenterCallbacks.ErrorListener() {
                @Override
                public void onApiError(ApiException error) {
                    // Called before the attachment check, so the one-key login state is ended even
                    // when the view is already gone.
                    clearSession();
                    if (!isViewAttached()) {
                        return;
                    }
                    if (getMvpView() != null) {
                        getMvpView().dismissLoading();
                    }
                    // Error codes -6600 and -1008 go to showMessage, every other code to
                    // showError; the other two observers repeat this split.
                    if (error.getErrorCode() == -6600 || error.getErrorCode() == -1008) {
                        getMvpView().showMessage(error.getErrorMsg());
                    } else {
                        getMvpView().showError(error.getErrorMsg());
                    }
                }
            });
        passwordRequest =
            new QuietObserver(getMvpView(),
                new PresenterCallbacks.ResultListener<ValidatePasswordResultEntity>() {
                    @Override
                    public void onResult(ValidatePasswordResultEntity data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().showRegisterResult(data);
                    }
                }, new PresenterCallbacks.ErrorListener() {
                @Override
                public void onApiError(ApiException error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (error.getErrorCode() == -6600 || error.getErrorCode() == -1008) {
                        getMvpView().showMessage(error.getErrorMsg());
                    } else {
                        getMvpView().showError(error.getErrorMsg());
                    }
                }
            });
        bindRequest =
            new QuietObserver(getMvpView(),
                new PresenterCallbacks.ResultListener() {
                    @Override
                    public void onResult(Object data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().showLoading3();
                    }
                }, new PresenterCallbacks.ErrorListener() {
                @Override
                public void onApiError(ApiException error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (error.getErrorCode() == -6600 || error.getErrorCode() == -1008) {
                        getMvpView().showMessage(error.getErrorMsg());

                    } else {
                        getMvpView().showError(error.getErrorMsg());
                    }
                }
            });
    }

    /**
     * Ends the one-key login session through OneKeyLoginManager; codeRequest calls it on both its
     * result and its error path.
     */
    public final void clearSession() {
        OneKeyLoginManager.getInstance().exitLogin();
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (codeRequest != null) {
            codeRequest.cancel();
        }
        if (passwordRequest != null) {
            passwordRequest.cancel();
        }
        if (bindRequest != null) {
            bindRequest.cancel();
        }
    }

    @Override
    public void attachView(PhoneLoginView view) {
        super.attachView(view);
        initRequest();
    }

    /**
     * Shared model that sends all requests; each method checks it for null before use.
     */
    public AccountModel loginModel = new AccountModel();

    @Override
    public void registerWithCode(String areaCode, int countryId, String accountId, String verifyCode,
                                 String password) {
        if (loginModel != null) {
            if (null != bindRequest) {
                bindRequest.cancel();
            }
            loginModel.bindAccount(areaCode, countryId, accountId, verifyCode, password,
                bindRequest);
        }
    }

    @Override
    public void verifyCode(String area_code, String account, String verifyCode) {
        if (loginModel != null) {
            if (null != codeRequest) {
                codeRequest.cancel();
            }
            loginModel.loginWithPassword(area_code + account, verifyCode,
                codeRequest);
        }
    }

    @Override
    public void loginByPassword(String account, String password) {
        if (loginModel != null) {
            if (null != passwordRequest) {
                passwordRequest.cancel();
            }
            loginModel.verifyWithEncrypted(account, password, "0", passwordRequest);
        }
    }

    @Override
    public void resetPassword(String area_code, String account) {
        if (loginModel != null) {
            if (null != codeRequest) {
                codeRequest.cancel();
            }
            loginModel.registerWithDevice(area_code, account, codeRequest);
        }
    }

    @Override
    public void submitPhone() {
        if (passwordRequest != null) {
            passwordRequest.cancel();
        }
    }

    @Override
    public void requestCode(String token) {
        if (loginModel != null) {
            if (null != codeRequest) {
                codeRequest.cancel();
            }
            loginModel.loginWithToken(token, codeRequest);
        }
    }
}
