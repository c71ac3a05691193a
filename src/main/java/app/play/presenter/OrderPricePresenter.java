/*
 * Handles the price and order-placing steps for a PlayPriceView. attachView builds one
 * LoadingObserver per request kind, each with its own result and error listener, while
 * requestPlayPrice builds its observer lazily on first use. loadPlayPrice fetches game pay info by
 * partition. requestPlayPrice serialises a RequestPriceBean to JSON and asks for a price. No
 * listener touches the view without checking that one is attached. Most errors reach the user as a
 * toast through the application context, alongside a view call such as onPriceError or
 * hidePriceLoading.
 */
package app.play.presenter;

import com.google.gson.Gson;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.DirectionalGamesBean;
import com.evmebex.android.replay.bean.GameZoneBean;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.android.replay.bean.GodServicePrice;
import com.evmebex.android.replay.bean.InfoBatchPay;
import com.evmebex.android.replay.bean.OrderPlaceBean;
import com.evmebex.android.replay.bean.PlayDiscountInfo;
import com.evmebex.android.replay.bean.RequestPriceBean;
import com.evmebex.android.replay.entity.PlayPriceBean;

import app.cache2.GodAcceptDao;
import app.homepage.godfall.contract.PlayPricePresenter;
import app.homepage.godfall.contract.PlayPriceView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.PlayMiscModel;
import app.order.model.PlayOrderModel;

import java.util.List;

/**
 * info: 选择游戏分区价格
 */
public class OrderPricePresenter extends MvpBasePresenter<PlayPriceView> implements PlayPricePresenter {

    /**
     * Used by loadPlayPrice; null until attachView runs.
     */
    public LoadingObserver priceCallback;
    public LoadingObserver infoCallback;
    /**
     * Read by the batch-price listener, which pairs each entry with the price at the same index.
     */
    public List<InfoBatchPay> batchPayInfos;
    public LoadingObserver submitCallback;

