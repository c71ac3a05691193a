/*
 * Adds no methods beyond MvpView and serves as PrivacyPresenter's view type.
 */
package app.mvp.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface PrivacyStatusView extends MvpView {
}
