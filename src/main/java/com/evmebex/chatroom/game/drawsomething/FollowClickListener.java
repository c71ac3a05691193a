/*
 * Handles a tap on a result row's follow button. Unless the tap comes too soon after the previous
 * one, it asks the focus module to follow the row's player, and the outcome is delivered to
 * FollowSuccessCallback or FollowErrorCallback. Both callbacks read the result and the button back
 * through this listener's fields.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.entity.ChatRoomGameResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.observer.LoadingObserver;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;

public class FollowClickListener implements View.OnClickListener {
    public final ChatRoomGameResult result;
    public final TextView followView;

    public FollowClickListener(CRPlayGameResultAdapter adapter, ChatRoomGameResult result, TextView followView) {
        this.result = result;
        this.followView = followView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        if (!DoubleClickCheck.isFastDoubleClick()) {
            final FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            // Nothing is sent when the focus module is unavailable or the player has no user id,
            // and the button then stays as it was.
            if (null != focusModule && !StringUtils.isEmpty(result.getUser_id())) {
                focusModule.observeFocus(result.getUser_id(), "Game", 0, new LoadingObserver(null,
                        new FollowSuccessCallback(this),
                        new FollowErrorCallback(this)));
            }
        } else {
            // A fast repeated tap only shows a toast and sends no request.
            ToastUtil.s("操作太快，请稍后再试");
        }
        // The click is tracked in both branches, including rejected fast taps.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
