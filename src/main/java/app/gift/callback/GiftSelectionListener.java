/*
 * Callbacks for clicks in a gift list: selection with avatar and name strings, deselection, an
 * activity click with its URL and position, countdown end, and a direct shoot action.
 */
package app.gift.callback;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;

/**
 * Description: 礼物面板界面点击一件礼物的回调
 */
public interface GiftSelectionListener {
    /**
     * 选中了某一个物品
     *
     * @param entity 点击的礼物
     */
    void onGiftSelected(GiftEntity entity, String childAvatar, String childName, String recipientAvatar, String recipientName);

    void onGiftUnSelected();

    /**
     * 礼物栏有礼物有活动类型时，点击了
     *
     * @param entity 点击的礼物
     */
    void onActivityClicked(@NonNull GiftEntity entity, @NonNull String activityUrl, int position);

    void onCountdownEnd();

    /**
     * 直接发射礼物
     */
    void onShootGiftClicked(@NonNull GiftEntity entity);
}
