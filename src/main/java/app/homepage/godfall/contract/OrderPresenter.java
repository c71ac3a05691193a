/*
 * Presenter contract bound to OrderView that covers price lookup by key, order detail, and
 * placing, accepting, cancelling and creating orders; results come back through OrderView.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.replay.bean.LastGameBean;
import com.evmebex.android.replay.entity.PlayTypeEntity;

public interface OrderPresenter extends MvpPresenter<OrderView> {

    void queryOrderPrice(String key);

    void loadOrderDetail(long orderId, int userId, int status);

    void placeOrder(long sessionId, LastGameBean gameBean, PlayTypeEntity entity);

    void acceptOrder(long orderId);

    void cancelOrder(long orderId);

    /**
     * Arguments are positional and mostly int, so swapped values still compile; keep this exact
     * order.
     */
    void createOrder(int gameId, long userId, int amount, int mode, int position, int role, int hero, int type);
}
