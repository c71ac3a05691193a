/*
 * Drives password, verification-code and one-click login steps for a PasswordView. attachView
 * builds one long-lived observer per request kind. Each request method calls cancel on its
 * observer and then hands that same observer to AccountModel or the LoginModel singleton, so
 * repeated calls reuse one set of callbacks. The callbacks report to the view, mostly after
 * checking isViewAttached, and turn ApiException messages into showError. The phone, areaCode and
 * account fields are written by request methods before the request starts and read back in the
 * callbacks. cancelRequestOnDestroy cancels all five observers on teardown.
 */
package app.account.presenter;

import android.text.TextUtils;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;

import app.cache.MmkvHelper;
import app.chat.support.UserInfoCache;
import app.chat.support.UserRelationHelper;
import app.config.UserSession;
import app.game.history.GameHistoryStore;
import app.login.contract.PasswordPresenter;
import app.login.contract.PasswordView;
import app.login.model.AccountModel;
import app.login.model.LoginModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks.ErrorListener;
import app.mvp.observer.PresenterCallbacks.ResultListener;
import app.mvp.observer.QuietObserver;

import java.util.ArrayList;

/**
 * getMvpView and isViewAttached, used by every callback, come from MvpBasePresenter.
 */
public class AccountLoginPresenter extends MvpBasePresenter<PasswordView> implements PasswordPresenter{
    /**
     * Passed to submitWithType by changePassword. On success it copies account into the cached
     * user's unique phone.
     */
    public LoadingObserver uniquePhoneRequest;
    public LoadingObserver sendCodeRequest;
    public LoadingObserver verifyRequest;
    /**
     * Used by checkCode and cancelled by submitPassword. Success forwards the entity to
     * showChangeResult.
     */
    public QuietObserver oneClickRequest;
    public AccountModel model = new AccountModel();
    /**
     * Passed by sendCode. Its success path stores the full login session.
     */
    public LoadingObserver loginRequest;
    /**
     * Written by changePassword and read by uniquePhoneRequest's success callback.
     */
    public String account;
    /**
     * Recorded by sendCode so loginRequest can save them once login succeeds. Both stay null until
     * sendCode runs.
     */
    public String phone,areaCode;

    /**
     * Each check is needed because the observers only exist after attachView has run.
     */
    @Override
    public void cancelRequestOnDestroy() {
        if (uniquePhoneRequest!=null){
            uniquePhoneRequest.cancel();
        }
        if (verifyRequest!=null){
            verifyRequest.cancel();
        }
        if (sendCodeRequest!=null){
            sendCodeRequest.cancel();
        }
        if (loginRequest!=null){
            loginRequest.cancel();
        }
        if (oneClickRequest!=null){
            oneClickRequest.cancel();
        }
    }

    @Override
    public void checkCode(String imei, String code) {
        if(model != null){
            if(oneClickRequest != null )oneClickRequest.cancel();
            // The fixed "0" goes in the slot where sendCode passes challenge, and the result
            // arrives in oneClickRequest.
            model.verifyWithEncrypted(imei,code,"0",oneClickRequest);
        }
    }

    @Override
    public void checkPassword(String loginType, String password) {
        if(sendCodeRequest != null ) sendCodeRequest.cancel();
        // On success the view gets showCodeSent. On error it gets the server message.
        model.fetchUserInfo(loginType, password, sendCodeRequest);
    }

    /**
     * Only cancels the one-click request and starts nothing new.
     */
    @Override
    public void submitPassword() {
        if(oneClickRequest != null ) oneClickRequest.cancel();
    }

