/*
 * Shows recommended topics as rows of item_topic_recommended, with each entity's name placed in
 * tv_content. Whoever creates the adapter supplies the list and sets the click handling.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.RecommendedTopicRoomListEntity;

import java.util.List;

public class RecommendedTopicAdapter extends BaseQuickAdapter<RecommendedTopicRoomListEntity.RecommendedTopicRoomEntity, BaseViewHolder>{
    public RecommendedTopicAdapter(@Nullable List<RecommendedTopicRoomListEntity.RecommendedTopicRoomEntity> data) {
        super(R.layout.item_topic_recommended, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendedTopicRoomListEntity.RecommendedTopicRoomEntity item) {
        // Only the name is bound, and a null name simply leaves the row's text empty.
        helper.setText(R.id.tv_content, item.getName());
    }
}
