/*
 * Presenter for the packet gift list. loadPacketList asks GiftModel2 for gifts through the
 * packetRequester field and hands the resulting list to the GiftListView, and
 * cancelRequestOnDestroy cancels that same requester. handleActionGift applies the action-16
 * rules: parsed config fields go to showGiftSent, and any other path sends nulls. View calls are
 * skipped when no view is attached.
 */
package gift.presenter;

import com.evmebex.android.gift.GiftActionConfig;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.utils.LogUtils;

import app.gift.model.GiftModel2;
import app.mvp.observer.LoadingObserver;
import gift.mvp.GiftListPresenter;
import gift.mvp.GiftListView;

import java.util.List;

import org.json.JSONException;

public class PacketGiftPresenter extends MvpBasePresenter<GiftListView> implements GiftListPresenter   {


    @Override
    public void cancelRequestOnDestroy() {
        if (packetRequester != null) {
            packetRequester.cancel();
        }
    }


    /**
     * The model takes packageId, typeOfDiscount and typeId in that order, which differs from this
     * method's parameter order.
     */
    public void loadPacketList(String typeId, int packageId, String typeOfDiscount) {
        GiftModel2.getInstance().loadGifts(getLifecycleProvider(), packageId, typeOfDiscount, typeId, packetRequester);
    }

    /**
     * The initializer runs during construction, so getMvpView() is read once at that point for the
     * observer. Errors only build a message string and never reach the view.
     */
    public LoadingObserver<List<GiftEntity>> packetRequester
            = new LoadingObserver<>(getMvpView(), list -> {
        String message = "observerOnNext: packetGiftList is " + String.valueOf(list);
        if (getMvpView() != null) {
            getMvpView().showGiftList(list);
        }
    }, e -> {
        String message = "observerOnError: e is " + e.getMessage();
    });


    /**
     * The entity and its action list must be non-null. A missing action 16, an empty ext list, or
     * no matching config each lead to one showGiftSent call with null extras.
     */
    public void handleActionGift(GiftEntity entity) {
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
        // A parse failure on one id-16 entry logs and sends nulls, and the loop then continues
        // with any later id-16 entries.
        for (GiftActionConfig giftActionConfig : list) {
            if (16 == giftActionConfig.getActionId()) {
                hasActionObject = true;
                String configString = giftActionConfig.getConfigString();
                try {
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
        if (!hasActionObject) {
            if (getMvpView() != null) {
                getMvpView().showGiftSent(entity, null, null, null, null);
            }
        }
    }
}
