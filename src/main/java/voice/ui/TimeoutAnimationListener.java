/*
 * When its animation ends, stops the APNG animation on the owning activity's heartBg and posts a
 * message with what = 200 to the activity's matchSuccessHandler after 100 ms.
 */
package voice.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Message;

import com.evmebex.voice.activity.MatchingLoadingActivity;

public class TimeoutAnimationListener extends AnimatorListenerAdapter {

    public final MatchingLoadingActivity owner;

    public TimeoutAnimationListener(MatchingLoadingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.stopApngAnimation(owner.heartBg);
        // obtainMessage makes that handler the message's target, so the delayed message is
        // delivered back to the same handler.
        Message message = owner.matchSuccessHandler.obtainMessage();
        message.what = 200;
        owner.matchSuccessHandler.sendMessageDelayed(message, 100);
    }
}