    @Override
    public void attachView(PlayPriceView playPriceView) {
        super.attachView(playPriceView);
        // Built with null where the other observers pass getMvpView(). Its failure calls
        // onPriceError and shows the message as a toast.
        detailCallback = new LoadingObserver<PlayDiscountInfo>(null, new PresenterCallbacks.ResultListener<PlayDiscountInfo>() {
            @Override
            public void onResult(PlayDiscountInfo playDiscountInfo) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showPlayDiscount(playDiscountInfo);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException t) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onPriceError();
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), t.getErrorMsg());
            }
        });
        infoCallback = new LoadingObserver<GameZoneBean>(getMvpView(), new PresenterCallbacks.ResultListener<GameZoneBean>() {
            @Override
            public void onResult(GameZoneBean info) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showGameZones(info);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException t) {
                if (!isViewAttached()) {
                    return;
                }
                // A failed zone load calls onPriceUpdated, not an error method, before the toast.
                getMvpView().onPriceUpdated();
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), t.getErrorMsg());
            }
        });

        submitCallback = new LoadingObserver<OrderPlaceBean>(getMvpView(), new PresenterCallbacks.ResultListener<OrderPlaceBean>() {
            @Override
            public void onResult(OrderPlaceBean orderPlaceBean) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showOrderPlace(orderPlaceBean);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException t) {
                if (!isViewAttached()) {
                    return;
                }
                // A failed order placement only hides the loading state and shows a toast;
                // showOrderPlace runs only on success.
                getMvpView().hidePriceLoading();
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), t.getErrorMsg());
            }
        });

        priceCallback = new LoadingObserver<GamesInfoPayBean>(getMvpView(), new PresenterCallbacks.ResultListener<GamesInfoPayBean>() {
            @Override
            public void onResult(GamesInfoPayBean gamesInfoPayBean) {
                if (!isViewAttached()) {
                    return;
                }
                // A null pay-info result is dropped without any view call.
                if (gamesInfoPayBean != null) {
                    getMvpView().showPayInfo(gamesInfoPayBean);
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException t) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onPriceError();
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), t.getErrorMsg());
            }
        });

        // Directional games go to showDirectionalGames. A failure passes code and message to
        // showPriceFailure, but only when the exception is non-null.
        new LoadingObserver<DirectionalGamesBean>(getMvpView(), new PresenterCallbacks.ResultListener<DirectionalGamesBean>() {
            @Override
            public void onResult(DirectionalGamesBean directionalGamesBean) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showDirectionalGames(directionalGamesBean);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException t) {
                if (!isViewAttached()) {
                    return;
                }
                if (t != null){
                    getMvpView().showPriceFailure(t.getErrorCode(), t.getErrorMsg());
                }
            }
        });

        new LoadingObserver<List<GodServicePrice>>(getMvpView(), new PresenterCallbacks.ResultListener<List<GodServicePrice>>() {
            @Override
            public void onResult(List<GodServicePrice> list) {
                if (!isViewAttached()) {
                    return;
                }
                // Without batchPayInfos nothing is saved and onPriceEmpty is not called either.
                if (batchPayInfos == null) return;
                for(int i = 0; i <batchPayInfos.size() ; i++){
                    InfoBatchPay info = batchPayInfos.get(i);
                    // Prices pair with batch entries by index, and entries without a price are
                    // skipped. For example, with three batch entries and two prices, entries 0 and
                    // 1 are saved under their game id and version and entry 2 is not.
                    if (list!= null && !list.isEmpty() && list.size() > i){
                        GodServicePrice price = list.get(i);
                        GodAcceptDao.saveGodAccept(info.getGameId(), info.getVersion(), price);
                    }
                }

                // Runs after the loop even when nothing was saved, such as for an empty or null
                // list.
                getMvpView().onPriceEmpty();
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException t) {
                // This toast is shown before the attachment check, so it appears even when no view
                // is attached.
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), t.getErrorMsg());
                if (!isViewAttached()) {
                    return;
                }
            }
        });

    }

    /**
     * Any of these may still be null: the first four if no view was ever attached, and
     * playPriceCallback if requestPlayPrice was never called.
     */
    @Override
    public void cancelRequestOnDestroy() {
        if (detailCallback != null) detailCallback.cancel();
        if (infoCallback != null) infoCallback.cancel();
        if (submitCallback != null) submitCallback.cancel();
        if (priceCallback != null) priceCallback.cancel();
        if (playPriceCallback != null) playPriceCallback.cancel();
    }

    /**
     * Holds the discount-info observer built in attachView; apart from that assignment, only
     * cancelRequestOnDestroy reads it in this class.
     */
    public LoadingObserver detailCallback;

    @Override
    public void loadPlayPrice(int partition) {
        // Nothing is requested while no view is attached.
        if (!isViewAttached()) {
            return;
        }
        // The partition goes to the model with priceCallback, and a non-null result arrives in
        // showPayInfo.
        PlayOrderModel.getInstance().getGamesInfoPay(priceCallback, partition);
    }

    /**
     * Created on the first requestPlayPrice call and kept for later calls; attachView does not
     * replace it.
     */
    public LoadingObserver<PlayPriceBean> playPriceCallback;


    @Override
    public void requestPlayPrice(RequestPriceBean requestBean) {

        if (playPriceCallback == null) {
            playPriceCallback = new LoadingObserver<PlayPriceBean>(getMvpView(),
                new PresenterCallbacks.ResultListener<PlayPriceBean>() {
                @Override
                public void onResult(PlayPriceBean discountInfo) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().showPlayPrice(discountInfo);
                }
            }, new PresenterCallbacks.ErrorListener() {
                @Override
                public void onApiError(ApiException t) {
                    // A failure shows as a warning with code and message rather than a toast, and
                    // only when the exception is non-null and a view is attached.
                    if (t != null && isViewAttached()){
                        getMvpView().showPlayPriceWarning(t.getErrorCode(), t.getErrorMsg());
                    }
                }
            });
        }

        if (playPriceCallback != null) {
            // Runs on every call, including the first one right after creation, before the
            // observer is handed to the next request.
            playPriceCallback.cancel();
        }

        LogUtils.e("requestBean = " + requestBean);
        // The model receives the request as a Gson JSON string built from requestBean, not as the
        // object itself.
        String requestBeanStr = new Gson().toJson(requestBean);
        PlayMiscModel.getInstance().getPlayPrice(requestBeanStr, playPriceCallback);
    }

}
