/*
 * Shows the room's chat messages in a vertical RecyclerView inflated from room_chat_list_view. The
 * list's adapter is built over the message list returned by ChatRoomPresenterView. Callers report
 * changes through chatMessageAdded or chatMessageNotifyDataChanged, which refresh the adapter and
 * then move to the newest message by posting a scroll 100 ms later. scrollToEnd4ChatList also
 * switches the layout manager to stack from the end once 20 or more messages exist. An
 * ImTagListener can be attached, and tabSwitch tells it to disable itself.
 */
package com.evmebex.android.room.im.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chat.R;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.adapter.NewPersonMsgListAdapter;
import com.evmebex.widgets.ScrollableLinearLayoutManager;

import app.im.tag.listener.ImTagListener;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.ui.decoration.SpacingDecoration;

import java.util.List;

public class RoomChatListView extends RelativeLayout {

    /**
     * Assigned in initView, which every constructor calls, so it is set as soon as construction
     * finishes.
     */
    public RecyclerView mRecyclerView;

    /**
     * Null until setImTagViewListener runs; tabSwitch is the one place in this class that calls
     * it.
     */
    public ImTagListener imTagViewListener = null;

    public NewPersonMsgListAdapter newPersonMsgListAdapter = null;

    public RoomChatListView(Context context) {
        super(context);
        initView(context);
    }

    public RoomChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RoomChatListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor calls this right after super, so the layout is inflated and the list
     * configured before any other method of this view can run.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.room_chat_list_view, this);
        mRecyclerView = findViewById(R.id.room_chat_list);

        ScrollableLinearLayoutManager layoutManager = new ScrollableLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // hasFullBg is true only when the seat manager's template value equals 103. The adapter
        // receives it once here, so a later template change does not reach this view.
        boolean hasFullBg = ChatRoomSeatManager.getInstance().getTemplate2() == 103;
        List<ChatRoomListMsgBean> list = ChatRoomPresenterView.getInstance().getMessageList();
        newPersonMsgListAdapter = new NewPersonMsgListAdapter(hasFullBg, list);
        // Adds 8 dp of spacing, converted to pixels, between items.
        mRecyclerView.addItemDecoration(new SpacingDecoration( DensityUtil.dip2px(8.0F)));
        mRecyclerView.setAdapter(newPersonMsgListAdapter);
        mRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof RecyclerView) {
                }
                return false;
            }
        });
    }

    /**
     * index must be the position the message already holds in the adapter's data, because
     * notifyItemInserted only reports the change and reads nothing.
     */
    public void chatMessageAdded(int index, ChatRoomListMsgBean bean) {
        if (null != newPersonMsgListAdapter) {
            newPersonMsgListAdapter.notifyItemInserted(index);
        }
        scrollToEnd4ChatList();
    }

    /**
     * Unlike chatMessageAdded, this leaves stackFromEnd as it is. It scrolls only when scroller is
     * true and the presenter's list is non-null and non-empty.
     */
    public void chatMessageNotifyDataChanged(boolean history, boolean scroller, ChatRoomListMsgBean bean) {
        if (null != newPersonMsgListAdapter) {
            newPersonMsgListAdapter.notifyDataSetChanged();
            if (scroller) {
                if (ChatRoomPresenterView.getInstance().getMessageList() != null && ChatRoomPresenterView.getInstance().getMessageList().size() > 0) {
                    // 滑动到最下方
                    final int scrollPos = Math.max(0, mRecyclerView.getAdapter().getItemCount() - 1);
                    // The target index is fixed now. The 100 ms post gives the RecyclerView time
                    // to lay out the refreshed data before scrolling.
                    mRecyclerView.postDelayed(() -> mRecyclerView.scrollToPosition(scrollPos), 100);
                }
            }
        }
    }

    public ImTagListener getImTagViewListener() {
        return imTagViewListener;
    }

    /**
     * With 25 messages stackFromEnd becomes true, so content is anchored to the bottom. With 5 it
     * becomes false, so a short list starts at the top. Each setter is called only when the state
     * actually changes.
     */
    public void scrollToEnd4ChatList() {
        if (mRecyclerView == null) {
            return;
        }
        ScrollableLinearLayoutManager manager = (ScrollableLinearLayoutManager) mRecyclerView.getLayoutManager();
        if ((mRecyclerView.getAdapter() != null) && (manager != null)) {
            // 滑动到最下方
            if (ChatRoomPresenterView.getInstance().getMessageList().size() >= 20) {
                if (!manager.getStackFromEnd()) {
                    manager.setStackFromEnd(true);
                }
            } else {
                if (manager.getStackFromEnd()) {
                    manager.setStackFromEnd(false);
                }
            }
            // An empty adapter gives max(0, -1) = 0, so the posted scroll targets position 0
            // rather than -1.
            final int scrollPos = Math.max(0, mRecyclerView.getAdapter().getItemCount() - 1);
            mRecyclerView.postDelayed(() -> mRecyclerView.scrollToPosition(scrollPos), 100);
        }
    }

    public void setImTagViewListener(ImTagListener imTagViewListener) {
        this.imTagViewListener = imTagViewListener;
    }

    /**
     * Only tells the listener to disable itself; nothing here enables it again.
     */
    public void tabSwitch() {
        //set enable false
        if (this.imTagViewListener != null) {
            this.imTagViewListener.onEnabledChanged(false);
        }
    }
}
