package voice.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Message;

import com.evmebex.voice.activity.MatchingLoadingActivity;

public class TimeoutAnimationListener extends AnimatorListenerAdapter {

    public final MatchingLoadingActivity.MatchAnimation owner;

    public TimeoutAnimationListener(MatchingLoadingActivity.MatchAnimation owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        MatchingLoadingActivity.clearBackground(owner.activity, MatchingLoadingActivity.getHeartBg(owner.activity));
        // The message is obtained from the handler itself, so it comes from the message pool and
        // already targets that handler.
        Message message = MatchingLoadingActivity.getResultHandler(owner.activity).obtainMessage();
        message.what = 200;
        MatchingLoadingActivity.getResultHandler(owner.activity).sendMessageDelayed(message, 100);
    }
}
