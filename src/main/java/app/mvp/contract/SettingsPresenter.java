/*
 * Presenter contract bound to PrivacyView whose calls load and save settings.
 */
package app.mvp.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface SettingsPresenter extends MvpPresenter<PrivacyView> {
    void loadSettings();
    void saveSettings();
}
