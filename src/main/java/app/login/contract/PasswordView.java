/*
 * View contract driven by PasswordPresenter; besides loading, hint and error callbacks, it
 * receives verify and change outcomes as ValidatePasswordResultEntity objects.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;

public interface PasswordView extends MvpView {

    void showPasswordLoading();

    void hideLoading();

    void showPasswordHint();

    void showCodeSent();

    void showVerifyResult(ValidatePasswordResultEntity entity);

    void showChangeResult(ValidatePasswordResultEntity entity);

    void showPasswordError();

}
