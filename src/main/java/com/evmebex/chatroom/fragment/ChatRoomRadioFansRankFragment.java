/*
 * Fan-club variant of ChatRoomDetailRankFragment. It swaps in ChatRoomRank4RadioFansAdapter and
 * its own layout, and it adds a bottom button that opens a BottomDialogRadioPay purchase sheet
 * titled "粉丝团".
 */
package com.evmebex.chatroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogRadioPay;
import com.evmebex.chatroom.adapter.ChatRoomRank4RadioFansAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ChatRoomRadioFansRankFragment extends ChatRoomDetailRankFragment{

    public Button bottomButton;
    //底部购买弹框
    public BottomDialogRadioPay payDialog;

    /**
     * Stores only the int "type" argument.
     */
    public static ChatRoomRadioFansRankFragment newInstance(int type) {
        ChatRoomRadioFansRankFragment fragment = new ChatRoomRadioFansRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void createAdapter() {
        adapter = new ChatRoomRank4RadioFansAdapter();
        // Load-more paging is tied to the inherited rankRecyclerView.
        adapter.setOnLoadMoreListener(this, rankRecyclerView);
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_rank_radio_fans;
    }

    @Override
    public void initWidgets() {
        // The parent's widgets are bound first, then this layout's bottom button.
        super.initWidgets();

        bottomButton = (Button) findViewById(R.id.btnBottom);

        bottomButton.setOnClickListener(v -> {
            // Any dialog still open from an earlier tap is dismissed before a new one is created,
            // so this button keeps at most one sheet showing.
            if(null != payDialog) payDialog.dismiss();

            payDialog = BottomDialogRadioPay.newInstance("粉丝团");

            payDialog.show(getChildFragmentManager(), "bottomDialogRadioPay");


            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