    @Override
    public void attachView(PasswordView view) {
        super.attachView(view);
        // On success, the view moves from loading to the password step.
        verifyRequest = new LoadingObserver<Object>(getMvpView(), new ResultListener<Object>() {
            @Override
            public void onResult(Object data) {
                if(!isViewAttached())return;
                getMvpView().dismissLoading();
                getMvpView().showPasswordLoading();
            }
        }, new ErrorListener() {
            @Override
            public void onApiError(ApiException err) {
                if(!isViewAttached())return;
                getMvpView().dismissLoading();
                // -7 is the only error code given its own reaction here. Every other code shows
                // the server's message.
                if(err.getErrorCode() == -7){
                    getMvpView().showPasswordHint();
                }else{
                    getMvpView().showError(err.getErrorMsg());
                }

            }
        });
        sendCodeRequest = new LoadingObserver<Object>(getMvpView(), new ResultListener<Object>() {
            @Override
            public void onResult(Object data) {
                if(!isViewAttached()) return;
                getMvpView().dismissLoading();
                getMvpView().showCodeSent();
            }
        }, new ErrorListener() {
            @Override
            public void onApiError(ApiException err) {
                if(!isViewAttached()) return;
                getMvpView().dismissLoading();
                getMvpView().showError(err.getErrorMsg());
            }
        });
        new LoadingObserver<Object>(getMvpView(), new ResultListener<Object>() {
            @Override
            public void onResult(Object data) {
                if(!isViewAttached()) return;
                getMvpView().dismissLoading();
            }
        }, new ErrorListener() {
            @Override
            public void onApiError(ApiException err) {
                if(!isViewAttached()) return;
                getMvpView().dismissLoading();
                getMvpView().showError(err.getErrorMsg());
            }
        });

        // The cache update below runs before the attachment check, so the stored unique phone is
        // still written after the view has gone.
        uniquePhoneRequest = new LoadingObserver<Object>(getMvpView(), new ResultListener<Object>() {
            @Override
            public void onResult(Object data) {
                // account is set by changePassword. The user cached under
                // UserSession.getHxUserId() gets it as unique phone and is saved again.
                if(!TextUtils.isEmpty(getAccount(AccountLoginPresenter.this))){
                    UserInfoBean userinfo = UserInfoCache.loadUserInfoFromCache(UserSession.getHxUserId());
                    if (userinfo != null){
                        userinfo.setUnique_phone(getAccount(AccountLoginPresenter.this));
                        UserRelationHelper.saveLoginUser(userinfo);
                    }

                }
                if(!isViewAttached()) return;
                getMvpView().hideLoading();
            }
        }, new ErrorListener() {
            @Override
            public void onApiError(ApiException err) {
                if(!isViewAttached()) return;
                getMvpView().showError(err.getErrorMsg());
            }
        });
        // A null entity, or one without userinfo, goes to showVerifyResult unchanged. A complete
        // entity is validated and saved as the logged-in session.
        loginRequest = new LoadingObserver<ValidatePasswordResultEntity>(getMvpView(), new ResultListener<ValidatePasswordResultEntity>() {
            @Override
            public void onResult(ValidatePasswordResultEntity resultEntity) {
                if (!isViewAttached()) {
                    return;
                }
                if(resultEntity == null || resultEntity.getUserinfo() == null){
                    getMvpView().showVerifyResult(resultEntity);
                }else {
                    // Clears stored game history before the new user's history is saved, so
                    // records from a previous account do not mix in.
                    GameHistoryStore.clear();
                    UserInfoBean userinfo = resultEntity.getUserinfo();
                    ArrayList<String> gameIcons = new ArrayList<>();
                    String uid = "";
                    String gamertag = "";
                    String gouhao = "";
                    String pwd = resultEntity.getPassword();
                    String token = resultEntity.getToken();
                    String access_token = resultEntity.getAccess_token();
                    String timestamp = userinfo.getUpdate_time();
                    String mPhone = userinfo.getPhone();
                    String mUnique_phone = userinfo.getUnique_phone();
                    if (userinfo != null) {
                        uid = userinfo.getUserId();
                        gamertag = userinfo.getUsername();
                        gameIcons = (ArrayList<String>) userinfo.getGame_icons();
                        gouhao = userinfo.getGouhao();
                    }
                    // uid, password and token must all be non-empty. Because
                    // "".equalsIgnoreCase(null) returns false, the null checks after it still
                    // catch nulls without throwing. For example, a token of "" stops here and
                    // shows the a_0340 string.
                    if ("".equalsIgnoreCase(uid) || "".equalsIgnoreCase(pwd) || pwd == null ||
                            token == null || "".equalsIgnoreCase(token)) {
                        getMvpView().dismissLoading();
                        getMvpView().showError(ResUtil.getString(MyApplication.getInstance().getAppContext(), R.string.a_0340));
                        return;
                    }
                    // Phone and area code are kept in MMKV only when sendCode stored both.
                    if (!StringUtils.isEmpty(getPhone(AccountLoginPresenter.this)) && !StringUtils.isEmpty(getAreaCode(AccountLoginPresenter.this))) {
                        MmkvHelper.saveString("login_phone_number", getPhone(AccountLoginPresenter.this));
                        MmkvHelper.saveString("phone_number_areacode", getAreaCode(AccountLoginPresenter.this));
                    }
                    String  old_ip = userinfo.getBadge2();
                    // Session values are passed by position, with badge2 from userinfo passed last
                    // as old_ip, so the argument order must match saveLoginInfo.
                    MyApplication.getInstance().saveLoginInfo(uid,
                            gamertag, token, access_token, gameIcons, gouhao, timestamp, mPhone, mUnique_phone,userinfo.getUser_v_icon(),userinfo.getCate_desc(),String.valueOf(userinfo.getGender()),userinfo.getNobilityInfoJson(),userinfo.getDecorateInfoJson(),old_ip);
                    UserRelationHelper.saveLoginUser(resultEntity.getUserinfo());
                    GameHistoryStore.save(resultEntity.getUser_game_history());
                    getMvpView().showPasswordError();
                }
                // Reached by both branches. Only the missing-credential return skips it, and that
                // path dismisses loading itself.
                getMvpView().dismissLoading();
            }
        }, new ErrorListener() {
            @Override
            public void onApiError(ApiException err) {
                if(!isViewAttached()) return;
                getMvpView().dismissLoading();
                getMvpView().showError(err.getErrorMsg());
            }
        });
        // Success hands the entity to showChangeResult, and errors show their message. Neither
        // path calls dismissLoading.
        oneClickRequest = new QuietObserver<ValidatePasswordResultEntity>(getMvpView(), new ResultListener<ValidatePasswordResultEntity>() {
            @Override
            public void onResult(ValidatePasswordResultEntity data) {
                if(!isViewAttached()) return;
                getMvpView().showChangeResult(data);
            }
        }, new ErrorListener() {
            @Override
            public void onApiError(ApiException err) {
                if(!isViewAttached()) return;
                getMvpView().showError(err.getErrorMsg());
            }
        });
    }

