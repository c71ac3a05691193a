/*
 * Keeps the stored launch-screen splash assets in step with the server and starts a system config
 * fetch. loadPrivacy calls SplashModel.fetchSysConfig with a new SysConfigObserver, and
 * savePrivacy passes two flags and splashRequest to fetchSplashConfig. On a result, an RxUtils.io
 * task collects each entry's picture, prunes unlisted splash files and saves the configs, then
 * onNext downloads those pictures. A null or empty list clears the saved configs and files
 * instead. attachView must run before savePrivacy, since it creates splashRequest.
 */
package app.presenter;

import androidx.annotation.NonNull;

import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.RxUtils;

import app.chat.support.SplashConfigManager;
import app.chat.support.SplashDownloader;
import app.model.settings.SplashModel;
import app.mvp.contract.PrivacyPresenter;
import app.mvp.contract.PrivacyStatusView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.usersync.SysConfigObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * @discription: 启动控制
 */
public class SplashPresenter extends MvpBasePresenter<PrivacyStatusView> implements PrivacyPresenter {

    public LoadingObserver<ArrayList<V2SplashConfigEntity>> splashRequest;

    @Override
    public void loadPrivacy() {
        // A fresh observer is used on each call, tied neither to this view nor to
        // cancelRequestOnDestroy.
        SplashModel.getInstance().fetchSysConfig(new SysConfigObserver());
    }

    @Override
    public void attachView(PrivacyStatusView mvpView) {
        super.attachView(mvpView);
        splashRequest = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<ArrayList<V2SplashConfigEntity>>() {
            @Override
            public void onResult(final ArrayList<V2SplashConfigEntity> configs) {
                RxUtils.io(null, new RxUtils.RxSimpleTask<List<String>>() {
                    @NonNull
                    @Override
                    public List<String> doSth(Object... params) {
                        if (configs != null && !configs.isEmpty()) {
                            List<String> dailyPics = new ArrayList<>();
                            int len = configs.size();
                            // Pictures keep the config order and duplicates stay; for example,
                            // configs with pics A, B, A yield [A, B, A].
                            for (int i = 0; i < len; i++) {
                                V2SplashConfigEntity v2SplashConfigEntity = configs.get(i);
                                dailyPics.add(v2SplashConfigEntity.getPic());
                            }
                            // 清理无用的 splash 资源
                            SplashDownloader.cleanupSplashFiles(AppMaster.getInstance().getAppContext(), dailyPics);
                            // 保存需要现在的 splash 资源信息
                            SplashConfigManager.saveSplashConfigs(configs);

                            // Stale files are cleaned and the configs saved before this list is
                            // returned.
                            return dailyPics;
                        } else {
                            // 清理资源
                            SplashConfigManager.clearSplashConfigs();
                            // Saved configs are cleared first, and file cleanup then runs with
                            // null in place of a keep list.
                            SplashDownloader.cleanupSplashFiles(AppMaster.getInstance().getAppContext(), null);
                        }
                        return getDefault();
                    }

                    @Override
                    public List<String> getDefault() {
                        return new ArrayList<>();
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // An empty list comes only from the null-or-empty branch, because a
                        // non-empty config list adds one entry per config.
                        if (!strings.isEmpty()) {
                            SplashDownloader.downloadSplashes(AppMaster.getInstance().getAppContext(), strings, configs);
                        }
                    }
                });
            }
        }, new PresenterCallbacks.ErrorListener() {
            // Errors are ignored, with no toast and no view update, and the current splash files
            // and configs stay as they were.
            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    @Override
    public void savePrivacy(int mainFlag, int storyFlag) {
        // Cancels any earlier splash fetch before the observer is reused.
        if (splashRequest != null) splashRequest.cancel();
        SplashModel.getInstance().fetchSplashConfig(mainFlag, storyFlag, splashRequest);
    }

    @Override
    public void cancelRequestOnDestroy() {
    }
}
