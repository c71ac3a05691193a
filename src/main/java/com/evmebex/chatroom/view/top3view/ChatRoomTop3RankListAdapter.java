/*
 * Binds rank rows of two view types. Type 1 inflates the header layout and binds the whole item
 * with its grouped users. Type 2 inflates the single-row layout and binds only that item's user.
 * Both binders also receive the adapter position.
 */
package com.evmebex.chatroom.view.top3view;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;

import app.chatroom.rank.ChatRoomRankItem;
import app.chatroom.rank.RankItemBinder;

import java.util.List;

public class ChatRoomTop3RankListAdapter extends BaseMultiItemQuickAdapter<ChatRoomRankItem,BaseViewHolder> {

    public ChatRoomTop3RankListAdapter(List<ChatRoomRankItem> userEntities) {
        super(userEntities);
        addItemType(1, R.layout.item_chat_room_top3_header_list);
        addItemType(2, R.layout.item_chat_room_top3_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomRankItem item) {
        // View types other than 1 and 2 are left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                RankItemBinder.bindRankList(helper, item,helper.getAdapterPosition());
                break;
            case 2:
                RankItemBinder.bindListItem(helper, item.getUser(),helper.getAdapterPosition());
                break;
        }
    }
}
