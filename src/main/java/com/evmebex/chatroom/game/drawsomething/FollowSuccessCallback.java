/*
 * Handles a successful follow request: it marks the row's result as followed, hides that row's
 * follow button and shows a toast.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.view.View;

import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.utils.ToastUtil;

import app.mvp.observer.PresenterCallbacks;

public class FollowSuccessCallback implements PresenterCallbacks.ResultListener<FocusonState> {
    public final FollowClickListener clickListener;

    public FollowSuccessCallback(FollowClickListener followClickListener) {
        this.clickListener = followClickListener;
    }

    @Override
    public void onResult(FocusonState focusonState) {
        // The flag is set on the same object that the result list holds, so the adapter keeps the
        // button hidden when the row is bound again.
        clickListener.result.setIs_followed(1);
        if (null != clickListener.followView) {
            // Because the flag was just set to 1, this check always takes the hide branch.
            if (clickListener.result.getIs_followed() == 1) {
                clickListener.followView.setVisibility(View.GONE);
            } else {
                clickListener.followView.setVisibility(View.VISIBLE);
            }
        }
        ToastUtil.s("关注成功");
    }
}
