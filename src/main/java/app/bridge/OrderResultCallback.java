/*
 * Reacts to the comment popup's outcome for one order target. Success, failure code 502 and
 * closing the popup all mark the comment sent and set the invite status to 4, using fixed strings.
 * Success and 502 call the callback with "1" and set the module's voiceCallActive flag. Closing
 * calls the callback only while that flag is false, so a close after a success does not call it
 * twice.
 */
package app.bridge;

import com.evmebex.reactnative.event.LYGRNCallNativeImp;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.oss.R;

import app.chatroom.im.OrderChatManager;
import app.comment.popup.SendCommentPopup;
import app.upload.HandleCallback;

public class OrderResultCallback implements SendCommentPopup.CommentListener {
    public final LYGRNCallNativeImp module;
    public final String targetId;
    public final HandleCallback callback;

    public OrderResultCallback(LYGRNCallNativeImp module,
                                String targetId, HandleCallback callback) {
        this.module = module;
        this.targetId = targetId;
        this.callback = callback;
    }

    @Override
    public void onCommentSuccess(OrderOprationResultBean bean) {
        OrderChatManager.getInstance().markCommentSent(targetId, ResUtil.getString(R.string.a_2576));
        OrderChatManager.getInstance().updateInviteStatus(targetId, ResUtil.getString(R.string.a_2600), 4);
        if (callback != null) {
            callback.onHandleCallBack("1");
            module.voiceCallActive=true;
        }
    }
    @Override
    public void onCommentFailed(int result_code) {
        // Only code 502 is handled like success; any other failure code changes nothing.
        if (result_code == 502) {
            OrderChatManager.getInstance().markCommentSent(targetId, ResUtil.getString(R.string.a_2576));
            OrderChatManager.getInstance().updateInviteStatus(targetId, ResUtil.getString(R.string.a_2600), 4);
            if (callback != null) {
                callback.onHandleCallBack("1");
                module.voiceCallActive=true;
            }
        }
    }
    @Override
    public void onCommentClosed() {
        OrderChatManager.getInstance().markCommentSent(targetId, ResUtil.getString(R.string.a_2576));
        OrderChatManager.getInstance().updateInviteStatus(targetId, ResUtil.getString(R.string.a_2600), 4);
        // Example: a success sets voiceCallActive, so a later close updates the chat state again
        // but skips the callback.
        if (callback != null&&!module.voiceCallActive) {
            callback.onHandleCallBack("1");
        }
    }
}
