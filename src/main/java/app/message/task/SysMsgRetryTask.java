/*
 * Background task for one system-message row. It first writes an error message and code onto the
 * message and into SystemMessageCache, then refreshes the adapter and rebinds that row's action
 * button. All inputs are fixed at construction.
 */
package app.message.task;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.message.adapter.SysMsgCycleListAdapter;
import com.evmebex.message.bean.PlayMessageBean;

import app.cache2.SystemMessageCache;

public class SysMsgRetryTask extends RxUtils.RxSimpleTask{

    public final String errorMsg;
    public final int errorCode;
    public final SystemMessage message;
    public final PlayMessageBean bean;
    public final BaseViewHolder holder;
    public final SysMsgCycleListAdapter adapter;

    public SysMsgRetryTask(SysMsgCycleListAdapter adapter, String errorMsg, int errorCode, SystemMessage message, BaseViewHolder holder, PlayMessageBean bean){
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
        this.message = message;
        this.holder = holder;
        this.bean = bean;
        this.adapter = adapter;
    }
    @Override
    public Object doSth(Object... params) {
        // The error is stored only when the message is non-empty and the code is not -1; otherwise
        // nothing is written, but onNext still refreshes the row.
        if (!StringUtils.isEmptyOrNullStr(errorMsg) && errorCode != -1) {
            message.setErrorMsg(errorMsg);
            message.setErrorCode(errorCode);
            SystemMessageCache.updateMessage(message);
        }
        return "";
    }

    @Override
    public void onNext(Object o) {
        // The whole list is refreshed before this row's button is rebound with the message and
        // bean.
        adapter.notifyDataSetChanged();
        adapter.bindActionButton(holder, message, bean,true);
    }
}
