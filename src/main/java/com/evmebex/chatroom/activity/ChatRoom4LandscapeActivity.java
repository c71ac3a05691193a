/*
 * A landscape chat-room activity that hosts one ChatRoomAgoraFragment in R.id.replace4Fragment.
 * initRoomFragments first builds it from the inherited roomStatusInfo and the intent extras. When
 * the room status arrives, onRoomStatusLoaded works out the final template, copies it into
 * roomStatusInfo and the seat manager, and swaps in a fresh fragment. Back-key and keyboard events
 * go to whichever fragment is current, and replaceFragment2 performs every swap.
 */
package com.evmebex.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.constant.game.GameModeId;
import com.evmebex.chatroom.constant.game.GameType;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.fragment.chatroom.base.agora.ChatRoomAgoraFragment;

import lib.floatwindow.FloatWindowManager;
import lib.floatwindow.FloatWindow;
import app.syvedor.repository.RedPacketCache;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.launch.KeyboardHeightUtils;
import app.chatroom.ChatRoomSeatManager;

public class ChatRoom4LandscapeActivity extends ChatRoomActivity {

    public ChatRoomAgoraFragment agoraFragment;


    public ChatRoomAgoraFragment getAgoraFragment() {
        return agoraFragment;
    }


    @Override
    public void onRoomStatusLoaded(String roomId, ChatRoomStatusInfo dto) {
        if (dto == null) return;

        // The server's template is saved before the overrides below change it.
        ChatRoomSeatManager.getInstance().saveOldTemplate(dto.getTemplate());

        // Later overrides win: a game type from the gaming id, then the room model, then the game
        // mode, each replacing the template when it is not Nothing. If all three resolve, the game
        // mode's template is kept. With no gaming data, id 0 is looked up.
        GameType gameType = GameType.fromGameId(dto.getGaming() != null ? dto.getGaming().getGameId() : 0L);
        if (gameType != GameType.Nothing) {
            dto.setTemplate(gameType.getTemplate());
        }

        RoomModel roomModel = dto.buildRoomModel();

        if (roomModel != RoomModel.Nothing){
            dto.setTemplate(roomModel.getTemplate());
        }

        GameModeId gameMode = dto.buildModeId();

        if (gameMode != GameModeId.Nothing) {
            dto.setTemplate(gameMode.getTemplate());
        }

        agoraFragment = ChatRoomUtils.createBaseFragment(dto);

        Bundle myBundle = new Bundle();
        // roomStatusInfo is inherited state. When it is null, the new fragment gets an empty
        // bundle; otherwise it carries the resolved template and the numeric room id.
        if (null != roomStatusInfo) {
            roomStatusInfo.setId(ValueOf.toLong(roomId));
            roomStatusInfo.setTemplate(dto.getTemplate());
            myBundle.putParcelable("ChatRoomStatusInfo", roomStatusInfo);
        }

        // The seat manager caches the same resolved template that the fragment receives.
        ChatRoomSeatManager.getInstance().setCachedTemplate(dto.getTemplate());

        // Each status load raises the red packet counter by one.
        RedPacketCache.getInstance().increaseCount();
        agoraFragment.setArguments(myBundle);

        // The new fragment replaces the one that initRoomFragments added.
        replaceFragment2(agoraFragment, R.id.replace4Fragment);
    }



    @Override
    public void onBackPressed() {
        if (null != agoraFragment) {
            agoraFragment.onBackPressed();
        }
    }



    @Override
    public void onKeyBoardHide(int mHeight) {
        // After the fragment is told, the hide broadcast is sent whether or not a fragment exists.
        super.onKeyBoardHide(mHeight);
        if (getAgoraFragment() != null) {
            getAgoraFragment().onJoinErrorCode(mHeight);
        }
        BroadcastCenter.getInstance()
                .action("action_soft_key_board_hide")
                .broadcast();
    }

    @Override
    public void onKeyBoardShow(int mHeight) {
        // The keyboard height is stored only when a fragment exists, and super is not called here.
        if (getAgoraFragment() != null) {
            getAgoraFragment().onVoiceEvent(mHeight);
            KeyboardHeightUtils.setKeyboardHeight(mHeight);
        }
    }



    @Override
    public void initRoomFragments() {
        // The "CHATROOM" float window is hidden before the full room is shown.
        FloatWindow floatWindow = FloatWindowManager.get("CHATROOM");
        if (null != floatWindow) {
            floatWindow.hide();
        }

        ChatRoomManager.getInstance().dismissFloatWindow();

        // The fragment is built from roomStatusInfo but is added only when an intent exists, with
        // the intent extras as its arguments.
        agoraFragment = ChatRoomUtils.createBaseFragment(roomStatusInfo);

        if (getIntent() == null) return;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        agoraFragment.setArguments(extras);

        replaceFragment2(agoraFragment, R.id.replace4Fragment);
    }




    public void replaceFragment2(ChatRoomAgoraFragment fragment, int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A back-stack entry is added only when the fragment has a non-empty tag.
        if (!TextUtils.isEmpty(fragment.getFragmentTag())) {
            transaction.addToBackStack(fragment.getFragmentTag());
        }
        if (isShowFragmentAnimation()) {
            // The four animations are enter, exit, pop-enter and pop-exit, in that order.
            transaction.setCustomAnimations(com.evmebex.common.R.anim.push_right_in, com.evmebex.common.R.anim.push_left_out, com.evmebex.common.R.anim.push_left_in, com.evmebex.common.R.anim.push_right_out);
        }
        // Committing while allowing state loss avoids an exception when this runs after the
        // activity's state has been saved.
        transaction.replace(id, fragment).commitAllowingStateLoss();
    }


}
