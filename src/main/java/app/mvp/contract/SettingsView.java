/*
 * View contract for settings screens: it shows or hides loading and displays a SettingsEntity.
 */
package app.mvp.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.main.entity.SettingsEntity;

public interface SettingsView extends MvpView {
    void showLoading2();
    void hideLoading();
    void showSettings(SettingsEntity settings);
}
