/*
 * Finishes a mic toggle after the seat application. On success it queries speak state and sends
 * mic mode 1 to open or 2 to close. It then always refreshes the mic notice with the result.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.game;

import kotlin.jvm.functions.Function1;

public class MicToggleCallback implements Function1<Boolean, Boolean> {
    public final PermissionGrantListener permissionListener;

    public MicToggleCallback(PermissionGrantListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public Boolean invoke(Boolean success) {
        if (success) {
            ChatRoom4BasePersonFragment.requestSpeak(permissionListener.fragment, permissionListener.targetOpen);
            ChatRoom4BasePersonFragment.setMicMode(permissionListener.fragment, permissionListener.targetOpen ? 1 : 2);
        }
        ChatRoom4BasePersonFragment.refreshSeats(permissionListener.fragment, success, !permissionListener.targetOpen);
        return success;
    }
}
