/*
 * Supplies the BaseRecyclerViewAdapterHelper load-more footer with a chat-room layout and the ids
 * of its loading, failed and ended child views, which the base class shows or hides by status.
 */
package app.chatroom.ui;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evmebex.chatroom.R;

public class ChatRoomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.chat_room_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
