/*
 * View contract that receives the bind outcome as a ValidatePasswordResultEntity, or a no-argument
 * error callback.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;

public interface ThirdAccountView extends MvpView {

    void showBindResult(ValidatePasswordResultEntity entity);

    void showBindError();
}
