package app.mvp.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * The message-prompt settings: loads the notification switches and saves them, twelve flags in
 * the server's order.
 */
public interface SettingsContractPresenter extends MvpPresenter<SettingsView> {
    void loadSettings();

    void saveNotifySettings(int mute, int recommend, int privacy, int friendApply, int group, int follow, int like,
                            int pushComment, int giftWall, int roomShow, int keyword, int activity);
}
