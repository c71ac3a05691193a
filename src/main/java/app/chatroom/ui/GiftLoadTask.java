/*
 * Prepares a raw gift list for a gift board. doSth resolves each entry against the GiftManager
 * cache, prepares it for the board's scope, stores the resulting list under that scope and returns
 * it. onNext then hands the same list to the board via setGiftLists.
 */
package app.chatroom.ui;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.chatroom.widgets.GiftLayoutBoard;

import gift.manage.GiftManager;

import java.util.ArrayList;
import java.util.List;

public class GiftLoadTask extends RxUtils.RxSimpleTask<List<GiftEntity>> {

    public final GiftLayoutBoard board;
    public final List gifts;

    public GiftLoadTask(GiftLayoutBoard board, List gifts) {
        this.board = board;
        this.gifts = gifts;
    }

    @NonNull
    @Override
    public List<GiftEntity> doSth(Object... args) {
        List mGiftLists = gifts;
        // A null input becomes an empty list, so putGiftsByType is still called, with an empty
        // list, and the board receives an empty list.
        if (mGiftLists == null) mGiftLists = new ArrayList(0);
        List<GiftEntity> giftList = new ArrayList<>();
        if (mGiftLists != null && !mGiftLists.isEmpty()) {
            for (int i = 0; i < mGiftLists.size(); i++) {
                GiftEntity tempGift = (GiftEntity) mGiftLists.get(i);
                if (tempGift != null) {
                    // A cached gift with the same id takes the place of the incoming object. Null
                    // entries are dropped, and the input order is kept.
                    GiftEntity exitGift = GiftManager.getInstance().getGiftById(tempGift.getGid());
                    if (exitGift != null) {
                        tempGift = exitGift;
                    }
                    GiftManager.getInstance().prepareGift(tempGift, board.scope);
                    giftList.add(tempGift);
                }
            }
        }
        GiftManager.getInstance().putGiftsByType(board.scope, giftList);
        return giftList;
    }

    @Override
    public void onNext(List<GiftEntity> data) {
        board.setGiftLists(data);
    }
}
