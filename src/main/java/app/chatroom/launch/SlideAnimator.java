/*
 * Plays short translate animations on image views through one shared instance. slideViews moves
 * two images horizontally at the same time, using offsets derived from the screen width, and
 * slideIn moves one image downward. Each animation shows its view when it starts and hides it when
 * it ends. Every offset comes from the screen width and dip-based sizes from DeviceUtils.
 */
package app.chatroom.launch;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.evmebex.android.lib.utils.DeviceUtils;

public class SlideAnimator {

    /**
     * Created lazily with double-checked locking; the object holds no state, so all callers share
     * the same methods.
     */
    public static volatile SlideAnimator instance;

    public static SlideAnimator getInstance(){
        if (instance==null){
            synchronized (SlideAnimator.class){
                if (instance==null){
                    instance=new SlideAnimator();
                }
            }
        }
        return instance;
    }

    public void slideViews(ImageView image1,ImageView image2,long duration){
        // If either image is missing, neither animation runs.
        if (image1==null||image2==null){
            return;
        }
        final ImageView finalImage1 = image1;
        final ImageView finalImage2 = image2;

        int[] location1=new int[2];
        int[] location2=new int[2];

        image1.getLocationInWindow(location1);
        image2.getLocationInWindow(location2);

        // TranslateAnimation offsets are relative to the view's laid-out position, so image1
        // starts dip2px(44) to the right of it and ends (screen width >> 1) - dip2px(70) to the
        // right; on a 1080-pixel-wide screen that end offset is 540 - dip2px(70).
        Animation mAnimation1=new TranslateAnimation(
                DeviceUtils.dip2px(44), // fromXDelta
                (DeviceUtils.getScreenWidth()>>1) - DeviceUtils.dip2px(70), // toXDelta
                0, 0); // fromYDelta, toYDelta


        mAnimation1.setDuration(duration); // set duration
        mAnimation1.setInterpolator(new LinearInterpolator());
        // Fill-after holds the end offset, but onAnimationEnd then hides the view anyway.
        mAnimation1.setFillAfter(true); // keep
        mAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                finalImage1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finalImage1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        image1.startAnimation(mAnimation1);


        // Image2 starts at an offset of the screen width minus dip2px(44) and dip2px(75) and ends
        // at an offset of half the width minus dip2px(10).
        Animation mAnimation2=new TranslateAnimation(
                DeviceUtils.getScreenWidth()-DeviceUtils.dip2px(44)-DeviceUtils.dip2px(75),
                (DeviceUtils.getScreenWidth()>>1)-DeviceUtils.dip2px(10),
                0,0);

        mAnimation2.setDuration(duration); // set duration
        mAnimation2.setFillAfter(true); // keep
        mAnimation2.setInterpolator(new LinearInterpolator());
        mAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                finalImage2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finalImage2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Both animations start in the same call with the same duration, so they run side by side.
        image2.startAnimation(mAnimation2);
    }


    /**
     * Moves the view down by 10dp near the horizontal centre of the screen.
     *
     * @param view     view to animate
     * @param duration animation time
     */
    public void slideIn(ImageView view, long duration) {
        if (view == null) {
            return;
        }
        final ImageView finalView = view;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The from and to X values are equal, so the view holds a fixed horizontal offset of half
        // the screen width minus dip2px(35) and moves only vertically, from 0 to dip2px(10).
        Animation mAnimation = new TranslateAnimation(
                (DeviceUtils.getScreenWidth() >> 1) - DeviceUtils.dip2px(35),
                (DeviceUtils.getScreenWidth() >> 1) - DeviceUtils.dip2px(35),
                0,
                DeviceUtils.dip2px(10));
        mAnimation.setDuration(duration); // set duration
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setFillAfter(true); // keep
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                finalView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finalView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mAnimation);

    }
}
