package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.customer.R;

import entity.QuestionsEntity;

/**
 * The customer-service input's row of common questions: one chip with each question's name.
 */
public class CommonProblemOperateAdapter extends BaseQuickAdapter<QuestionsEntity, BaseViewHolder> {

    public CommonProblemOperateAdapter() {
        super(R.layout.item_common_problem_operate);
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionsEntity item) {
        helper.setText(R.id.tv_problem_name, item.getName());
    }
}
