/*
 * Loads general settings and saves notification flags for a SettingsView through
 * PrivateSettingsModel. attachView creates two LoadingObservers. loadSettings hands
 * settingsRequest to fetchSettings, and saveNotifySettings forwards its twelve ints with
 * saveSettingsRequest to updatePrivacyFlags. A loaded entity is cached as JSON under a per-user
 * key before it is shown, and both error paths only toast the server message.
 * cancelRequestOnDestroy cancels both observers, and calls made before attachView pass null
 * observers.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.main.entity.SettingsEntity;

import app.config.UserSession;
import app.cache.MmkvHelper;
import app.model.settings.PrivateSettingsModel;
import app.mvp.contract.SettingsContractPresenter;
import app.mvp.contract.SettingsView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

/**
 * FileName: SettingsPresenter
 */
public class SettingsPresenter extends MvpBasePresenter<SettingsView> implements SettingsContractPresenter {

    public LoadingObserver settingsRequest;
    public LoadingObserver saveSettingsRequest;

    @Override
    public void attachView(SettingsView mvpView) {
        super.attachView(mvpView);
        settingsRequest = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<SettingsEntity>() {
            @Override
            public void onResult(SettingsEntity entity) {
                if (!isViewAttached()) return;
                if (entity != null) {
                    // The key is settings_JSON followed by the hx user id, so each account gets
                    // its own entry; for example, id 42 gives settings_JSON42. The cache is
                    // written before showSettings runs.
                    MmkvHelper.saveString("settings_JSON" + UserSession.getHxUserId(), JSON.toJSONString(entity));
                    getMvpView().showSettings(entity);
                } else {
                    // A successful response with no entity shows the second loading state and
                    // caches nothing.
                    getMvpView().showLoading2();
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                ToastUtil.s(e.getErrorMsg());
            }
        });
        saveSettingsRequest = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object o) {
                if (!isViewAttached()) return;
                // A successful save only hides the loading indicator, and the view gets no updated
                // data.
                getMvpView().hideLoading();
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                ToastUtil.s(e.getErrorMsg());
            }
        });
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (settingsRequest != null) settingsRequest.cancel();
        if (saveSettingsRequest != null) saveSettingsRequest.cancel();
    }

    @Override
    public void loadSettings() {
        PrivateSettingsModel.getInstance().fetchSettings(settingsRequest);
    }

    @Override
    public void saveNotifySettings(int mute, int recommend, int privacy, int friendApply, int group, int follow, int like,
            int pushComment, int giftWall, int roomShow, int keyword, int activity) {
        // All twelve flags pass through unchanged, in the order they were received.
        PrivateSettingsModel.getInstance().updatePrivacyFlags(mute, recommend, privacy, friendApply,
                group, follow, like, pushComment, giftWall, roomShow, keyword, activity, saveSettingsRequest);
    }
}
