/*
 * Callback contract for a gift dialog: lifecycle events (show, dismiss, restore from a Bundle,
 * refresh), error and message text, and two send requests, single and batch, carrying receiver ids
 * and gift options.
 */
package app.gift.callback;

import android.os.Bundle;

/**
 * <p>Title:GiftDialogListener </p>
 */
public interface GiftDialogListener {

    void onShow();

    void onDismiss();

    void onRestore(Bundle saveState);

    void onRefresh();

    void onError(String message);

    void onMessage(String message);

    void onSendGift(long[] receivers, long giftId, int giftCount, boolean isAny, long wrapId, String activityId, int freeCount);

    void onSendBatchGift(long[] receivers, long giftId, long batchId, int giftCount, boolean isAny, boolean isActivity, long wrapId, String activityId);

}
