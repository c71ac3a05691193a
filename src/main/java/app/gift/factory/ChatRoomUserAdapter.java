/*
 * List adapter over chat room users that builds GiftSeatHolder rows and reads or sets each user's
 * selected flag. The selection lives on the entities themselves. selectAll changes the data in
 * place, and the getters work out ids or users from the current list on every call.
 */
package app.gift.factory;

import androidx.annotation.NonNull;

import com.evmebex.android.chatroom.ChatRoomUserEntity;

import app.gift.holder.GiftSeatHolder;
import app.main.widget.recycler.GiftAdapterBase;
import app.main.widget.recycler.controller.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 礼物面板的聊天室用户列表adapter
 */
public class ChatRoomUserAdapter extends GiftAdapterBase<ChatRoomUserEntity> {

    @NonNull
    @Override
    public ItemViewHolder createViewHolderController(Object tag) {
        return new GiftSeatHolder(this);
    }

    /**
     * Sets every user's flag to the given value; a null or empty list is left alone.
     */
    public void selectAll(boolean selectAll) {
        List<ChatRoomUserEntity> data = getData();
        if (null == data || data.size() <= 0) {
            return;
        }
        for (ChatRoomUserEntity item : data) {
            item.setSelected(selectAll);
        }
    }

    /**
     * Returns null for a null or empty list, but an empty array when users exist and none are
     * selected. Users with a null id are skipped, and ids are parsed with Long.parseLong, so a
     * non-numeric id throws NumberFormatException. Example: ids "5" and "7" with only "7" selected
     * give [7].
     */
    public long[] getSelectedUserIds() {
        List<ChatRoomUserEntity> data = getData();
        if (null == data || data.size() == 0) {
            return null;
        }
        List<Long> selectedIds = new ArrayList<>();
        for (ChatRoomUserEntity item : data) {
            if (item.isSelected() && null != item.getId()) {
                selectedIds.add(Long.parseLong(item.getId()));
            }
        }
        long[] selectedIdArr = new long[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
            selectedIdArr[i] = selectedIds.get(i);
        }
        return selectedIdArr;
    }

    /**
     * Uses the same filter as getSelectedUserIds but without parsing: null when there is no data,
     * otherwise the selected users with a non-null id, in list order.
     */
    public List<ChatRoomUserEntity> getSelectedUsers() {
        List<ChatRoomUserEntity> data = getData();
        if (null == data || data.size() == 0) {
            return null;
        }
        List<ChatRoomUserEntity> selectedUsers = new ArrayList<>();
        for (ChatRoomUserEntity item : data) {
            if (!item.isSelected() || null == item.getId()) {
                continue;
            }
            selectedUsers.add(item);
        }
        return selectedUsers;
    }

    /**
     * True only when every user is selected and there are at least two. A single selected user, or
     * an empty list, gives false.
     */
    public boolean isAllSelected() {
        List<ChatRoomUserEntity> data = getData();
        if (null == data || data.size() <= 0) {
            return false;
        }
        for (ChatRoomUserEntity item : data) {
            if (item.isSelected()) {
                continue;
            }
            return false;
        }
        return data.size() > 1;
    }

}
