/*
 * Receives the mode picked from the cat mode selector and asks the user to confirm it. It shows a
 * bottom dialog whose title depends on the mode and attaches a ModeConfirmListener that holds this
 * callback, the dialog and the mode. The fragment and entity fields are package-private so that
 * the listener can read them.
 */
package com.evmebex.chatroom.fragment.chatroom;

import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;

import com.valrodex.android.game.cat.dialog.PersonCatModeFragment.ModeSelectListener;

class ModeSwitchCallback implements ModeSelectListener {
    final ChatRoomFragment fragment;
    final GameInfoEntity entity;

    ModeSwitchCallback(ChatRoomFragment fragment, GameInfoEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onModeSelected(int modeType) {
        // Mode 13 selects the first title; every other value selects the second.
        String title = modeType == 13
                ? "是否要切换为碰碰我最强-赏金模式？"
                : "是否要切换为碰碰我最强-普通模式？";
        BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
        dialog.setButtonTitleTips(ResUtil.getString(R.string.resString0173));
        dialog.setTitleTips(title);
        dialog.show(fragment.getChildFragmentManager(), "BottomGameCommonlyDialog");
        // The listener is attached after show; it reads this callback's fragment and entity once
        // the user confirms.
        dialog.setActionListener(new ModeConfirmListener(this, dialog, modeType));
    }
}
