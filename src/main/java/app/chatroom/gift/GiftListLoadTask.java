/*
 * Builds the gift list for one turntable position as an RxSimpleTask. doSth swaps each gift for
 * the locally cached entry with the same gid, when one exists. It then prepares each gift for the
 * position, stores the list in GiftManager under that position and returns it. onNext hands the
 * result to the callback.
 */
package app.chatroom.gift;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.chatroom.widgets.gift.ChatRoomGiftTurntableLayout;

import gift.manage.GiftManager;

import java.util.ArrayList;
import java.util.List;

public class GiftListLoadTask extends RxUtils.RxSimpleTask<List<GiftEntity>> {

    public final ChatRoomGiftTurntableLayout turntableLayout;
    public final List<GiftEntity> gifts;
    public final int position;
    public final Callback callback;

    public GiftListLoadTask(ChatRoomGiftTurntableLayout turntableLayout, List<GiftEntity> gifts, int position, Callback callback) {
        this.turntableLayout = turntableLayout;
        this.gifts = gifts;
        this.position = position;
        this.callback = callback;
    }

    @NonNull
    @Override
    public List<GiftEntity> doSth(Object... params) {
        List<GiftEntity> result = gifts;
        // A null input becomes an empty list, which still replaces the list stored for this
        // position.
        if (result == null)
            result = new ArrayList<>();

        List<GiftEntity> models = new ArrayList<>();
        if (!result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                GiftEntity model = result.get(i);
                // Null entries are dropped; for [A, null, B] only two gifts are prepared and
                // stored.
                if (model == null) continue;
                // 优先使用本地缓存中的礼物数据
                GiftEntity gift = GiftManager.getInstance().getGiftById(model.getGid());
                if (gift != null) {
                    model = gift;
                }
                // The entry being prepared is the cached one when the gid lookup succeeds,
                // otherwise the entry from the input list.
                GiftManager.getInstance().prepareGift(model, position);
                models.add(model);
            }
        }
        GiftManager.getInstance().putGiftsByType(position, models);
        return models;
    }

    @Override
    public void onNext(List<GiftEntity> result) {
        // With a null callback the list is discarded here; it has already been stored in
        // GiftManager.
        if (callback != null)
            callback.call(result);
    }
}
