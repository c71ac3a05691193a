/*
 * Shows one player's seat in a landlord card game and turns that player's state and action updates
 * into prompts, sounds and GameCallback notifications. updateSeatView and updateSeatAction take a
 * PokerBean player object and return early on null. Otherwise they call roomStatusHandler with the
 * seat number. updateSeatAction then passes the action to roomActionHandler, which switches on its
 * code. Every listener call is guarded by a null check, so the view runs before
 * setiPokerSeatListener is called. The drawing and sound hooks are empty in this class.
 */
package com.evmebex.chatroom.game.landlord.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.chatroom.R;

import app.landlord.callback.GameCallback;

public class PokerSeatView extends RelativeLayout {

    /**
     * Holds the name of the last sound file chosen by roomActionHandler; codes that play no sound
     * leave the previous value in place.
     */
    public String currentAAc ;
    public boolean isMatch = false;

    /**
     * Optional receiver of seat events; null means the notifications are skipped while prompts and
     * sounds still go to the local hooks.
     */
    public GameCallback iPokerSeatListener = null ;

    public PokerSeatView(Context context) {
        super(context);
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public PokerSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PokerSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PokerSeatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setiPokerSeatListener(GameCallback iPokerSeatListener) {
        this.iPokerSeatListener = iPokerSeatListener;
    }

    /**
     * Empty here, like roomStatusHandler, showprompt, showMingPai, playAAC and
     * updateSeatViewSpeaking, so calls to it have no visible effect unless a subclass overrides
     * it.
     */
    public void resetUI(){

    }

    public void roomStatusHandler(int status){

    }

    public void showprompt(int resourceId) {

    }

    public void showMingPai(int resourceId) {

    }

    public void playAAC(String name){

    }

    /**
     * Forwards the entrust flag as onShowLandlordCards on the listener; nothing is drawn by this
     * class itself.
     */
    public void showEntrust(boolean showEntrust) {
        if (iPokerSeatListener !=null){
            iPokerSeatListener.onShowLandlordCards(showEntrust);
        }
    }

    public void updateSeatViewSpeaking(boolean speaking){

    };

    /**
     * 更新座位图状态
     */
    public void updateSeatView(int seat , PokerBean.Gamers gamers){
        if (gamers == null){
            return;
        }
        // The entrust state is pushed before the status hook runs, so the listener sees it first.
        showEntrust(gamers.isEntrusting());

        // The seat number is what reaches roomStatusHandler's status parameter.
        roomStatusHandler(seat);
    }


    /**
     * 更新动作区
     */
    public void updateSeatAction(int seat , PokerBean.Action.Gamers gamers){

        // The null check here is the only guard; roomActionHandler reads gamers.getCode() without
        // checking, so direct callers must pass a non-null action.
        if (gamers == null) {
            return;
        }

        roomStatusHandler(seat);
        roomActionHandler(gamers);
    }

    /**
     * Each action first triggers onLandlordChosen(0) and onPlayerPassed, whatever its code,
     * including codes that fall to default; the matching case may then notify again with specific
     * data.
     */
    public void roomActionHandler(PokerBean.Action.Gamers gamers) {
        if (iPokerSeatListener !=null){
            iPokerSeatListener.onLandlordChosen(0);
            iPokerSeatListener.onPlayerPassed(gamers);
        }

        switch (gamers.getCode()) {
            case 4000:
                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onPlayerPassed(gamers);
                }
                break;
            case 1001:
            case 2000:
                // Both 1001 and 2000 take this path; a missing overt object skips only the image,
                // and the sound still plays.
                PokerBean.Action.Gamers.Overt overt = gamers.getOvert();
                if (overt != null) {
                    int multiple = overt.getMultiple();
                    // Only multiples 2, 4 and 8 map to an image, for example 4 selects
                    // poker_img_open_deal_x4; any other value shows nothing.
                    if (multiple == 2) {
                        showMingPai(R.drawable.poker_img_open_deal_x2);
                    } else if (multiple == 4) {
                        showMingPai(R.drawable.poker_img_open_deal_x4);
                    } else if (multiple == 8) {
                        showMingPai(R.drawable.poker_img_open_deal_x8);
                    }
                }
                currentAAc = "mingpai.aac";
                playAAC(currentAAc);
                break;
            case 3003:
                // Each prompt case sets the sound name, shows the drawable, plays the sound, then
                // hands the same drawable id to onLandlordChosen. This replaces the 0 sent before
                // the switch.
                currentAAc = "jiaodizhu.aac";
                showprompt(R.drawable.poker_img_call_landlord);
                playAAC(currentAAc);

                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onLandlordChosen( R.drawable.poker_img_call_landlord);
                }
                break;
            case 3004:
                currentAAc = "bujiao.aac";
                showprompt(R.drawable.poker_img_no_call);
                playAAC(currentAAc);

                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onLandlordChosen(R.drawable.poker_img_no_call);
                }
                break;
            case 3005:
                currentAAc = "qiangdizhu.aac";
                showprompt(R.drawable.poker_img_rob);
                playAAC(currentAAc);

                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onLandlordChosen(R.drawable.poker_img_rob);
                }
                break;
            case 3006:
                currentAAc = "buqiang.aac";
                showprompt(R.drawable.poker_img_no_rob);
                playAAC(currentAAc);

                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onLandlordChosen( R.drawable.poker_img_no_rob);
                }
                break;
            case 5005:
                currentAAc = "yaobuqi.aac";
                showprompt(R.drawable.poker_img_yaobuqi);
                playAAC(currentAAc);

                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onLandlordChosen( R.drawable.poker_img_yaobuqi);
                }
                break;
            case 4003:
                currentAAc = "bujiabei.aac";
                showprompt(R.drawable.poker_img_no_double);
                playAAC(currentAAc);
                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onLandlordChosen(R.drawable.poker_img_no_double);
                }
                break;
            case 4002:
                currentAAc = "jiabei.aac";
                showprompt(R.drawable.poker_img_double);
                playAAC(currentAAc);
                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onLandlordChosen(R.drawable.poker_img_double);
                }
                break;
            case 4001:
                currentAAc = "chaojijiabei.aac";
                showprompt(R.drawable.poker_img_super_double);
                playAAC(currentAAc);
                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onLandlordChosen(R.drawable.poker_img_super_double);
                }
                break;

            // Ends the round through the listener only; no prompt, sound or reset runs for this
            // code.
            case 3008:
                if (iPokerSeatListener !=null) {
                    iPokerSeatListener.onRoundEnd();
                }
                break;
            // Clears the seat UI before the listener gets the updated player object.
            case 8001:
                resetUI();
                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onPlayerUpdate(gamers);
                }
                break;
            // Codes 9000, 9001 and 9002 behave the same: reset the seat, then signal a round
            // start.
            case 9000:
                resetUI();
                if (iPokerSeatListener !=null) {
                    iPokerSeatListener.onRoundStart();
                }
                break;
            case 9001:
                resetUI();
                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onRoundStart();
                }
                break;
            case 9002:
                resetUI();
                if (iPokerSeatListener !=null){
                    iPokerSeatListener.onRoundStart();
                }
                break;
            // Unlisted codes get only the two notifications sent before the switch.
            default:
                break;
        }
    }
}
