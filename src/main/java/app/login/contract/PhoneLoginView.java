/*
 * View contract driven by PhoneLoginPresenter; text goes through showMessage, while login,
 * register and reset outcomes each arrive as a ValidatePasswordResultEntity through their own
 * callback.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;

public interface PhoneLoginView extends MvpView {

    void showMessage(String message);

    void showLoginResult(ValidatePasswordResultEntity entity);

    void showLoading3();

    void showRegisterResult(ValidatePasswordResultEntity entity);

    void showResetResult(ValidatePasswordResultEntity entity);
}
