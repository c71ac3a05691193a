/*
 * Base class for one chat-list row that renders a message either as a sent or a received bubble. A
 * cell is given a message through setMessage, which also fixes its direction. createView then
 * inflates, or reuses, the root view for that direction, and bind fills it in. Every later lookup
 * goes through findViewOfType, which searches only the root that matches the current direction.
 * Subclasses supply the two layouts and add their own content in bindSend and bindReceive, which
 * bind dispatches to.
 */
package customer.chat.cells;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;

import com.evmebex.android.customer.chatting.OnlineCustomerActivity;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.customer.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.util.IMUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chat.list.MessageListAdapter;

import java.lang.ref.WeakReference;

public abstract class ChatCell {
    /**
     * Set only through setMessage, together with direction, so the two always describe the same
     * message.
     */
    public ChatContentMessage message;
    public ChatContentMessage.ChatMessageDirect direction;
    /**
     * Cached roots, one per direction, so rebinding the same cell reuses the inflated view instead
     * of inflating again.
     */
    public View sendView;
    public View receiveView;
    public MessageListAdapter adapter;
    /**
     * Held weakly so the cell does not keep the activity alive; every use checks get() for null
     * first.
     */
    public WeakReference<Activity> activityRef;

    public ChatCell(Activity activity, MessageListAdapter adapter) {
        this.activityRef = new WeakReference<>(activity);
        this.adapter = adapter;
        this.adapter.getConversationType();
        this.adapter.getChatTargetId();
    }

    public void setMessage(ChatContentMessage message) {
        this.message = message;
        // A null message leaves direction null, so createView returns null and bind does nothing.
        this.direction = message == null ? null : message.getDirect();
    }

