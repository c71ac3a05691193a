/*
 * Presenter contract bound to GiftView, with one request to send a given gift.
 */
package gift.mvp;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface GiftPresenter extends MvpPresenter<GiftView> {

    void sendGift(GiftEntity giftEntityWrapper);

}
