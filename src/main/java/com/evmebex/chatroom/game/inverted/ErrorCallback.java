/*
 * Handles a failed follow request started by FriendClickListener. Only for error code 80003, and
 * only if a focus module exists, it asks that module to run an unfocus call for the same user. The
 * user id is passed as a string, with the source tag "Game" and a null third argument.
 */
package com.evmebex.chatroom.game.inverted;

import com.evmebex.android.lib.retrofit.ApiException;

import app.social.control.ModuleHolder;
import app.social.control.FocusModule;
import app.mvp.observer.PresenterCallbacks;

public class ErrorCallback implements PresenterCallbacks.ErrorListener {

    public final FriendClickListener listener;

    public ErrorCallback(FriendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onApiError(ApiException e) {
        // Any other error code is ignored, with no message shown.
        if(e.getErrorCode() == 80003){
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if(focusModule != null){
                focusModule.observeUnfocus(listener.result.getUser_id()+"", "Game",null);
            }
        }
    }
}
