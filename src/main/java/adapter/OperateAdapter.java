package adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.customer.R;

import java.util.List;

import app.velnedor.SchemeRouter;
import entity.QuestionsEntity;

/**
 * The customer-service center's grid of operations: one cell with each operation's name. The cell
 * that opens the online customer chat (link type 90) carries the count of its unread messages.
 */
public class OperateAdapter extends BaseQuickAdapter<QuestionsEntity, BaseViewHolder> {

    private static final int ONLINE_CUSTOMER_LINK = 90;

    private final int unreadCount;

    public OperateAdapter(List<QuestionsEntity> data, int unreadCount) {
        super(R.layout.item_customer_operate, data);
        this.unreadCount = unreadCount;
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionsEntity item) {
        helper.setText(R.id.tvOperateName, item.getName());
        boolean badge = unreadCount > 0 && item.getTarget() != null
                && SchemeRouter.getSchemeType(item.getTarget()) == ONLINE_CUSTOMER_LINK;
        helper.setText(R.id.tvOperateUnread, String.valueOf(unreadCount));
        helper.getView(R.id.tvOperateUnread).setVisibility(badge ? View.VISIBLE : View.GONE);
    }
}
