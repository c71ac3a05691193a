/*
 * Base seat view for the card table, turning game actions into sounds and listener callbacks.
 * updateSeatAction drops null actions and passes the rest to roomActionHandler. That handler first
 * notifies the listener, then picks a sound file by action code and hands it to playAAC. The
 * display hooks, such as showprompt, showScore, resetUI and playAAC, do nothing here. So this
 * class only routes, and a subclass decides what is shown or heard.
 */
package com.evmebex.chatroom.game.stare.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evmebex.android.game.stare.StareActExpressData;
import com.evmebex.android.game.stare.StareActGameOverData;
import com.evmebex.android.game.stare.StareAction;
import com.evmebex.android.game.stare.StareActionData;
import com.evmebex.android.game.stare.StareGamer;
import com.evmebex.android.game.stare.StarePlayer;
import com.evmebex.android.game.stare.StarePokerDeck;
import com.evmebex.android.game.stare.StarePokers;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RandomUtils;

import app.game.stare.StareListener;
import app.game.cat.anim.CatAnimController;
import app.game.doudizhu.GameSoundHelper;

import java.util.List;

public class StareSeatView extends RelativeLayout {


    public boolean isMatch = false;

    /**
     * Set through setiPokerSeatListener; every call on it is null-checked, so the seat still works
     * without a listener.
     */
    public StareListener iPokerSeatListener = null;


    /**
     * Holds the last file name chosen for the 301001 flag sounds; other actions leave it
     * unchanged.
     */
    public String currentAAc;

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public StareSeatView(Context context) {
        super(context);
    }

    public StareSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StareSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StareSeatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void showAnim(StarePokerDeck pokerDeck) {

    }

    public void resetUI() {

    }

    public void updateSeatViewSpeaking(boolean isSpeaking) {

    }

    /**
     * Handles only the entrust badge: state 4 calls showEntrust(true), any other state calls
     * showEntrust(false), and a null player does nothing.
     */
    public void updateSeatView(StarePlayer StarePlayer) {

        if(StarePlayer==null){
            return;
        }
        LogUtils.e("state=",StarePlayer.getState());
        showEntrust(StarePlayer.getState()== 4);
    }



    /**
     * Resets the listener's countdown display with 0 and reports the action start before any sound
     * plays. The action must be non-null, which updateSeatAction ensures.
     */
    public void roomActionHandler(StareGamer gamer, StareAction action) {
        if (iPokerSeatListener != null) {
            iPokerSeatListener.onCountdownTick(0);
            iPokerSeatListener.onActionStart(action);
        }


        StareActionData actionData = action.getActionData();

        int actCode = action.getActCode();
        switch (actCode) {
            // A covered play gets one fixed sound. Otherwise kinds 1 and 2 play a sound chosen
            // from the first card's point, and any other kind plays the file name the sound helper
            // returns for it.
            case 301002:

                if (actionData != null) {
                    StareActExpressData pokerData = actionData.getActExpressData();
                    if (pokerData != null) {

                        if (pokerData.isCover()) {
                            playAAC("guanshang.aac");
                        } else {

                            StarePokerDeck playDeck = pokerData.getPlayDeck();
                            if (playDeck != null) {
                                int kind = playDeck.getKind();

                                List<StarePokers> pokers = playDeck.getPokers();


                                if (kind == 1 ||
                                        kind == 2) {
                                    if (pokers != null && pokers.size() > 0) {
                                        StarePokers p = pokers.get(0);
                                        GameSoundHelper.getInstance().playSound(kind, p.getPoint());

                                    }
                                } else {
                                    playAAC(GameSoundHelper.getInstance().getSoundFileName(kind));
                                }
                            }
                        }
                    }
                }
                break;
            case 301003:
                // Picks one of three pass sounds at random; any result other than 1 or 2 falls to
                // the default branch, so a sound always plays.
                int res = RandomUtils.getInt(1, 3);

                switch (res) {
                    case 1:
                        playAAC("guo.aac");
                        break;
                    case 2:
                        playAAC("buyao.aac");
                        break;
                    default:
                        playAAC("yaobuqi.aac");
                }
                break;
            case 301001:
                if (actionData != null) {
                    StareActExpressData pokerData = actionData.getActExpressData();
                    if (pokerData != null) {
                        int flag = pokerData.getFlag();
                        // Flags 1, 2 and 3 each store and play their own file; any other flag
                        // plays nothing and leaves currentAAc unchanged.
                        switch (flag) {
                            case 1://超级加倍
                                currentAAc="chaojijiabei.aac";
                                playAAC("chaojijiabei.aac");
                                break;
                            case 2://加倍
                                currentAAc="jiabei.aac";
                                playAAC("jiabei.aac");
                                break;
                            case 3://不加倍
                                currentAAc="bujiabei.aac";
                                playAAC("bujiabei.aac");
                                break;
                        }
                    }
                }
                break;
            case 101051:

                if (actionData != null) {

                    StareActGameOverData actGameOverData = actionData.getActGameOverData();
                    if (actGameOverData != null) {

                        if (iPokerSeatListener != null) {
                            // onActionEnd is sent only when the game-over data reports that
                            // another round follows.
                            if (actGameOverData.isHasNext())
                                iPokerSeatListener.onActionEnd(action);
                        }
                    }
                }
                break;
        }
    }


    /**
     * 播放
     */
    public void playAAC(String sound) {

    }

    public void setiPokerSeatListener(StareListener StareListener) {
        this.iPokerSeatListener = StareListener;
    }

    /**
     * Reports the entrust state to the listener; subclasses update their own badge after calling
     * this.
     */
    public void showEntrust(boolean entrust) {

        if (iPokerSeatListener != null)
            iPokerSeatListener.onStateChange(entrust);
    }

    public void showScore(int actCode, StareActGameOverData.ActGameOverResults result) {

    }

    public void showprompt(int resId) {

    }

    public void updateSeatAction(StareGamer gamer, StareAction action) {

        if (action == null) {
            return;
        }

        roomActionHandler(gamer, action);
    }

    /**
     * The base seat has no card-out position, so callers must handle a null result.
     */
    public int[] getOutFastLoc() {
        return null;
    }


    /**
     * Plays the spring effect through the shared animation controller with zero offsets and no
     * callback.
     */
    public void playSpringAnimation() {
        CatAnimController.getInstance().showNormalAnim("Poker_Mp4_Spring.mp4", 0, 0, null);
    }

}
