/*
 * Marker presenter interface bound to AuthView; it adds no methods to MvpPresenter.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface AuthPresenter extends MvpPresenter<AuthView> {
}
