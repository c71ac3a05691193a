/*
 * Non-cancellable dialog that plays a timed two-step status message and then removes a friend.
 * onCreate posts SHOW_DISTRIBUTE at once; that step shows the distributing tip and queues
 * SHOW_ACCESS after DELAY_TIME, which shows the accessing tip and queues SHOW_CLOSE after another
 * DELAY_TIME. SHOW_CLOSE calls removeFriend with the stored id and name, then dismisses, about
 * 5000 ms after creation. dismiss clears every queued message, so closing early stops the chain
 * before removeFriend runs.
 */
package com.evmebex.android.replay.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.play.R;

import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;

public class WaitDistributeAssistDialog extends AlertDialog {

    public String mGodId, mGodName;

    public WaitDistributeAssistDialog(Context context, int style, String playId, String playName) {
        super(context, style);

        this.mGodId = playId;
        this.mGodName = playName;
    }

    /**
     * Milliseconds between steps; two steps give 2 × 2500 = 5000 ms before SHOW_CLOSE.
     */
    public static final int DELAY_TIME = 2500;

    public TextView mTvTip;

    public static final int SHOW_DISTRIBUTE = 1;
    public static final int SHOW_ACCESS = 2;
    public static final int SHOW_CLOSE = 3;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SHOW_DISTRIBUTE:
                    if (mTvTip != null) {
                        mTvTip.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.assist_distributing_tip));
                    }

                    // Each step queues the next, so the sequence advances only while this handler
                    // still exists.
                    mHandler.sendEmptyMessageDelayed(SHOW_ACCESS, DELAY_TIME);
                    break;
                case SHOW_ACCESS:
                    if (mTvTip != null) {
                        mTvTip.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.assist_accessing_tip));
                    }

                    mHandler.sendEmptyMessageDelayed(SHOW_CLOSE, DELAY_TIME);
                    break;
                case SHOW_CLOSE:
                    LogUtils.e("mCurrentShow  = SHOW_CLOSE");
                    FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                    if (friendsManager != null) {
                        // Skipped when no friends manager is registered; the dialog still closes.
                        friendsManager.removeFriend(getContext(),mGodId,mGodName);
                    }
                    dismiss();
                    break;
            }
        }
    };

    @Override
    public void dismiss() {


        // The parent closes the dialog first; the handler is then cleared and nulled so no queued
        // step can fire after closing.
        super.dismiss();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_wait_distribute_assist);

        // Back presses and outside touches cannot close the dialog, so it normally ends through
        // SHOW_CLOSE.
        setCancelable(false);

        mTvTip = findViewById(R.id.wait_distribute_assist_tv);
        View rootLayout = findViewById(R.id.root_view);

        // Only the root view is faded to 40% opacity; the dialog window itself is unchanged.
        rootLayout.setAlpha(0.4f);

        mHandler.sendEmptyMessage(SHOW_DISTRIBUTE);

    }
}
