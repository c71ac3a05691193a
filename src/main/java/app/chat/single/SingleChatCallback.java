/*
 * Result listener for single-chat requests that holds its chat activity and, on error, runs the
 * base handling and then shows the error message in a toast.
 */
package app.chat.single;

import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.android.lib.utils.ToastUtil;

import app.order.presenter.ResultObserver;

public class SingleChatCallback extends ResultObserver.SimpleResultListener {

    public final SingleChatActivity activity;

    public SingleChatCallback(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String Msg) {
        super.onError(errorCode, Msg);
        ToastUtil.s(Msg);
    }

}
