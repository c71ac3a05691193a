/*
 * Presenter contract bound to PhoneLoginView for mobile-number flows: requesting a code, logging
 * in by password, verifying a code, registering with a code and resetting a password, each keyed
 * by the mobile string.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface PhoneLoginPresenter extends MvpPresenter<PhoneLoginView> {

    void submitPhone();

    void requestCode(String mobile);

    void loginByPassword(String mobile, String password);

    void verifyCode(String mobile, String code,String url);

    void registerWithCode(String mobile, int areaId, String code, String password,String url);

    void resetPassword(String mobile, String password);
}
