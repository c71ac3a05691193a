/*
 * Handles the supplement-status reply for an order shown in a chat screen. It closes the loading
 * dialog and then branches on the returned status: 1 starts a price-difference payment, 2 opens
 * the order detail scene, 3 shows a toast, and other values do nothing. Replies that arrive after
 * the activity has gone are dropped.
 */
package app.chat.order;

import com.google.gson.Gson;
import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.android.replay.bean.order.OrderSupplementStatus;
import com.evmebex.oss.R;

import app.chat.support.PageNavigator;
import app.mvp.observer.PresenterCallbacks;
import order.ui.OrderPayManager;

import java.util.HashMap;

/**
 * 订单补差状态回调：按返回状态分支——
 * 1=发起支付，2=打开订单详情页，3=提示
 */
public final class SupplementCallback implements PresenterCallbacks.ResultListener<OrderSupplementStatus> {
    public final SingleChatActivity activity;
    public final String masterOrderId;
    public final String orderId;
    public final PlayExt ext;

    public SupplementCallback(SingleChatActivity activity, String masterOrderId, String orderId, PlayExt ext) {
        this.activity = activity;
        this.masterOrderId = masterOrderId;
        this.orderId = orderId;
        this.ext = ext;
    }

    @Override
    public void onResult(OrderSupplementStatus result) {
        // If the activity is no longer alive, the reply is ignored entirely and the dialog is not
        // dismissed here.
        if (activity != null && activity.isAlived() && !activity.isDestroyed()) {
            activity.dismissLoadingDialog();
            // A null result still closes the dialog but takes no further action.
            if (result != null) {
                int status = result.getStatus();
                if (status == 1) {
                    PushPopupListener listener = new PushPopupListener(this);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("order_id", orderId);
                    params.put("master_order_id", masterOrderId);
                    params.put("ext_reason", ext.getReason());
                    params.put("source", 0);
                    // The price from the reply goes to the payment as a decimal string with type
                    // 8. PushPopupListener later reads this callback's ids to update the invite.
                    long price = result.getGlPrice();
                    OrderPayManager.getInstance().startPayAction(activity, 8, params, Long.toString(price), ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1890), listener);
                } else if (status == 2) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The detail scene is keyed by the master order id, not by the sub order id
                    // used for the status query.
                    params.put("orderId", masterOrderId);
                    PageNavigator.openReactNative(activity, new Gson().toJson(params), "SCENE_ORDER_DETAIL_ENTRY");
                } else if (status == 3) {
                    ToastUtil.s(activity.getString(R.string.a_1920));
                }
            }
        }
    }
}
