/*
 * At the end of an animation, sets seats.meetHeartV2 to teamInfo.getTeam_caz_str() if seats.seat4
 * and meetHeartV2 are present. The start, cancel and repeat callbacks do nothing. The seat4 check
 * only gates the write; the meetHeartV2 view is the same one other Heart2 listeners set.
 */
package app.chatroom.ui;

import android.animation.Animator;

import com.evmebex.android.chatroom.meet.MeetExtBean;
import com.evmebex.chatroom.widgets.SeatsLayout4MeetPk;

public class Seat4Heart2AnimEnd implements Animator.AnimatorListener {
    public final SeatsLayout4MeetPk seats;
    public final MeetExtBean.TeamInfo teamInfo;

    public Seat4Heart2AnimEnd(SeatsLayout4MeetPk seats, MeetExtBean.TeamInfo teamInfo) {
        this.seats = seats;
        this.teamInfo = teamInfo;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        if (seats.seat4 != null && seats.meetHeartV2 != null) {
            // A null string returns early without touching the view.
            if (teamInfo.getTeam_caz_str() == null) {
                return;
            }
            seats.meetHeartV2.setText(teamInfo.getTeam_caz_str());
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
