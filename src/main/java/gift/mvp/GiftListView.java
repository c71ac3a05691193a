/*
 * View contract for showing a list of gifts and a sent gift together with sender and receiver
 * avatars and names.
 */
package gift.mvp;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

/**
 * Description: Gift view
 */

public interface GiftListView extends MvpView {

    void showGiftList(List<GiftEntity> giftEntities);

    void showGiftSent(GiftEntity giftEntity, String senderAvatar, String senderName, String receiverAvatar, String receiverName);

}
