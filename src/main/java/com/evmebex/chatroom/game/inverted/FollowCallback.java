/*
 * Handles a successful follow request from FriendClickListener. It marks the row's result as a
 * friend, hides that row's follow button and shows a success toast. The flag is set to true just
 * before the check, so the button always takes the GONE branch.
 */
package com.evmebex.chatroom.game.inverted;

import android.view.View;

import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.utils.ToastUtil;

import app.mvp.observer.PresenterCallbacks;

public class FollowCallback implements PresenterCallbacks.ResultListener<FocusonState> {

    public final FriendClickListener listener;

    public FollowCallback(FriendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(FocusonState result) {
        // Changes the result object that the adapter row was bound with, so the flag stays true
        // when that row is bound again.
        listener.result.setIs_friend(true);
        if (listener.view != null) {
            if (listener.result.getIs_friend()) {
                listener.view.setVisibility(View.GONE);
            } else {
                listener.view.setVisibility(View.VISIBLE);
            }
        }
        ToastUtil.s("关注成功");
    }
}
