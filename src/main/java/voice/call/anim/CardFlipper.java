/*
 * Flips a card between a front view and a back view with two inflated animator sets: flip-out
 * animates the face now shown, flip-in animates the hidden face, and backShowing records which
 * face is up. bind must run first, because it stores the views, inflates the animators and sets
 * the camera distance. In stop mode, started by setStopCallback and then requestStop, each flip
 * adds a one-shot end listener. That listener keeps re-flipping every 50 ms until the front is
 * showing, then calls the callback with backShowing and clears the stop flags.
 */
package voice.call.anim;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.voice.R;

public final class CardFlipper {
  public View cardView, frontView, backView;
  public AnimatorSet flipOutAnimator, flipInAnimator;
  public boolean backShowing;
  public boolean stopRequested;

  public boolean wait2Stop;
  public boolean flipInProgress;
  /**
   * Starts true, which makes the front face the face the stop loop waits for.
   */
  public boolean front2Stop = true;

  public Callback<Boolean> stopCallback;

  /**
   * While this returns true a stop loop is running, and requestStop ignores new requests.
   */
  public boolean isFlipInProgress() {
    return flipInProgress;
  }

  public final void initAnimators() {
    flipOutAnimator =
        (AnimatorSet) AnimatorInflater.loadAnimator(AppMaster.getInstance().getAppContext(),
            R.animator.card_flip_anim_out);
    flipInAnimator =
        (AnimatorSet) AnimatorInflater.loadAnimator(AppMaster.getInstance().getAppContext(),
            R.animator.card_flip_anim_in);
    // Clicks are turned off when the flip starts and turned back on when flip-in ends, so the user
    // cannot start a flip halfway through another.
    flipOutAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if(cardView != null){
          cardView.setClickable(false);
        }
      }
    });
    flipInAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if(cardView != null){
          cardView.setClickable(true);
        }
      }

    });
  }

  public final void applyCameraDistance() {
    // The distance is scaled by screen density so the 3D depth looks the same across screens; for
    // example, density 3 gives 48000.
    int distance = 16000;
    float scale = AppMaster.getInstance().getAppContext().getResources().getDisplayMetrics().density;
    frontView.setCameraDistance(distance * scale);
    backView.setCameraDistance(distance * scale);
  }

  public void requestStop() {
    // Ignoring requests during a running loop keeps a second chain of listeners and delayed flips
    // from starting.
    if (flipInProgress) return;
    stopRequested = true;
    flip();
  }

  public void bind(View container, View done, View check, boolean backShowing) {
    cardView = container;
    frontView = done;
    backView = check;
    this.backShowing = backShowing;
    initAnimators();
    applyCameraDistance();
  }

  /**
   * 翻转动画
   */
  public void flip() {
    // After cancelAnimators has nulled the sets, flips do nothing until bind inflates new ones.
    if (flipOutAnimator == null || flipInAnimator == null) {
      return;
    }
    if (stopRequested) {
      flipInProgress = true;
    }
    LogUtils.d("Korrin", "flipCard flip");
    if (!backShowing) {
      flipOutAnimator.setTarget(frontView);
      flipInAnimator.setTarget(backView);
      flipOutAnimator.start();
      flipInAnimator.start();
      backShowing = true;
    } else {
      flipOutAnimator.setTarget(backView);
      flipInAnimator.setTarget(frontView);
      flipOutAnimator.start();
      flipInAnimator.start();
      backShowing = false;
    }

    if (stopRequested) {
      // A new listener is added on every flip in stop mode, and each listener removes itself in
      // both branches, so they never build up.
      flipInAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          LogUtils.d("Korrin",
              "flipCard onAnimationEnd isWait2Stop:" + wait2Stop + " isFront2Stop:" + front2Stop
                  + " isBackShowing:" + backShowing);
          //backShowing = true 为反面
          if (wait2Stop && front2Stop && !backShowing) {
            LogUtils.d("Korrin", "flipCard stop");
            flipInAnimator.removeListener(this);
            if (stopCallback != null) stopCallback.call(backShowing);
            stopRequested = false;
            flipInProgress = false;
            wait2Stop = false;
          } else {
            if (flipInAnimator != null) {
              flipInAnimator.removeListener(this);
              flipInAnimator.cancel();
            }
            if (flipOutAnimator != null) {
              flipOutAnimator.cancel();
            }
            // The next flip is posted 50 ms later instead of being run inside the end callback of
            // the set it would restart.
            UIHandler.get().postDelayed(() -> flip(), 50);
          }
        }
      });
    }
  }

  /**
   * Drops both animator sets as well as the stop flags, so bind must run again before flip can
   * animate.
   */
  public void cancelAnimators() {
    stopRequested = false;
    flipInProgress = false;
    if (flipOutAnimator != null) {
      flipOutAnimator.cancel();
      flipOutAnimator = null;
    }
    if (flipInAnimator != null) {
      flipInAnimator.cancel();
      flipInAnimator = null;
    }
  }

  public void setStopCallback(Callback<Boolean> callback) {
    // Arms the stop condition that the stop-mode listener in flip checks; call this before
    // requestStop so that the loop can end.
    wait2Stop = true;
    this.stopCallback = callback;
  }
}
