/*
 * Presenter for the auth view that only attaches it; it starts no requests, so there is nothing to
 * cancel on destroy.
 */
package app.account.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;

import app.login.contract.AuthPresenter;
import app.login.contract.AuthView;

public class LoginStatePresenter extends MvpBasePresenter<AuthView>
    implements AuthPresenter {

    @Override
    public void cancelRequestOnDestroy() {
    }

    @Override
    public void attachView(AuthView view) {
        super.attachView(view);
    }
}
