/*
 * Sends a follow request when the follow button on a result row is tapped. Taps that
 * DoubleClickCheck judges too fast only show a toast. Otherwise, if a focus module exists and the
 * row has a non-zero user id, observeFocus is called with the id as a string and the tag "Game".
 * The call is wrapped in a LoadingObserver that routes success to FollowCallback and errors to
 * ErrorCallback. Both callbacks read this listener's result and view.
 */
package com.evmebex.chatroom.game.inverted;

import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.ModuleHolder;
import app.social.control.FocusModule;
import app.mvp.observer.LoadingObserver;

public class FriendClickListener implements View.OnClickListener {

    /**
     * Public so that FollowCallback and ErrorCallback can reach the row's data and its follow
     * button.
     */
    public final InvertedChallengeResult result;
    public final TextView view;

    public FriendClickListener(CRInvertedChallengeResultAdapter adapter, InvertedChallengeResult result, TextView game_result_friend) {
        this.result = result;
        this.view = game_result_friend;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!DoubleClickCheck.isFastDoubleClick()) {
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (focusModule != null) {
                // A null result or a user id of 0 sends nothing and gives no feedback.
                if (result != null && result.getUser_id() != 0) {
                    focusModule.observeFocus(result.getUser_id() + "", "Game", 0,
                            new LoadingObserver(null,
                            new FollowCallback(FriendClickListener.this),
                            new ErrorCallback(FriendClickListener.this)));
                }
            }
        } else {
            ToastUtil.s("操作太快，请稍后再试");
        }
        // Tracking runs for every tap, including those rejected as too fast.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
