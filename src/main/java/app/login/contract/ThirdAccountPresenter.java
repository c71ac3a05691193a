/*
 * Presenter contract bound to ThirdAccountView whose single call, bindThirdAccount, takes two
 * tokens plus int and string type values.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface ThirdAccountPresenter extends MvpPresenter<ThirdAccountView> {

    void bindThirdAccount(String userToken, int bindType, String type, String regToken);
}
