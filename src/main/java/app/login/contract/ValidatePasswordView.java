/*
 * View contract with a result callback carrying ValidatePasswordResultEntity and a no-argument
 * error callback; ThirdLoginPresenter uses it as its view type.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;

public interface ValidatePasswordView extends MvpView {

    void showValidateResult(ValidatePasswordResultEntity entity);

    void showValidateError();


}
