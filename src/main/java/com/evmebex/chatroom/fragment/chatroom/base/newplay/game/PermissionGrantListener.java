/*
 * Audio permission callback. When permission is granted and the current user is on a seat, it
 * applies for the target mic state, and MicToggleCallback completes the change.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.game;

import app.permission.PermissionCallback;

public class PermissionGrantListener implements PermissionCallback {
    public final ChatRoom4BasePersonFragment fragment;
    public final boolean targetOpen;

    public PermissionGrantListener(ChatRoom4BasePersonFragment fragment, boolean targetOpen) {
        this.fragment = fragment;
        this.targetOpen = targetOpen;
    }

    @Override
    public void onPermissionGranted(boolean granted) {
        if (granted) {
            if (!fragment.isVoiceRequired()) {
                return;
            }
            fragment.invokeWithFalse(targetOpen, new MicToggleCallback(this));
        }
    }
}
