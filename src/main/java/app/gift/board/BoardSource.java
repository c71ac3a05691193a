package app.gift.board;

import androidx.annotation.Nullable;

/**
 * Where the gift board sends gifts: the room screen registers one on GiftManager, and the gift
 * views hand their sends to it.
 */
public interface BoardSource {

    void sendGift(@Nullable long[] chatRoomUserIds, @Nullable Long giftId, @Nullable Integer number,
                  @Nullable Boolean isCombo, @Nullable Long comboId, @Nullable String roomId,
                  @Nullable Integer allGift);

    void sendBatchGift(@Nullable long[] chatRoomUserIds, @Nullable Long packId, @Nullable Long giftId,
                       @Nullable Integer channelId, @Nullable Boolean forceMobile, @Nullable Boolean forcePCOnly,
                       @Nullable Long comboId, @Nullable String roomId);
}
