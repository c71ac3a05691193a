/*
 * Binds winning-record rows: the creation time is split into two left-hand lines, and the prize
 * name and price description go on the right.
 */
package com.evmebex.chatroom.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomWinningRecordInfo;

public class BottomDialogWinningRecordAdapter extends BaseQuickAdapter<ChatRoomWinningRecordInfo.ChatRoomWinningRecordInner,
        BaseViewHolder> {

    public BottomDialogWinningRecordAdapter() {
        super(R.layout.item_bottom_dialog_winning_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatRoomWinningRecordInfo.ChatRoomWinningRecordInner item) {

        TextView tvLeft = helper.getView(R.id.tv_left);
        TextView tvLeftSub = helper.getView(R.id.tv_left_sub);
        TextView tvRight = helper.getView(R.id.tv_right);
        TextView tvRightSub = helper.getView(R.id.tv_right_sub);


        String createTime = item.getCreate_time();
        // With a null or empty creation time, neither left view is set.
        if (!TextUtils.isEmpty(createTime)) {
            // Splits on runs of whitespace. The first token goes to tv_left, the second to
            // tv_left_sub, and any further tokens are ignored. A value with no whitespace fills
            // only tv_left.
            String[] date = createTime.split("\\s+");
            for (String s : date) {
                System.out.println(s);
            }
            if (date.length > 0) {
                tvLeft.setText(date[0]);
            }
            if (date.length > 1) {
                tvLeftSub.setText(date[1]);
            }
        }

        tvRight.setText(item.getName());
        tvRightSub.setText(item.getPrice_desc());
    }
}
