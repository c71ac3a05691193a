/*
 * Presenter for the order screen. attachView builds five LoadingObserver instances, one per kind
 * of request, and each routes a result or ApiException to an OrderView method. Request methods
 * return early when no view is attached and pass the matching observer to GodServiceModel,
 * OrderDetailModel or PlayOrderModel. Two methods instead read or save the last played game
 * through PlayUtil on the io scheduler and return to the main thread. Every callback checks
 * isViewAttached before touching the view, so a late reply does not reach a detached view.
 */
package app.play.presenter;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.android.replay.bean.LastGameBean;
import com.evmebex.android.replay.bean.OrderDetailBean;
import com.evmebex.android.replay.bean.RankPriceBean;
import com.evmebex.android.replay.entity.PlayTypeEntity;
import com.evmebex.android.replay.utils.PlayUtil;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.homepage.godfall.contract.OrderPresenter;
import app.homepage.godfall.contract.OrderView;
import app.order.model.GodServiceModel;
import app.order.model.OrderDetailModel;
import app.order.model.PlayOrderModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PlayOrderPresenter extends MvpBasePresenter<OrderView>
        implements OrderPresenter {

    /**
     * Raw-typed public fields, null until attachView runs. Each one is reused for every request of
     * its kind.
     */
    public LoadingObserver orderDetailCallback;
    public LoadingObserver gamesInfoCallback;
    public LoadingObserver rankPriceCallback;
    public LoadingObserver rankPriceAltCallback;
    public LoadingObserver genericCallback;

    @Override
    public void attachView(OrderView view) {
        super.attachView(view);
        // On success a null result is ignored. On failure the view gets onOrderCreated, and the
        // message is toasted with the application context rather than through the view.
        gamesInfoCallback =
                new LoadingObserver<>(getMvpView(),
                        new PresenterCallbacks.ResultListener<GamesInfoPayBean>() {
                            @Override
                            public void onResult(GamesInfoPayBean result) {
                                if (!isViewAttached()) return;
                                if (result != null)
                                    getMvpView().showGamesInfoPay(result);
                            }
                        },
                        new PresenterCallbacks.ErrorListener() {
                            @Override
                            public void onApiError(ApiException e) {
                                if (!isViewAttached()) return;
                                getMvpView().onOrderCreated();
                                ToastUtil.showToast(
                                        AppMaster.getInstance().getAppContext(),
                                        e.getErrorMsg());
                            }
                        });

        // The 0 passed with both the result and the error matches the rankType for which
        // createOrder picks this observer, which lets the view tell the two price requests apart.
        rankPriceCallback =
                new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<RankPriceBean>() {
                    @Override
                    public void onResult(RankPriceBean result) {
                        if (!isViewAttached()) return;
                        if (result != null)
                            getMvpView().showRankPrice(result, 0);
                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (!isViewAttached()) return;
                        getMvpView().showOrderError(e, 0);
                    }
                });
        // Same as rankPriceCallback, but it tags the result and the error with 2, the rankType
        // that selects getRankPriceList.
        rankPriceAltCallback =
                new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<RankPriceBean>() {
                    @Override
                    public void onResult(RankPriceBean result) {
                        if (!isViewAttached()) return;
                        if (result != null)
                            getMvpView().showRankPrice(result, 2);
                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (!isViewAttached()) return;
                        getMvpView().showOrderError(e, 2);
                    }
                });

        // The result is an untyped Object forwarded as is. A failure goes to showApiError and is
        // also toasted through ToastUtil.s.
        genericCallback =
                new LoadingObserver<>(getMvpView(), new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(Object result) {
                        if (!isViewAttached()) return;
                        getMvpView().showOrderResult(result);
                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (!isViewAttached()) return;
                        getMvpView().showApiError(e);
                        ToastUtil.s(e.getErrorMsg());
                    }
                });

        // A failure hides the order loading indicator and toasts the message. A success goes
        // straight to showOrderDetail with no null check, unlike the other success handlers.
        orderDetailCallback =
                new LoadingObserver<>(getMvpView(),
                        new PresenterCallbacks.ResultListener<OrderDetailBean>() {
                            @Override
                            public void onResult(OrderDetailBean result) {
                                if (!isViewAttached()) return;
                                getMvpView().showOrderDetail(result);
                            }
                        },
                        new PresenterCallbacks.ErrorListener() {
                            @Override
                            public void onApiError(ApiException e) {
                                if (!isViewAttached()) return;
                                getMvpView().hideOrderLoading();
                                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), e.getErrorMsg());
                            }
                        });

    }

    @Override
    public void cancelRequestOnDestroy() {

    }

    @Override
    public void queryOrderPrice(String orderId) {
        // Passes getLifecycleProvider() together with orderDetailCallback. The reply then lands in
        // showOrderDetail or hideOrderLoading.
        if (!isViewAttached()) return;
        OrderDetailModel.getInstance()
                .getOrderDetail(getLifecycleProvider(), orderId, orderDetailCallback);
    }

    @Override
    public void acceptOrder(long gameId) {
        if (!isViewAttached()) return;
        // Fetches pay info for gameId. Success shows it through showGamesInfoPay, and failure
        // calls onOrderCreated and shows a toast.
        PlayOrderModel.getInstance()
                .getGamesInfoPay(gamesInfoCallback, gameId);
    }

    @Override
    public void cancelOrder(final long gameId) {
        // Reads the stored last game off the main thread. A stored entry is emitted only when its
        // game id equals gameId. A missing or different entry becomes an error, and the view then
        // receives showLastGame(null). For example, gameId 5 with a stored game 7 gives null.
        Observable.create(new ObservableOnSubscribe<LastGameBean>() {
            @Override
            public void subscribe(ObservableEmitter<LastGameBean> emitter) throws Exception {
                LastGameBean lastGameBean = PlayUtil.getLastGame(gameId);
                if (null != lastGameBean && gameId == lastGameBean.getGame_id()) {
                    emitter.onNext(lastGameBean);
                } else {
                    emitter.onError(new NullPointerException("LastGameBean is empty"));
                }
                // Runs after either branch. After onError, the Observable.create emitter ignores
                // this onComplete; after onNext, it ends the stream normally.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LastGameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LastGameBean lastGameBean) {
                        if (!isViewAttached()) return;
                        getMvpView().showLastGame(lastGameBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        // The cast gives the null argument the LastGameBean type when showLastGame
                        // is chosen.
                        getMvpView().showLastGame((LastGameBean) null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadOrderDetail(long orderId, int orderType, int action) {
        if (!isViewAttached()) return;
        // Forwards order id, type and action to submitGodRequest. The untyped result reaches
        // showOrderResult, and failures reach showApiError plus a toast.
        GodServiceModel.getInstance()
                .submitGodRequest(orderId, orderType, action, genericCallback);
    }

    @Override
    public void createOrder(int rankType, long gameId,
                            int chargingRankId, int levelRankId,
                            int religionRankId, int wishRankId,
                            int rightRankId, int starCount) {
        if (!isViewAttached()) return;
        // rankType picks the request. A value of 2 calls getRankPriceList with
        // rankPriceAltCallback, 0 calls getRankPrice with rankPriceCallback, and any other value
        // sends nothing. The rank ids and star count pass through unchanged in the same order.
        if (rankType == 2)
            PlayOrderModel.getInstance().getRankPriceList(rankPriceAltCallback,
                    gameId, chargingRankId, levelRankId, religionRankId, wishRankId, rightRankId, starCount);
        else if (rankType == 0)
            PlayOrderModel.getInstance().getRankPrice(rankPriceCallback,
                    gameId, chargingRankId, levelRankId, religionRankId, wishRankId, rightRankId, starCount);
    }

    @Override
    public void placeOrder(long gameId, LastGameBean lastGameBean, final PlayTypeEntity selection) {
        if (!isViewAttached()) return;
        // A null selection ends the call without saving anything. A null lastGameBean is replaced
        // by an empty one, so the play type can still be recorded.
        if (selection == null) return;
        if (lastGameBean == null)
            lastGameBean = new LastGameBean();

        // When the caller passed a bean, the play type id and name are set on that same object, so
        // the caller sees the change too.
        lastGameBean.setPlay_type(selection.getId());
        lastGameBean.setPlay_typeName(selection.getName());
        // The final copy is needed because lastGameBean may be reassigned above, and a reassigned
        // local cannot be captured by the anonymous class.
        final LastGameBean game = lastGameBean;
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Both writes run on the io scheduler. The play type recorded for gameId is saved
                // first, then the whole last-game entry carrying the new play type.
                PlayUtil.saveRecordGameType(gameId, selection.getId());
                PlayUtil.saveLastGame(game);
                // Only completion is signalled. If either save throws, Observable.create passes
                // the exception to onError, which does nothing here.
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
}
