/*
 * Animates a view so it flies onto another view's position over 300 ms while scaling by the given
 * factor. The caller's listener receives the animation events.
 */
package app.chatroom.launch;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class FlyAnimationUtils {

    public static void startFlyAnimation(View startView, View endView, int moveX, float scale, Animator.AnimatorListener listener){
        String log="startView: "+startView.getLeft();
        String log2="endView: "+endView.getLeft();
        // Centres startView on endView using left/top and half the size difference, plus moveX
        // horizontally. Start left 100, width 80 and end left 300, width 40 give 300 - 100 - 20 =
        // 180. The size difference is divided as an int, and left/top are relative to each view's
        // parent, so both views need a shared parent frame.
        ObjectAnimator flyAnimation = ObjectAnimator.ofPropertyValuesHolder(startView
                , PropertyValuesHolder.ofFloat("translationX",endView.getLeft()
                        -startView.getLeft()-(startView.getWidth()-endView.getWidth())/2+moveX)
                , PropertyValuesHolder.ofFloat("translationY",endView.getTop()
                        -startView.getTop()-(startView.getHeight()-endView.getHeight())/2)
                , PropertyValuesHolder.ofFloat("scaleY",scale)
                , PropertyValuesHolder.ofFloat("scaleX",scale));
        flyAnimation.setDuration(300);
        flyAnimation.start();
        flyAnimation.addListener(listener);
    }
}
