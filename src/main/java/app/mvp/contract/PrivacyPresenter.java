/*
 * Presenter contract bound to PrivacyStatusView that loads privacy state and saves one switch by
 * type.
 */
package app.mvp.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface PrivacyPresenter extends MvpPresenter<PrivacyStatusView> {
    void loadPrivacy();
    void savePrivacy(int type, int switchOn);
}
