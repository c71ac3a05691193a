/*
 * Keeps the ranked game list in a local cache, syncs it from the server, and shows it along with
 * banners on the RankView. refreshRank sends the server request through requestObserver. The
 * result goes to syncPlayData, which saves settings through PlayUtil and games through
 * RankGamesDao on the io scheduler. After a successful save, loadRankList reads the cache again
 * and picks the game to select. Every read and write runs on the io scheduler, and every result
 * arrives on the main thread. Each callback checks that the view is still attached.
 */
package app.play.presenter;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.LastGameBean;
import com.evmebex.android.replay.entity.BannerBean;
import com.evmebex.android.replay.entity.PlaySyncBean;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.utils.PlayUtil;

import app.cache2.RankGamesDao;
import app.homepage.godfall.contract.RankPresenter;
import app.homepage.godfall.contract.RankView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.GodServiceModel;
import app.order.model.PlayOrderModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlayPresenter extends MvpBasePresenter<RankView> implements RankPresenter {

    /**
     * Built in attachView and reused for each refreshRank; null before attachView.
     */
    public LoadingObserver requestObserver;

    @Override
    public void attachView(RankView view) {
        super.attachView(view);
        requestObserver = new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<PlaySyncBean>() {
            @Override
            public void onResult(PlaySyncBean bean) {
                if (!isViewAttached()) return;
                // The server payload is not shown directly; it is saved first, and the view is
                // filled from the cache.
                syncPlayData(bean);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                // A failed sync shows the empty state and also toasts the server message.
                getMvpView().onRankEmpty();
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), e.getErrorMsg());
            }
        });

    }

    @Override
    public void cancelRequestOnDestroy() {

    }

    @Override
    public void refreshRank() {
        // Without an attached view, no request goes out.
        if (!isViewAttached()) return;
        GodServiceModel.getInstance().getPlayGames(requestObserver);
    }

    @Override
    public void loadRankList() {
        Observable.create(new ObservableOnSubscribe<List<RankGamesEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RankGamesEntity>> emitter) throws Exception {
                // Only a non-null, non-empty list is emitted; otherwise the stream just completes
                // and the view stays as it was.
                List<RankGamesEntity> list = RankGamesDao.getInstance().findRanked();
                if (list != null && !list.isEmpty()) {
                    emitter.onNext(list);
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RankGamesEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<RankGamesEntity> list) {
                        if (!isViewAttached()) return;
                        long recordGameId = PlayUtil.getRecordGameId();
                        // A record of zero or below counts as none; for example, with no saved
                        // choice (0) the sync's default game id is used.
                        if (recordGameId <= 0) {
                            recordGameId = PlayUtil.getDefaultGameId();
                        }
                        // The chosen entity is looked up in the list just read and passed together
                        // with it.
                        RankGamesEntity gameEntity = PlayOrderModel.getInstance().findRankGame(list, recordGameId);
                        getMvpView().showRankGames(list, gameEntity);
                    }

                    // Errors from the cache read are ignored, so the view keeps its previous
                    // content.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The order matters: the default id, play types and gifts are saved before the games, so the
     * loadRankList that follows finds a fresh default id.
     */
    public final void syncPlayData(PlaySyncBean playSyncBean) {
        if (playSyncBean == null) return;
        Observable.<Boolean>create(emitter -> {
            if (playSyncBean != null) {
                PlayUtil.saveDefaultGameId(playSyncBean.getDefault_game_id());
                PlayUtil.savePlayTypes(playSyncBean.getSs());
                PlayUtil.saveGifts4Pay(playSyncBean.getOrderGifts());
            }
            boolean result = RankGamesDao.getInstance().saveGames(playSyncBean);
            // Emits only when the save succeeds; a false result just completes, so loadRankList
            // does not run.
            if (result) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!isViewAttached()) return;
                        // Reading again from the cache means the view sees what was saved, not the
                        // raw payload.
                        loadRankList();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Saves the chosen game's id off the main thread so the next loadRankList selects it; a null
     * entity saves nothing, and the observer ignores every event.
     */
    @Override
    public void loadRankGames(LastGameBean orderBean, RankGamesEntity gameEntity) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                if (gameEntity != null) {
                    PlayUtil.saveRecordGameId(gameEntity.getGame_id());
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadBanners() {
        Observable.create(new ObservableOnSubscribe<List<BannerBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BannerBean>> emitter) throws Exception {
                // A null from storage becomes an empty list, so the view always gets a list, even
                // with zero banners.
                List<BannerBean> banners = PlayUtil.getBanners();
                if (banners == null) {
                    banners = new ArrayList<>();
                }
                emitter.onNext(banners);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BannerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BannerBean> list) {
                        // Results reaching a detached view are dropped.
                        if (!isViewAttached()) return;
                        getMvpView().showBanners(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
