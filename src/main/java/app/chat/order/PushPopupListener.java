/*
 * Receives the result of a price-difference payment started by SupplementCallback. On success it
 * updates the invite status for the callback's master and sub order ids and shows a toast.
 * Cancellation and failure do nothing.
 */
package app.chat.order;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.oss.R;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.events.EventPlayPushPopup;

import app.chatroom.im.OrderChatManager;
import app.core.order.pay.PayCallback;

/**
 * 支付推送弹窗监听：成功后更新订单邀请状态并提示用户，取消/失败不做处理
 */
public class PushPopupListener implements PayCallback {
    /**
     * The callback is kept only so its masterOrderId and orderId can be read when payment
     * succeeds.
     */
    public final SupplementCallback callback;

    public PushPopupListener(SupplementCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPaySuccess(EventPlayPushPopup result, String contentOrderId, PayOrderInfo info) {
        OrderChatManager orderChatManager = OrderChatManager.getInstance();
        orderChatManager.updateMasterInviteStatus(callback.masterOrderId, callback.orderId, ResUtil.getString(R.string.play_price_difference), 1);
        ToastUtil.s(ResUtil.getString(R.string.play_invite_success));
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    public void onPayFail(EventPlayPushPopup result, String contentOrderId) {
    }
}
