/*
 * Marker view interface for the auth screen; it adds no methods to MvpView.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface AuthView extends MvpView {
}
