/*
 * Shows the radio fans ranking: a dark title bar with a back arrow and one
 * ChatRoomRadioFansRankFragment placed into R.id.replace4Fragment. No presenter is created, so all
 * of the screen's content comes from that fragment.
 */
package com.evmebex.chatroom.activity;

import android.content.Context;
import android.view.View;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.ChatRoomRadioFansRankFragment;
import com.evmebex.widgets.TitleBarWhite;

import app.chatroom.mvp.FansListPresenter;

public class ChatRoomRank4RadioFansActivity extends BaseMvpActivity {

    public TitleBarWhite titleBar;

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_rank_4_radio_fans;
    }

    @Override
    public void initWidgets() {
        titleBar = findViewById(R.id.title_container);
        titleBar.setDarkStyle(true);
        titleBar.setLineVisibility(View.VISIBLE);
        titleBar.setLeftImageVisiable(true);
        titleBar.setTitle(ResUtil.getString(getApplication(), R.string.chat_room_radio_rank_of_fans));
        // The back arrow runs the normal back handling and returns false.
        titleBar.setUpLeftImage(() -> {
            onBackPressed();
            return false;
        });

        // replace removes any fragment already in the container before adding this one, so only
        // one rank list is shown.
        ChatRoomRadioFansRankFragment fragment = ChatRoomRadioFansRankFragment.newInstance(99);
        getSupportFragmentManager().beginTransaction().replace(R.id.replace4Fragment, fragment).commit();
    }

    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    @Override
    public FansListPresenter createPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