    public void setViewVisibility(int id, int visibility) {
        View view = findViewOfType(id, View.class);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public ChatContentMessage getMessage() {
        return message;
    }

    /**
     * Must run after setMessage, because the direction chosen there decides which of the two
     * cached roots is returned or created.
     */
    public View createView() {
        ChatContentMessage.ChatMessageDirect direct = direction;
        View v = sendView;
        View receiveView = this.receiveView;

        if (direct == ChatContentMessage.ChatMessageDirect.Send) {
            if ((v = this.sendView) == null) {
                v = createSendView();
            }
            this.sendView = v;
        } else if (direct == ChatContentMessage.ChatMessageDirect.Receive) {
            if ((v = receiveView) == null) {
                v = receiveView = createReceiveView();
            }
            this.receiveView = receiveView;
        } else v = null;

        if (v != null) {
            // Tagging the root with this cell lets code holding only the view get back to its
            // cell.
            v.setTag(this);
        }
        return v;
    }

    public Boolean isTextOnly() {
        return false;
    }

    abstract public View createReceiveView();

    abstract public View createSendView();

    /**
     * Status values other than the three handled leave both indicators unchanged.
     */
    public void updateStatus() {
        try {
            switch (message.getStatus()) {
                case SendSuccess:
                    setViewVisibility(R.id.pb_sending, View.GONE);
                    setViewVisibility(R.id.msg_status, View.GONE);
                    break;
                case SendFail:
                    setViewVisibility(R.id.pb_sending, View.GONE);
                    setViewVisibility(R.id.msg_status, View.VISIBLE);
                    break;
                case Sending:
                    setViewVisibility(R.id.pb_sending, View.VISIBLE);
                    setViewVisibility(R.id.msg_status, View.GONE);
                    break;
            }

        } catch (Exception e) {
            // Any failure, such as a null message reaching the switch, is logged here and not
            // rethrown.
            LogUtils.showException(e);
        }

    }

    /**
     * Sent messages use the signed-in user's avatar, and the sender id is passed to setTimestamp
     * on that request. Received messages always show the bundled customer-service icon.
     */
    public final void loadAvatar() {
        ImageView viewAvatar = findViewOfType(R.id.iv_avatar, ImageView.class);
        ContentMessage cm = this.message;
        ChatContentMessage.ChatMessageDirect direction = this.direction;
        if (direction == ChatContentMessage.ChatMessageDirect.Send) {
            ImageRequestBuilder2 request = ImageManager.loadUrl(UserSession.getUserAvatar());
            request.setTimestamp(cm.getSenderId());
            request.load(viewAvatar);
        } else if (direction == ChatContentMessage.ChatMessageDirect.Receive) {
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.icon_msg_customer)).load(viewAvatar);
        }
    }

    /**
     * Position is captured when the row is bound, so a tap on the failure icon resends the message
     * at the index it had during that bind.
     */
    public void bindSend(int position) {
        View statusView = findViewOfType(R.id.msg_status, View.class);
        if (statusView != null) {
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Activity activity = activityRef.get();
                    ChatContentMessage message = ChatCell.this.message;
                    // The resend is skipped if the activity is gone, is not an
                    // OnlineCustomerActivity, or the cell has no message. The click is still
                    // tracked.
                    if (activity != null && activity instanceof OnlineCustomerActivity && message != null) {
                        ((OnlineCustomerActivity) activity).resendMessage(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Empty hook for received rows. Overrides must call super.
     */
    @CallSuper
    public void bindReceive(int position) {
    }

    /**
     * Returns null when no child has that id, or when IMUtil.isSubclassOf rejects its class for
     * the requested type. Callers therefore null-check the result.
     */
    public synchronized <T extends View> T findViewOfType(int resId, Class<T> type) {
        ChatContentMessage.ChatMessageDirect direction = this.direction;
        View sendView = this.sendView;
        View receiveView = this.receiveView;
        View parent = direction == ChatContentMessage.ChatMessageDirect.Send ? sendView :
                direction == ChatContentMessage.ChatMessageDirect.Receive ? receiveView : null;
        View v = parent.findViewById(resId);

        return (v != null && IMUtil.isSubclassOf(v.getClass(), type)) ? (T) v : null;
    }

    /**
     * Shared binding for every row: avatar, time header, trailing spacer, and then the
     * direction-specific bindSend or bindReceive.
     */
    public void bind(int position) {
        ContentMessage cm = message;
        MessageListAdapter adapter = this.adapter;
        ChatContentMessage.ChatMessageDirect direction = this.direction;
        if (cm != null) {
            if (!isTextOnly()) {
                loadAvatar();
            }

            // The timestamp header appears on the first row, or when the previous item is in a
            // different minute. For example, a message at 10:05:50 after one at 10:05:10 hides the
            // header, while one at 10:06:00 shows it.
            cm = position == 0 ? null : adapter.getItem(position - 1);
            if (cm == null || !DateUtil.isSameMinute(message.getTimestamp(), cm.getTimestamp())) {
                setViewVisibility(R.id.timestamp, View.VISIBLE);
                setTextById(R.id.timestamp, DateUtil.getDateString(message.getTimestamp(), 3).trim());

            } else {
                setViewVisibility(R.id.timestamp, View.GONE);
            }

            // Only the last row shows the spacer below it.
            if (position == adapter.getCount() - 1) {
                setViewVisibility(R.id.space_holder, View.VISIBLE);
            } else {
                setViewVisibility(R.id.space_holder, View.GONE);
            }

            if (direction == ChatContentMessage.ChatMessageDirect.Send) {
                bindSend(position);
            } else if (direction == ChatContentMessage.ChatMessageDirect.Receive) {
                bindReceive(position);
            }
        }

    }

    /**
     * Silently does nothing when the id is missing or is not a TextView. setImageById behaves the
     * same way for ImageViews.
     */
    public void setTextById(int id, String text) {


        TextView textView = findViewOfType(id, TextView.class);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setImageById(int id, int resId) {
        ImageView imageView = findViewOfType(id, ImageView.class);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }
}
