/*
 * Callbacks the login presenter uses to show progress, success or failure.
 */
package app.wechat.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface WxLoginView extends MvpView {

    @Override
    void showLoading();

    void onLoginSuccess();

    void onLoginError();
}
