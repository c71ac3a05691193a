/*
 * Handles confirmation in the bottom game dialog for ChatRoom4PlayFragment. A game with id "4" is
 * entered at once. Any other game gets a loading dialog showing its cover and a
 * GameSwitchDelayTask, posted one second later, that sends the action or enters the game. Both
 * paths close the confirming dialog and the fragment's play menu; cancel does nothing.
 */
package com.evmebex.chatroom.fragment.chatroom;

import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;

public class GameSwitchListener implements BottomGameCommonlyDialog.ActionListener {
    public final ChatRoom4PlayFragment fragment;
    public final GameInfoEntity gameEntity;
    public final String action;
    public final BottomGameCommonlyDialog dialog;
    public GameSwitchListener(ChatRoom4PlayFragment fragment, GameInfoEntity gameEntity, String action, BottomGameCommonlyDialog dialog) {
        this.fragment = fragment;
        this.gameEntity = gameEntity;
        this.action = action;
        this.dialog = dialog;
    }
    @Override
    public void onConfirm() {
        if (gameEntity != null && gameEntity.getGame_id().equals("4")) {
            fragment.enterGame(gameEntity);
        } else {
            // show the loading dialog, then switch after a short delay
            fragment.switchGameModeDialog = new SwitchGameModeLoadingDialog();
            fragment.switchGameModeDialog.setCoverUrl(gameEntity.getGame_n());
            fragment.switchGameModeDialog.show(fragment.getChildFragmentManager(), "SwitchGameModeLoadingDialog");
            // The task reads action and gameEntity from this listener when it runs, one second
            // after the loading dialog appears.
            UIHandler.get().postDelayed(new GameSwitchDelayTask(this), 1000L);
        }
        // Both dismissals run on either path, right after the game is entered or the delayed task
        // is posted.
        dialog.dismissAllowingStateLoss();
        fragment.playMenu.dismiss();
    }

    @Override
    public void onCancel() {

    }
}
