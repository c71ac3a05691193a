/*
 * Drives a third-party account bind: bindThirdAccount passes the openid, account type, nickname
 * and avatar to AccountModel.registerWithEncrypted, and the reply arrives in the LoadingObserver
 * that attachView builds. A reply carrying user info is checked for a user id, password and token;
 * when they are present the previous session is cleared, the login is saved to the application,
 * the user relation store and the game history, and the view gets showBindResult. A reply without
 * user info leads to showBindError, and API errors to showError with the server message.
 * attachView must run before bindThirdAccount, because request is created there.
 */
package app.account.presenter;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;

import app.chat.support.UserRelationHelper;
import app.login.contract.ThirdAccountPresenter;
import app.login.contract.ThirdAccountView;
import app.login.model.AccountModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.config.UserSession;

import java.util.ArrayList;

public class PasswordLoginPresenter extends MvpBasePresenter<ThirdAccountView> implements ThirdAccountPresenter {

    /**
     * Model that performs the network call; request is the single observer reused for every bind
     * attempt from this presenter.
     */
    public AccountModel loginModel = new AccountModel();
    public LoadingObserver request;

    @Override
    public void cancelRequestOnDestroy() {
        // Stops any bind still in flight when the screen is destroyed so its callbacks do not
        // reach a dead view.
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void attachView(ThirdAccountView view) {
        super.attachView(view);

        // The observer is tied to the view attached at this moment, which it uses for loading
        // state, and it is rebuilt on every attach.
        request = new LoadingObserver<>(getMvpView(),
                new PresenterCallbacks.ResultListener<ValidatePasswordResultEntity>() {
                    @Override
                    public void onResult(ValidatePasswordResultEntity loginResultEntity) {
                        if (loginResultEntity != null && loginResultEntity.getUserinfo() != null) {

                            UserInfoBean userInfoBean = loginResultEntity.getUserinfo();
                            ArrayList<String> map = new ArrayList<>();
                            String password = loginResultEntity.getPassword();
                            String token = loginResultEntity.getToken();
                            String accessToken = loginResultEntity.getAccess_token();
                            String update_time = loginResultEntity.getUserinfo().getUpdate_time();
                            String lastLoginPhone = loginResultEntity.getUserinfo().getPhone();
                            String lastLoginUniquePhone = loginResultEntity.getUserinfo().getUnique_phone();
                            // Empty defaults, so the login check below compares against empty
                            // strings when no user info fields are read.
                            String userId = "", username = "", gouhao = "";
                            if (userInfoBean != null) {
                                userId = userInfoBean.getUserId();
                                username = userInfoBean.getUsername();
                                // saveLoginInfo takes an ArrayList, so the game icon list from the
                                // user info is cast to that type.
                                map = (ArrayList<String>) userInfoBean.getGame_icons();
                                gouhao = userInfoBean.getGouhao();
                            }
                            // Login counts as successful only when userId, password and token are
                            // all non-empty; password and token are also checked for null
                            // explicitly.
                            boolean logined = (!"".equalsIgnoreCase(userId) &&
                                    !"".equalsIgnoreCase(password) && (password != null)
                                    && (token != null) && !"".equalsIgnoreCase(token));
                            // When this check fails, the error is shown and processing stops.
                            // The login info is not saved and showBindResult does not run.
                            if (!logined) {
                                getMvpView().dismissLoading();

                                getMvpView().showError(ResUtil.getString(MyApplication.getInstance().getAppContext(),R.string.a_0340));
                                return;
                            }

                            // Clearing the session before saving means no data from a previously
                            // logged-in account stays beside the new login.
                            UserSession.clear();

                            String user_v_Icon = userInfoBean.getUser_v_icon();
                            String cateDesc = userInfoBean.getCate_desc();

                            String gender = String.valueOf(userInfoBean.getGender());
                            String nobilityInfo = userInfoBean.getNobilityInfoJson();
                            String decorate_info =  userInfoBean.getDecorateInfoJson();
                            String badge2 =  userInfoBean.getBadge2();

                            // All profile fields are saved in one call, together with the tokens
                            // and the last login phone numbers from the reply.
                            MyApplication.getInstance().saveLoginInfo(userId, username, token, accessToken, map, gouhao,
                                    update_time, lastLoginPhone, lastLoginUniquePhone,user_v_Icon,cateDesc,gender,nobilityInfo,decorate_info,badge2);


                            UserRelationHelper.saveLoginUser(loginResultEntity.getUserinfo());
                            UserSession.saveGameHistory(loginResultEntity.getUser_game_history());//保存历史数据

                            // The view receives the whole reply only after every save above has
                            // run.
                            getMvpView().showBindResult(loginResultEntity);
                        } else {
                            getMvpView().showBindError();
                        }
                    }
                },
                new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException e) {
                        // Errors can arrive after the screen is gone, so nothing is shown when no
                        // view is attached.
                        if (!isViewAttached()) return;

                        getMvpView().dismissLoading();
                        getMvpView().showError(e.getErrorMsg());
                    }
                });
    }

    @Override
    public void bindThirdAccount(String openid, int type, String nickname, String headimgurl) {
        // Cancels an earlier bind that is still running before the same observer is handed to the
        // model again.
        if (request != null) {
            request.cancel();
        }
        loginModel.registerWithEncrypted(openid, type, nickname, headimgurl, request);
    }
}
