/*
 * An animator listener that, when an animation ends, copies the team's team_caz_str into the seat
 * layout's meetHeartV1 text view. The start, cancel and repeat callbacks do nothing.
 */
package app.chatroom.ui;

import android.animation.Animator;

import com.evmebex.android.chatroom.meet.MeetExtBean;
import com.evmebex.chatroom.widgets.SeatsLayout4MeetPk;

public class MeetHeartTextListener implements Animator.AnimatorListener {

    public final SeatsLayout4MeetPk seatLayout;
    public final MeetExtBean.TeamInfo teamInfo;
    public MeetHeartTextListener(SeatsLayout4MeetPk seatLayout, MeetExtBean.TeamInfo teamInfo) {
        this.seatLayout = seatLayout;
        this.teamInfo = teamInfo;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the text is set then too. It is
        // skipped when seat4 or meetHeartV1 is null or the string is null, and teamInfo itself
        // must not be null.
        if (null != seatLayout.seat4 && seatLayout.meetHeartV1 != null) {
            if (null != teamInfo.getTeam_caz_str() ) {
                seatLayout.meetHeartV1.setText(teamInfo.getTeam_caz_str());
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
