/*
 * Runs two PrivateSettingsModel fetches for a PrivacyView through two QuietObservers built in
 * attachView. loadSettings sends fetchPrivateSettingRemote through roomStealthRequest, whose
 * result goes to showPrivateSettingSaved. saveSettings sends fetchPrivateSetting through
 * rankStealthRequest, whose result goes to showPrivateSetting. Both failure paths toast the server
 * message and call showSaveFailure.
 */
package app.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.main.entity.PrivateSetting;

import app.model.settings.PrivateSettingsModel;
import app.mvp.contract.PrivacyView;
import app.mvp.observer.QuietObserver;

/**
 * @discription: 隐私设置
 */
public class PrivateSettingPresenter extends MvpBasePresenter<PrivacyView> implements app.mvp.contract.SettingsPresenter {

    public QuietObserver roomStealthRequest;
    public QuietObserver rankStealthRequest;

    @Override
    public void attachView(PrivacyView mvpView) {
        super.attachView(mvpView);
        rankStealthRequest = new QuietObserver<>(getMvpView(), (PrivateSetting settingsEntity) -> {
            // Callbacks can arrive after the view detaches, and returning early keeps them away
            // from a detached view.
            if (!isViewAttached()) return;
            getMvpView().showPrivateSetting(settingsEntity);
        }, (ApiException e) -> {
            if (!isViewAttached()) return;
            ToastUtil.s(e.getErrorMsg());
            getMvpView().showSaveFailure();
        });
        roomStealthRequest = new QuietObserver<>(getMvpView(), (PrivateSetting settingsEntity) -> {
            if (!isViewAttached()) return;
            getMvpView().showPrivateSettingSaved(settingsEntity);
        }, (ApiException e) -> {
            if (!isViewAttached()) return;
            ToastUtil.s(e.getErrorMsg());
            getMvpView().showSaveFailure();
        });
    }

    @Override
    public void cancelRequestOnDestroy() {
        // Both pending requests are cancelled here, and any callback that still arrives meets the
        // isViewAttached guard.
        if (rankStealthRequest != null) rankStealthRequest.cancel();
        if (roomStealthRequest != null) roomStealthRequest.cancel();
    }

    @Override
    public void loadSettings() {
        // Only this observer is cancelled, so a rank request started by saveSettings is not
        // touched by a reload.
        if (roomStealthRequest != null) roomStealthRequest.cancel();
        PrivateSettingsModel.getInstance().fetchPrivateSettingRemote(roomStealthRequest, getLifecycleProvider());
    }

    @Override
    public void saveSettings() {
        if (rankStealthRequest != null) rankStealthRequest.cancel();
        PrivateSettingsModel.getInstance().fetchPrivateSetting(rankStealthRequest, getLifecycleProvider());
    }
}
