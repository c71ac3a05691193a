/*
 * View contract for privacy: it shows a loaded or saved PrivateSetting, or a plain save success or
 * failure, and is SettingsPresenter's view type.
 */
package app.mvp.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.main.entity.PrivateSetting;

public interface PrivacyView extends MvpView {
    void showSaveSuccess();
    void showPrivateSettingSaved(PrivateSetting privacy);
    void showSaveFailure();
    void showPrivateSetting(PrivateSetting privacy);
}
