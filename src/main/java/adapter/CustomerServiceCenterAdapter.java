/*
 * Each row's view type is its msgType, and that one number drives both steps:
 * onCreateDefViewHolder picks the row's layout from it and convert picks the matching renderer
 * method. A null item gets type 0. Any type other than 2 or 3 falls to the question layout and the
 * question binding, so those two branches must stay in step.
 */
package adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.customer.R;

import app.customer.ui.CustomerServiceMsgRenderer;
import bean.CustomerServiceMsgBean;

/**
 * The customer-service center's conversation: the greeting and question answers with their question
 * menus, plain answers (msgType 2) and what the user sent (msgType 3), each drawn by
 * CustomerServiceMsgRenderer.
 */
public class CustomerServiceCenterAdapter extends BaseQuickAdapter<CustomerServiceMsgBean, BaseViewHolder> {

    private static final int TYPE_TEXT = 2;
    private static final int TYPE_SEND = 3;

    public CustomerServiceCenterAdapter() {
        // No layout id is passed here, so each row's layout comes only from onCreateDefViewHolder
        // by view type.
        super(null);
    }

    @Override
    protected int getDefItemViewType(int position) {
        CustomerServiceMsgBean item = getItem(position);
        // A missing item reports 0, which is neither TYPE_TEXT nor TYPE_SEND and so gets the
        // question layout.
        return item == null ? 0 : item.getMsgType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // For example, type 3 gets the send layout and type 2 the text layout. Type 1, or 0 for a
        // missing item, gets the question layout.
        int layout = viewType == TYPE_SEND ? R.layout.item_customer_service_send
                : viewType == TYPE_TEXT ? R.layout.item_customer_service_text : R.layout.item_customer_service_question;
        return createBaseViewHolder(parent, layout);
    }

    @Override
    public void convert(BaseViewHolder helper, CustomerServiceMsgBean item) {
        // This test must use the same type checks as onCreateDefViewHolder, or a renderer would
        // look for views that the inflated layout lacks.
        if (item.getMsgType() == TYPE_SEND) {
            CustomerServiceMsgRenderer.bindSendMessage(helper, item);
        } else if (item.getMsgType() == TYPE_TEXT) {
            CustomerServiceMsgRenderer.bindTextMessage(helper, item);
        } else {
            CustomerServiceMsgRenderer.bindQuestionMessage(helper, item);
        }
    }
}
