package app.gift.callback;

import com.evmebex.android.chatroom.BatchGift;

/**
 * Description: 批量礼物数量选择回调
 */
public interface BatchGiftSelectListener {

    /**
     * 点击了数量选择
     */
    void onNumberSelected(BatchGift batchGift);

}
