/*
 * Observer for the category gift list: a non-empty result replaces GiftManager's category gifts
 * through setCategoryGifts, while null or empty results and errors only reach the QuietObserver
 * base.
 */
package gift.manage;

import com.evmebex.android.gift.GiftEntity;

import app.mvp.observer.QuietObserver;

import java.util.List;

public class GiftListObserver extends QuietObserver<List<GiftEntity>> {

    public GiftListObserver() {
        super(null, null, null);
    }

    @Override
    public void onNext(List<GiftEntity> giftList) {
        super.onNext(giftList);
        if (giftList != null && giftList.size() > 0) {
            GiftManager.getInstance().setCategoryGifts(giftList);
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }
}
