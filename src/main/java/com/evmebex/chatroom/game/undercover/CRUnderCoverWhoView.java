/*
 * Shows the player's own role texts and a countdown in the undercover game, filled from a sync
 * bean. updateLayout hides the three text views first. It then shows the role's two values when a
 * role is present. For stage above 1 it starts a countdown; otherwise it shows a fixed "0s". Each
 * tick of the base class's underCoverDownTimer goes to whoDownTimer, which writes the seconds or,
 * at zero or below, removes the timer and shows "0s". clearUIAndData hides the same views after
 * the base class resets.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.UnderCoverRole;

import app.config.UserSession;
import app.game.undercover.UnderCoverManager;

public class CRUnderCoverWhoView extends CRUnderCoverBaseView {
    public TextView  pTextView;
    public RelativeLayout pinminRlayout;
    public ImageView pimageView1;
    public ImageView pimageView3;
    public RelativeLayout wodiRlayout;
    public ImageView wimageView1;
    public ImageView wimageView3;
    public TextView  wTextView;
    public RelativeLayout timerRlayout;
    public ImageView timerImage;
    public TextView timerTextView;

    public CRUnderCoverWhoView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverWhoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRUnderCoverWhoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRUnderCoverWhoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this view, so
        // every findViewById below searches that inflated tree.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_who_layout, this, true);
        pTextView = root.findViewById(R.id.pTextView);
        pinminRlayout = root.findViewById(R.id.pinminRlayout);
        pimageView1 = root.findViewById(R.id.pimageView1);
        pimageView3 = root.findViewById(R.id.pimageView3);
        wodiRlayout = root.findViewById(R.id.wodiRlayout);
        wimageView1 = root.findViewById(R.id.wimageView1);
        wimageView3 = root.findViewById(R.id.wimageView3);
        wTextView = root.findViewById(R.id.wTextView);
        timerRlayout = root.findViewById(R.id.timerRlayout);
        timerImage = root.findViewById(R.id.timerImage);
        timerTextView = root.findViewById(R.id.timerTextView);
        refreshLayout();
    }

    private void refreshLayout(){
        LogUtils.e("refreshLayout");
    }

    @Override
    public void clearUIAndData() {
        super.clearUIAndData();
        hiddenAllViews();
    }

    @Override
    public void updateLayout(ChatRoomUnderCoverSyncBean bean) {
        super.updateLayout(bean);
        // The base class sees the bean first, even a null one; a null bean then leaves the current
        // views untouched.
        if(bean == null) return;
        // Hiding first means a bean without a role leaves both role texts gone, since they are
        // only re-shown inside the role branch below.
        hiddenAllViews();
        UnderCoverRole mOwnRole = bean.getRole();
        if(mOwnRole != null){
            if(pTextView != null){
                pTextView.setVisibility(VISIBLE);
                // String concatenation turns the value into text whatever its type.
                pTextView.setText(""+mOwnRole.getF());
            }
            if(wTextView != null){
                wTextView.setVisibility(VISIBLE);
                wTextView.setText(""+mOwnRole.getS());
            }
        }

        // Stage 1 or lower starts no timer and just shows a static "0s".
        if(bean.getStage() > 1){
            int second = 0;
            // The session user's id is used only when isInSeat is true and the manager reports the
            // user as not seated; every other case reads the time for the fixed id "9".
            if(isInSeat() && !UnderCoverManager.getInstance().isSelfSeated()){
                second = UnderCoverManager.getInstance().getRemainingSeconds(UserSession.getHxUserId());
            }else {
                second = UnderCoverManager.getInstance().getRemainingSeconds("9");
            }
           // downTimerDesc starts nothing for 0 or negative seconds, so in that case the timer
           // text stays hidden from hiddenAllViews above.
           downTimerDesc(second);
        }else{
            if(timerTextView != null){
                timerTextView.setVisibility(VISIBLE);
                timerTextView.setText("0s");
            }
        }

    }

    /**
     * Called for each countdown tick: a tick of 5 shows "5s", while a tick of 0 removes the timer
     * and shows "0s".
     */
    public void whoDownTimer(int second){
        if(second > 0){
            if(timerTextView != null){
                timerTextView.setVisibility(VISIBLE);
                timerTextView.setText(""+second+ "s");
            }
        }else{
            removeUnderCoverDownTimer();
            if(timerTextView != null){
                timerTextView.setVisibility(VISIBLE);
                timerTextView.setText("0s");
            }
        }
    }

    /**
     * Only the three text views are hidden; the layouts and images keep their visibility.
     */
    private void hiddenAllViews(){
        if(pTextView != null){
            pTextView.setVisibility(GONE);
        }
        if(wTextView != null){
            wTextView.setVisibility(GONE);
        }
        if(timerTextView != null){
            timerTextView.setVisibility(GONE);
        }
    }

    /**
     * onFinish removes the timer without touching the text, so the last text written by
     * whoDownTimer stays on screen.
     */
    private void downTimerDesc(int second){
        if(second > 0){
            underCoverDownTimer(second, new CountdownCallback() {
                @Override
                public void onTick4(int second) {
                    whoDownTimer(second);
                }

                @Override
                public void onFinish() {
                    removeUnderCoverDownTimer();
                }
            });
        }
    }
}
