/*
 * An animator listener that, when its animation ends, passes the owning activity's peerAvatar and
 * matchedAvatar to ImageDisplayHelper.displayImageWithDefault, with default_user for both drawable
 * arguments. Because Android calls onAnimationEnd after a cancel too, this also runs when the
 * animation is cancelled.
 */
package voice.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evmebex.voice.R;
import com.evmebex.voice.activity.MatchingLoadingActivity;

import app.image.loader.ImageDisplayHelper;

public class AvatarAnimationListener extends AnimatorListenerAdapter {

    public final MatchingLoadingActivity owner;

    public AvatarAnimationListener(MatchingLoadingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ImageDisplayHelper.getInstance().displayImageWithDefault(owner.peerAvatar
                , owner.matchedAvatar
                , R.drawable.default_user
                , R.drawable.default_user);
    }
}
