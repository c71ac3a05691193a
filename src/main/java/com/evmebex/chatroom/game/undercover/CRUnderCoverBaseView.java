/*
 * A RelativeLayout base for the undercover game panels. It gives subclasses empty update hooks to
 * override, plus one shared countdown helper. At most one CountDownTimer is held in
 * underCoverTimer at a time: starting a countdown cancels the running one, and clearUIAndData
 * cancels it too. Seat checks and the chat-room fragment come from the seat and game manager
 * singletons.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.UnderCoverCMDToast;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import app.game.undercover.UnderCoverManager;
import app.chatroom.ChatRoomSeatManager;

public class CRUnderCoverBaseView extends RelativeLayout {
    /**
     * Set only by setChatRoomFragment; getChatRoomFragment does not read this field and asks
     * UnderCoverManager instead, so the two can differ.
     */
    public ChatRoomFragment chatRoomFragment;

    public CRUnderCoverBaseView(Context context) {
        super(context);
    }

    public CRUnderCoverBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CRUnderCoverBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CRUnderCoverBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public void setChatRoomFragment(ChatRoomFragment fragment) {
        this.chatRoomFragment = fragment;
    }

    /**
     * Empty hook; subclasses override it to redraw from a sync bean.
     */
    public void updateLayout(ChatRoomUnderCoverSyncBean bean) {

    }

    /**
     * 清除ui及相关数据
     */
    public void clearUIAndData(){
        // Only stops and drops the countdown; visibility of child views is left to subclasses.
        removeUnderCoverDownTimer();
    }

    public void updateCMDToastLayout(UnderCoverCMDToast bean) {


    }

    public void cmd9006UpdateLayout(ChatRoomChangeSeatBean bean) {

    }

    /**********************************************************************************************/
    /*倒计时相关*/
    public CountDownTimer underCoverTimer = null;

    /**
     * 移除倒计时器
     */
    public void removeUnderCoverDownTimer() {
        // Cancelling before nulling stops any further onTick or onFinish from the old timer
        // reaching its callback.
        if (underCoverTimer != null) {
            underCoverTimer.cancel();
            underCoverTimer = null;
        }
    }


    /**
     * 统一设置成次为单位；
     */
    public void underCoverDownTimer(long allTime, CountdownCallback callback) {
        // Replacing an active countdown cancels it first, so only the newest callback keeps
        // receiving ticks.
        if (underCoverTimer != null) {
            underCoverTimer.cancel();
            underCoverTimer = null;
        }
        // Zero or negative durations finish at once and synchronously, with no ticks and no timer
        // left behind.
        if (allTime <= 0) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // Seconds become milliseconds with one tick per second; for example, allTime 5 gives a
        // 5000 ms timer.
        underCoverTimer = new CountDownTimer(allTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so a tick at 4999 ms reports 4.
                int value = (int) (millisUntilFinished / 1000);
                if (callback != null) {
                    callback.onTick4(value);
                }
            }

            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
                // The callback may already have cleared the timer or started a new one,
                // so only clear the field while it still holds this timer.
                if(underCoverTimer==this){
                    // Only clears the field if the callback has not already replaced or removed
                    // this timer.
                    underCoverTimer.cancel();
                    underCoverTimer = null;
                }
            }
        };
        // The timer posts its callbacks to the looper of the thread that calls start.
        underCoverTimer.start();
    }

    /**
     * 接口回调
     */
    public interface CountdownCallback {

        /**
         * 每秒回调剩余秒数
         */
        void onTick4(int time);

        /**
         * 倒计时结束时回调
         */
        void onFinish();
    }

    /**
     * Reads the fragment from UnderCoverManager, not the chatRoomFragment field.
     */
    public ChatRoomFragment getChatRoomFragment() {
        return UnderCoverManager.getInstance().getChatRoomFragment();
    }


    public boolean isInSeat(){
        // True only when the seat manager reports that the current user holds a seat.
        if(ChatRoomSeatManager.getInstance().hasSelfSeat()){
            return true;
        }
        return false;
    }
}