    @Override
    public void verifyPhone(String identity, int getCodeType, String appToken, String geeToken, String code) {
        if(verifyRequest != null) verifyRequest.cancel();
        if (model != null) {
            // The result arrives in verifyRequest, where error code -7 shows the password hint.
            model.bindAccount(identity, getCodeType, appToken, geeToken, code, verifyRequest);
        }
    }

    @Override
    public void sendCode(String phone, String areaCode, String validate, String challenge) {
        if (loginRequest != null) loginRequest.cancel();
        if (model != null) {
            // Stored before the request starts so that loginRequest can save them on success.
            this.phone = phone;
            this.areaCode = areaCode;
            // The identity is the area code followed by the phone. For example, areaCode "86" and
            // phone "1380000" give "861380000".
            model.verifyWithEncrypted(areaCode + phone, validate, challenge, loginRequest);
        }
    }

    @Override
    public void changePassword(int getCodeType, String appToken, String loginType, String code, String geeToken, int confirmBind) {
        // Returns early with no view, so the account field is left as it was.
        if (!isViewAttached()) {
            return;
        }
        if(uniquePhoneRequest != null ) uniquePhoneRequest.cancel();
        // When loginType equals the a_2334 string, account is just code. Otherwise loginType is
        // prefixed, so "86" and "1380000" give "861380000".
        if (ResUtil.getString(R.string.a_2334).equals(loginType)) {
            this.account = code;
        }else {
            this.account = loginType + code;
        }
        // The request always sends loginType + code, whichever branch set account.
        LoginModel.getInstance().submitWithType(getCodeType, loginType + code, appToken, geeToken, confirmBind,
                  uniquePhoneRequest);

    }

    /**
     * These static accessors let the anonymous callbacks read the fields through
     * AccountLoginPresenter.this. Each returns null until its request method has run.
     */
    public static String getAccount(AccountLoginPresenter accountLoginPresenter) {
        return accountLoginPresenter.account;
    }

    public static String getPhone(AccountLoginPresenter accountLoginPresenter) {
        return accountLoginPresenter.phone;
    }

    public static String getAreaCode(AccountLoginPresenter accountLoginPresenter) {
        return accountLoginPresenter.areaCode;
    }
}
