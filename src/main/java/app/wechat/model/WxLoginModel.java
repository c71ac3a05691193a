/*
 * Issues the two WeChat OAuth requests through a lazily created WxApi. Each Observable is passed,
 * together with the caller's Observer, to the inherited makeSubscribe.
 */
package app.wechat.model;

import com.evmebex.android.wxapi.bean.AccessTokenBean;
import com.evmebex.android.wxapi.bean.OAuthUserInfoBean;
import com.evmebex.base.net.model.BaseModel;

import app.wechat.api.WxApi;
import app.wechat.network.WxRetrofitProvider;

import io.reactivex.Observer;

public class WxLoginModel extends BaseModel {

     public WxApi api;

    /**
     * The argument order here is appid, secret, code, grant type, which differs from the
     * presenter's code-first order.
     */
    public void requestAccessToken(String appid,String secrect,String code,String grand_type, Observer<AccessTokenBean> observer){
         makeSubscribe(getService().getAccessToken(appid, secrect, code, grand_type),observer);
    }

    public void fetchUserInfo(String accessToken,String openid,Observer<OAuthUserInfoBean> observer){
          makeSubscribe(getService().getUserInfo(accessToken,openid,"zh_CN"),observer);
    }

    /**
     * Synchronized so that concurrent first calls create the api only once.
     */
    public final synchronized WxApi getService(){
        if(api == null){
             api = WxRetrofitProvider.getInstance().getRetrofit().create(WxApi.class);
        }
        return api;
    }

}
