/*
 * Runs WeChat login in two chained steps. requestAccessToken exchanges the code for a token, and
 * on success the token's access token and openid drive a user-info request. attachView builds the
 * Observers both steps use, so it must run before requestAccessToken. A valid profile becomes a
 * LoginUserInfoBean posted on the default EventBus, and the view then gets onLoginSuccess. A null
 * result, a nonzero errcode or a stream error gives onLoginError, and view calls are skipped once
 * the view detaches.
 */
package app.wechat.presenter;

import com.evmebex.android.core.parse.entity.base.LoginUserInfoBean;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.wxapi.bean.AccessTokenBean;
import com.evmebex.android.wxapi.bean.OAuthUserInfoBean;

import app.wechat.contract.WxLoginPresenter;
import app.wechat.contract.WxLoginView;
import app.wechat.model.WxLoginModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class WxLoginPresenterImpl extends MvpBasePresenter<WxLoginView> implements WxLoginPresenter {

       public WxLoginModel model;

       public Observer<AccessTokenBean> accessTokenObserver;

       public Observer<OAuthUserInfoBean> userInfoObserver;

       /**
        * Holds the last successfully fetched token and is cleared when a new token request
        * subscribes.
        */
       public AccessTokenBean accessToken;

    public WxLoginPresenterImpl() {
         this.model = new WxLoginModel();
    }

    @Override
    public void attachView(WxLoginView view) {
        super.attachView(view);

        accessTokenObserver = new Observer<AccessTokenBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Clearing the token here means a failed retry leaves no stale token from an
                // earlier login.
                accessToken = null;
                if(!isViewAttached()) return;
                getMvpView().showLoading();
            }

            @Override
            public void onNext(AccessTokenBean accessTokenBean) {
                // A null body or any nonzero errcode counts as failure, and the user-info step is
                // not started.
                if(accessTokenBean == null || accessTokenBean.getErrcode() != 0){
                    if(!isViewAttached()) return;
                    getMvpView().onLoginError();
                    return;
                }
                accessToken = accessTokenBean;
                fetchUserInfo(accessTokenBean.getAccess_token(),accessTokenBean.getOpenid());
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttached()) return;
                getMvpView().onLoginError();
            }

            @Override
            public void onComplete() {

            }
        };

        userInfoObserver = new Observer<OAuthUserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OAuthUserInfoBean bean) {
                if(bean == null || bean.getErrcode() !=0 ){
                    if(!isViewAttached())return;
                    getMvpView().onLoginError();
                    return;
                }

                LoginUserInfoBean loginBean = new LoginUserInfoBean();
                loginBean.setHeadimgurl(bean.getHeadimgurl());
                loginBean.setNickname(bean.getNickname());
                loginBean.setOpenid(bean.getOpenid());
                // City combines province and city, e.g. Guangdong and Shenzhen become "Guangdong
                // Shenzhen".
                loginBean.setCity(bean.getProvince()+" "+bean.getCity());
                int sex = bean.getSex();
                // Only 1 and 2 pass through; 0 or any other value becomes 3.
                loginBean.setSex(sex == 1 || sex ==2 ? sex :3);
                // The event is posted even if the view has already detached; only the success
                // callback depends on attachment.
                EventBus.getDefault().post(loginBean);
                if(!isViewAttached()) return;
                getMvpView().onLoginSuccess();
            }

            @Override
            public void onError(Throwable e) {
                 if(!isViewAttached()) return;
                 getMvpView().onLoginError();
            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    public void cancelRequestOnDestroy() {

    }

    @Override
    public void requestAccessToken(String code, String appid, String secrect) {
         // Fixes the OAuth grant type and reorders the arguments to match the model's appid,
         // secret, code order.
         model.requestAccessToken(appid,secrect,code,"authorization_code",accessTokenObserver);
    }

    public void fetchUserInfo(String accessToken,String openid) {
         model.fetchUserInfo(accessToken,openid,userInfoObserver);
    }
}
