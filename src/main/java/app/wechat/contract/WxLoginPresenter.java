/*
 * Presenter contract for WeChat login, started with the authorization code and app credentials.
 */
package app.wechat.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface WxLoginPresenter extends MvpPresenter<WxLoginView> {

     void requestAccessToken(String code,String appid,String secrect);
}
