package com.evmebex.chatroom.fragment.chatroom;

import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.SwitchGameModeLoadingDialog;

public class ChatRoom4UndercoverFragment$GameModeSelectCallback implements BottomGameCommonlyDialog.ActionListener {
    public final ChatRoom4UndercoverFragment fragment;
    public final GameInfoEntity entity;
    public final BottomGameCommonlyDialog dialog;

    public ChatRoom4UndercoverFragment$GameModeSelectCallback(ChatRoom4UndercoverFragment fragment, GameInfoEntity entity, BottomGameCommonlyDialog dialog) {
        this.fragment = fragment;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The loading dialog is shown before the delayed switch starts, so it covers the 1000 ms
        // wait.
        ChatRoom4UndercoverFragment.setSwitchGameModeDialog(fragment, new SwitchGameModeLoadingDialog());
        ChatRoom4UndercoverFragment.getSwitchGameModeDialog(fragment).setGameName(entity.getGame_n());
        ChatRoom4UndercoverFragment.getSwitchGameModeDialog(fragment).show(fragment.getChildFragmentManager(), "SwitchGameModeLoadingDialog");

        ChatRoom4UndercoverFragment$GameModeSelectCallback$ModeSwitchTask task = new ChatRoom4UndercoverFragment$GameModeSelectCallback$ModeSwitchTask(this);
        UIHandler.get().postDelayed(task, 1000);

        // Both dialogs close right away. dismissAllowingStateLoss avoids failing when state was
        // already saved.
        dialog.dismissAllowingStateLoss();
        ChatRoom4UndercoverFragment.getPlayMenu(fragment).dismiss();
    }

    /**
     * Cancel has no effect.
     */
    @Override
    public void onCancel() {

    }
}
