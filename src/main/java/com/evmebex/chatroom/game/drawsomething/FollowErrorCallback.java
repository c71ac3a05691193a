/*
 * Handles a failed follow request started by FollowClickListener. Only one error code triggers any
 * action here; every other error is ignored and the button is left unchanged.
 */
package com.evmebex.chatroom.game.drawsomething;

import com.evmebex.android.lib.retrofit.ApiException;

import app.mvp.observer.PresenterCallbacks;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;

public class FollowErrorCallback implements PresenterCallbacks.ErrorListener {
    public final FollowClickListener clickListener;

    public FollowErrorCallback(FollowClickListener followClickListener) {
        this.clickListener = followClickListener;
    }

    @Override
    public void onApiError(final ApiException e) {
        // Error 80003 makes the focus module undo the follow for this user
        if (80003 == e.getErrorCode()) {
            final FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (null != focusModule) {
                // The user id is turned into a string by concatenation, and the follow button is
                // not touched by this call.
                focusModule.observeUnfocus(clickListener.result.getUser_id() + "", "Game",null);
            }
        }
    }
}
