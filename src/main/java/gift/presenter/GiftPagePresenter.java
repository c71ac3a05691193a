/*
 * Presenter for the gift page. It loads the new-user gift and the gift list through the GiftModel2
 * singleton and pushes results to the attached GiftView. It also decides what the view receives
 * when a gift is sent. Every view call is guarded by getMvpView() != null, so a result that
 * arrives with no view attached is dropped. List loads all go through the requester field, which
 * is what cancelRequestOnDestroy cancels. sendGift looks for action id 16, and when that action's
 * JSON config parses, it passes the config fields to the view. Every other path calls showGiftSent
 * with nulls.
 */
package gift.presenter;

import com.evmebex.android.gift.GiftActionConfig;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.GiftEntityWrapper;
import com.evmebex.android.gift.bean.GiftNewUser;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.LogUtils;

import app.gift.model.GiftModel2;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import gift.mvp.GiftPresenter;
import gift.mvp.GiftView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;

public class GiftPagePresenter extends MvpBasePresenter<GiftView> implements GiftPresenter {

    public static final String TAG = "c";

    public static String getTag() {
        return TAG;
    }

    public void loadNewUser() {
        // Errors and completion are ignored here, and only a non-null value reaches the view.
        GiftModel2.getInstance().loadNewUserGift(getLifecycleProvider(), new Observer<GiftNewUser>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GiftNewUser value) {
                getTag();
                String message = "observerOnNext: value is " + value;
                if (value != null) {
                    if (getMvpView() != null) {
                        getMvpView().showNewUserGift(value);
                    }
                }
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
     * The model takes packageId, typeOfDiscount and typeId in that order, which differs from this
     * method's parameter order.
     */
    public void loadGiftList(String typeId, int packageId, String typeOfDiscount) {
        GiftModel2.getInstance().loadGiftWrapper(getLifecycleProvider(), packageId, typeOfDiscount, typeId, requester);
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (requester != null) {
            requester.cancel();
        }
    }

    /**
     * This field initializer runs while the presenter is being constructed, so the getMvpView()
     * value handed to LoadingObserver is the one available at that moment. A single observer
     * instance serves every loadGiftList call.
     */
    public LoadingObserver<GiftEntityWrapper> requester
            = new LoadingObserver<GiftEntityWrapper>(getMvpView(), new PresenterCallbacks.ResultListener<GiftEntityWrapper>() {
        @Override
        public void onResult(GiftEntityWrapper wrapper) {
            getTag();
            String message = "observerOnNext: value is " + wrapper;
            if (wrapper != null) {
                List<GiftEntity> data = wrapper.getList();
                if (getMvpView() != null) {
                    // The view gets the list first and then the wrapper with its getLngt value, in
                    // that order.
                    getMvpView().showGiftList(wrapper, data);
                    getMvpView().showGiftWrapper(wrapper, wrapper.getLngt());
                }
            }
        }
    }, new PresenterCallbacks.ErrorListener() {
        // API errors only build a message string, and nothing is forwarded to the view.
        @Override
        public void onApiError(ApiException e) {
            getTag();
            String message = "observerOnError: e is " + e.getMessage();
        }
    });

    @Override
    public void sendGift(final GiftEntity entity) {
        // An entity whose action list lacks id 16 is sent plainly with null extras. The action
        // list itself must not be null.
        if (!entity.getActionList().contains(16)) {
            if (getMvpView() != null) {
                getMvpView().showGiftSent(entity, null, null, null, null);
            }
            return;
        }
        boolean hasActionObject = false;
        List<GiftActionConfig> list = entity.getExtList();
        if (list == null || list.size() == 0) {
            if (getMvpView() != null) {
                getMvpView().showGiftSent(entity, null, null, null, null);
            }
            return;
        }
        // Each config with action id 16 is handled, so two such entries produce two showGiftSent
        // calls.
        for (GiftActionConfig giftActionConfig : list) {
            if (16 == giftActionConfig.getActionId()) {
                hasActionObject = true;
                String configString = giftActionConfig.getConfigString();
                try {
                    // An unparsable config or a missing content, scheme or s_con key ends up in
                    // the catch block. That path logs the error and falls back to a plain send for
                    // this entry.
                    JSONObject config = new JSONObject(configString);
                    String content = config.getString("content");
                    String scheme = config.getString("scheme");
                    String sCon = config.getString("s_con");
                    String sl_http = entity.getSl_https();

                    if (getMvpView() != null) {
                        getMvpView().showGiftSent(entity, sl_http, content, scheme, sCon);
                    }
                } catch (JSONException e) {
                    if (getMvpView() != null) {
                        getMvpView().showGiftSent(entity, null, null, null, null);
                    }
                    LogUtils.e(e.getMessage());
                }
            }
        }
        // This is reached when the list is non-empty but holds no entry with action id 16.
        if (!hasActionObject) {
            if (getMvpView() != null) {
                getMvpView().showGiftSent(entity, null, null, null, null);
            }
        }
    }
}
