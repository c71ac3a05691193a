/*
 * View contract a presenter drives to render gifts: a wrapper together with a gift list, a sent
 * gift with both parties' avatars and names, a new-user gift record, and a wrapper with the server
 * time.
 */
package gift.mvp;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.GiftEntityWrapper;
import com.evmebex.android.gift.bean.GiftNewUser;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

/**
 * Description: Gift view
 */

public interface GiftView extends MvpView {

    void showGiftList(GiftEntityWrapper giftEntityWrapper, List<GiftEntity> giftEntities);

    void showGiftSent(GiftEntity giftEntity, String senderAvatar, String senderName, String receiverAvatar, String receiverName);

    void showNewUserGift(GiftNewUser newUser);

    void showGiftWrapper(@NonNull GiftEntityWrapper giftEntityWrapper, long serverTime);

}
