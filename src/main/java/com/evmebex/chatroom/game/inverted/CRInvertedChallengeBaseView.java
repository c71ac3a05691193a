/*
 * Serves as the base panel for the inverted-challenge game. The four update methods are empty
 * hooks taking sync, zan, cai throw and seat-change data; a panel gets nothing from them unless it
 * overrides them. The class also owns at most one countdown timer at a time, which reports whole
 * seconds left and then finishes. clearUIAndData stops that timer. getChatRoomFragment reads the
 * fragment from the shared InvertedChallengeState, not the field set through setChatRoomFragment.
 */
package com.evmebex.chatroom.game.inverted;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.game.inverted.InvertedChallengeState;

public class CRInvertedChallengeBaseView extends RelativeLayout {
    public ChatRoomFragment chatRoomFragment;

    public CRInvertedChallengeBaseView(Context context) {
        super(context);
    }

    public CRInvertedChallengeBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CRInvertedChallengeBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CRInvertedChallengeBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Ignores the chatRoomFragment field and always returns the fragment held by the
     * InvertedChallengeState singleton.
     */
    public ChatRoomFragment getChatRoomFragment() {
        return InvertedChallengeState.getInstance().getFragment();
    }

    public void setChatRoomFragment(ChatRoomFragment chatRoomFragment) {
        this.chatRoomFragment = chatRoomFragment;
    }

    public void updateLayout(ChatRoomInvertedChallengeSyncBean bean) {
    }

    public void updateZanLayout(ChatRoomPlayGameZanBean bean) {
    }

    public void updateCaiLayout(@NonNull ChatRoomPlayGameSystemNotify.ThrowType systemNotify) {
    }

    public void cmd9006UpdateLayout(ChatRoomChangeSeatBean bean) {

    }

    /**
     * 是否在上麦
     */
    public boolean isInSeat() {
        // The answer comes from the seat manager singleton, not from any state in this view.
        return ChatRoomSeatManager.getInstance().hasSelfSeat();
    }

    /**
     * 操作流程计时器
     */
    public CountDownTimer invertedChallengeTimer = null;

    /**
     * onTick3 receives the whole seconds remaining; onFinish runs once when the count ends, or
     * right away for a non-positive duration.
     */
    public interface CountDownCallback {
        void onFinish();

        void onTick3(int time);
    }

    /**
     * l is a duration in seconds. Any running timer is cancelled first, so its callback stops and
     * only the new countdown reports. If l is zero or negative, onFinish runs synchronously and no
     * timer is created.
     */
    public void invertedChallengeDownTimer(long l, CountDownCallback callback) {
        if (invertedChallengeTimer != null) {
            invertedChallengeTimer.cancel();
            invertedChallengeTimer = null;
        }
        if (l <= 0) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }


        // Converts seconds to milliseconds and ticks once per second.
        invertedChallengeTimer = new CountDownTimer(l * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 4999 ms remaining reports 4, and a final tick
                // below one second reports 0.
                int time = (int) (millisUntilFinished / 1000);
                if (callback != null) {
                    callback.onTick3(time);
                }
            }

            @Override
            public void onFinish() {
                // Clears the field only when it still points to this timer, so a finishing timer
                // cannot null out one started later.
                if (invertedChallengeTimer == this) {
                    invertedChallengeTimer = null;
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        invertedChallengeTimer.start();
    }

    /**
     * Does nothing when no timer is running, so it can be called repeatedly.
     */
    public void removeInvertedChallengeDownTimer() {
        if (invertedChallengeTimer != null) {
            invertedChallengeTimer.cancel();
            invertedChallengeTimer = null;
        }
    }

    /**
     * 清除UI和数据
     */
    public void clearUIAndData() {
        // At this level, clearing the panel only stops the countdown so no callback fires
        // afterwards.
        removeInvertedChallengeDownTimer();
    }
}
