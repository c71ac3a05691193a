/*
 * Matches a tab's gift list from the server against GiftManager's indexed gifts on a background
 * task. It prepares each gift for the given page, caches the result in the manager under that page
 * key and passes it to the callback.
 */
package gift.manage;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftLoadTask extends RxUtils.RxSimpleTask<List<GiftEntity>> {
    public final Callback callback;
    public final int pageIndex;
    public final List gifts;

    public GiftLoadTask(GiftManager giftManager, List list, int pageIndex, Callback callback) {
        this.gifts = list;
        this.pageIndex = pageIndex;
        this.callback = callback;
    }

    @NonNull
    @Override
    public List<GiftEntity> doSth(Object... args) {
        // A null input is treated as an empty list, so an empty result is still cached and
        // delivered.
        List<GiftEntity> cachedGifts = gifts;
        if (cachedGifts == null) {
            cachedGifts = new ArrayList<>();
        }
        List<GiftEntity> result = new ArrayList<>();
        if (cachedGifts != null && !cachedGifts.isEmpty()) {
            for (int i = 0; i < cachedGifts.size(); i++) {
                GiftEntity giftEntity = cachedGifts.get(i);
                if (giftEntity != null) {
                    // A gift already indexed by gid replaces the incoming object, so the prepared
                    // and cached entity is the manager's shared instance. Unknown gids keep the
                    // incoming object, and null entries are dropped.
                    GiftEntity cached = GiftManager.getInstance().getGiftById(giftEntity.getGid());
                    if (cached == null) {
                        cached = giftEntity;
                    }
                    GiftManager.getInstance().prepareGift(cached, pageIndex);
                    result.add(cached);
                }
            }
        }
        // Overwrites any earlier list for this page key, including with an empty list.
        GiftManager.getInstance().putGiftsByType(pageIndex, result);
        return result;
    }

    @Override
    public void onNext(List<GiftEntity> list) {
        // The list reaches the caller only through this callback; with a null callback it is
        // cached but not delivered.
        if (callback != null) {
            callback.call(list);
        }
    }
}
