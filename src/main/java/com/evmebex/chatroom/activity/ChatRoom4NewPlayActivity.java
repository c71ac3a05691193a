/*
 * A chat-room activity for new-play rooms that hosts one ChatRoom4NewPlayFragment in
 * R.id.replace4Fragment. It follows the same two steps as the landscape variant: initRoomFragments
 * adds the first fragment from the intent extras, and onRoomStatusLoaded resolves the template and
 * swaps in a fresh fragment. It also seals seats for one room model, passes the lock status on and
 * sets its own immersive style. When the activity stops while an unlisted screen is on top, it
 * runs the fragment's back handling.
 */
package com.evmebex.chatroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.constant.game.GameModeId;
import com.evmebex.chatroom.constant.game.GameType;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.ChatRoom4NewPlayFragment;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.evmebex.reactnative.activity.ReactFloatActivity;

import lib.floatwindow.FloatWindowManager;
import lib.floatwindow.FloatWindow;
import app.syvedor.repository.RedPacketCache;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.launch.KeyboardHeightUtils;
import app.chatroom.ChatRoomSeatManager;

/**
 * <p>描述：新功能房间Activity<br>
 */
public class ChatRoom4NewPlayActivity extends ChatRoomActivity {
    public ChatRoom4NewPlayFragment newPlayFragment;

    /**
     * Called from onStop, so it runs when another screen covers this one. If the top activity is a
     * chat-room activity, the IM room activity named by its class string, or one of the two React
     * activities, it does nothing. Otherwise, including when there is no top activity, it runs the
     * same fragment back handling as the back key.
     */
    private void backIfNotChatRoomTop() {
        Activity topActivity = AppManager.getAppManager().topActivity();
        if (topActivity != null && (topActivity instanceof ChatRoomActivity || topActivity instanceof ChatRoom4NewPlayActivity
                || topActivity.getClass().getName().equals("com.evmebex.android.room.im.activity.RoomIMActivity")
                || topActivity instanceof ReactFloatActivity
                || topActivity instanceof LYGRNActivity)
        ) {
            return;
        }
        if (null != newPlayFragment) {
            newPlayFragment.onBackPressed();
        }
    }

    public ChatRoom4NewPlayFragment getNewPlayFragment() {
        return newPlayFragment;
    }

    @Override
    public void onRoomStatusLoaded(String roomId, ChatRoomStatusInfo dto) {
        if (dto == null) return;

        // The server's template is saved before the overrides below change it.
        ChatRoomSeatManager.getInstance().saveOldTemplate(dto.getTemplate());

        // Later overrides win: a game type, then the room model, then the game mode; the first
        // non-Nothing result is replaced by any later one.
        GameType gameType = GameType.fromGameId(dto.getGaming() != null ? dto.getGaming().getGameId() : 0L);
        if (gameType != GameType.Nothing) {
            dto.setTemplate(gameType.getTemplate());
        }

        RoomModel roomModel = dto.buildRoomModel();

        if (roomModel != RoomModel.Nothing){
            dto.setTemplate(roomModel.getTemplate());
            // Only the NEW_PERSON_4_PERSON_BOMB_CAT model marks the seat manager as sealed.
            // Nothing here clears that flag for other models.
            if (roomModel == RoomModel.NEW_PERSON_4_PERSON_BOMB_CAT){
                ChatRoomSeatManager.getInstance().setSealed(true);
            }
        }

        GameModeId gameMode = dto.buildModeId();

        if (gameMode != GameModeId.Nothing) {
            dto.setTemplate(gameMode.getTemplate());
        }

        newPlayFragment = ChatRoomUtils.createPlayFragment(dto);
        Bundle myBundle = new Bundle();
        // When roomStatusInfo is null the fragment gets an empty bundle; otherwise the bundle
        // carries the resolved template, the numeric room id and the lock status from the loaded
        // status.
        if (null != roomStatusInfo) {
            roomStatusInfo.setId(ValueOf.toLong(roomId));
            roomStatusInfo.setTemplate(dto.getTemplate());
            roomStatusInfo.setLockStatus(dto.getLockStatus());
            myBundle.putParcelable("ChatRoomStatusInfo", roomStatusInfo);
        }
        ChatRoomSeatManager.getInstance().setCachedTemplate(dto.getTemplate());

        // Each status load raises the red packet counter by one.
        RedPacketCache.getInstance().increaseCount();
        newPlayFragment.setArguments(myBundle);
        replaceFragment3(newPlayFragment, R.id.replace4Fragment);
    }

    @Override
    public void immersive() {
        // The 0xff000000 argument is opaque black in ARGB form.
        ImmersiveModeUtils.immersiveAboveAPI23(this,
                false, true, 0, 0xff000000, false);
    }

    @Override
    public void onBackPressed() {
        if (null != newPlayFragment) {
            newPlayFragment.onBackPressed();
        }
    }

    @Override
    public void onKeyBoardHide(int mHeight) {
        // After the fragment is told, the hide broadcast is sent whether or not a fragment exists.
        super.onKeyBoardHide(mHeight);
        if (getNewPlayFragment() != null) {
            getNewPlayFragment().onJoinErrorCode(mHeight);
        }
        BroadcastCenter.getInstance()
                .action("action_soft_key_board_hide")
                .broadcast();
    }

    @Override
    public void onKeyBoardShow(int mHeight) {
        // The keyboard height is stored only when a fragment exists, and super is not called here.
        if (getNewPlayFragment() != null) {
            getNewPlayFragment().onStatusChanged(mHeight);
            KeyboardHeightUtils.setKeyboardHeight(mHeight);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        backIfNotChatRoomTop();
    }

    @Override
    public void initRoomFragments() {
        FloatWindow floatWindow = FloatWindowManager.get("CHATROOM");
        if (null != floatWindow) {
            floatWindow.hide();
        }
        // Unlike the landscape variant, this calls hideFloatWindowDelayed after hiding the
        // "CHATROOM" float window.
        ChatRoomManager.getInstance().hideFloatWindowDelayed();
        newPlayFragment = ChatRoomUtils.createPlayFragment(roomStatusInfo);
        if (getIntent() == null) return;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (null != extras) {
            // A room exit is reported unless the extras set "directly" to true; a missing key
            // reads as false and so also reports. No report is made when the extras are null.
            if (!extras.getBoolean("directly")) {
                ChatRoomUtils.reportRoomExit();
            }
        }
        newPlayFragment.setArguments(extras);
        replaceFragment3(newPlayFragment, R.id.replace4Fragment);
    }

    /**
     * Unlike replaceFragment2, this never adds a back-stack entry.
     */
    public void replaceFragment3(ChatRoom4NewPlayFragment fragment, int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isShowFragmentAnimation()) {
            transaction.setCustomAnimations(com.evmebex.common.R.anim.push_right_in, com.evmebex.common.R.anim.push_left_out, com.evmebex.common.R.anim.push_left_in, com.evmebex.common.R.anim.push_right_out);
        }
        // Committing while allowing state loss avoids an exception when this runs after the
        // activity's state has been saved.
        transaction.replace(id, fragment).commitAllowingStateLoss();
    }
}
