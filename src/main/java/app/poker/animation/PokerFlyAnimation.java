/*
 * Shows one short-lived effect inside a caller-supplied ViewGroup: an image that slides from a
 * start to an end coordinate, a bomb image that arcs along a quadratic curve, a static image
 * loaded from the poker asset package, or an MP4 clip from that package. A Builder gathers views,
 * coordinates, size, duration, asset path and an AnimationCallback, and build copies them into
 * public fields read by start, startBombFlight, loadImage or playMp4. The sliding, image and MP4
 * paths add a child sized from width and height and placed by placeView at startLocation, while
 * the bomb path positions its own view with setX and setY. Ending, failing or receiving a
 * placeholder removes the child and reports onFlightEnd; a successfully loaded image stays shown,
 * and only the sliding path reports onFlightStart. rootView must be set before any entry point
 * runs.
 */
package app.poker.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.valrodex.android.game.R;

import app.asset.ChatRoomResourceManager;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.core.anim.mp4.Mp4AnimListener;
import com.evmebex.android.epf.Mp4Player;
import apng.frame.FrameConfig;

public class PokerFlyAnimation {

    public final View startView;
    public final View endView;
    public long duration;
    /**
     * May be null when build runs without setListener; every callback site checks for null first.
     */
    public AnimationCallback listener;
    public AnimationSet animationSet;
    public View fallbackView;
    public final int resId;
    public int width;
    public int height;
    /**
     * Screen-pixel positions as {x, y}; the fields hold the caller's own arrays rather than
     * copies, so later edits by the caller show up here.
     */
    public final int[] startLocation;
    public final int[] endLocation;
    /**
     * Quadratic control point for the bomb arc; startBombFlight overwrites it and then reuses the
     * same array as the output buffer for each sampled position.
     */
    public float[] controlPoint;
    public ViewGroup rootView;
    public String assetPath;


    public PokerFlyAnimation(Builder builder) {
        this.startView = builder.startView;
        this.endView = builder.endView;
        this.duration = builder.duration;
        this.listener = builder.listener;
        this.fallbackView = builder.targetView;
        this.resId = builder.resId;
        double scale = builder.scale;
        this.width = builder.width;
        this.height = builder.height;
        this.startLocation = builder.startLocation;
        this.endLocation = builder.endLocation;
        this.controlPoint = builder.controlPoint;
        int offset = builder.offset;
        this.rootView = builder.rootView;
        this.assetPath = builder.assetPath;
        // Created with shareInterpolator true, so the interpolator set in animateTranslation
        // governs both translations in the set.
        animationSet = new AnimationSet(true);
    }

    /**
     * Creates the flying ImageView, adds it to rootView and sets its margins from startLocation;
     * its RelativeLayout params take effect only if rootView lays children out as a
     * RelativeLayout.
     */
    @SuppressLint("ResourceAsColor")
    public final View addImageView() {
        ImageView iv = new ImageView(rootView.getContext());
        // A zero height (the Builder default) is replaced by the screen width and a zero width by
        // the screen height, e.g. on a 1080x1920 screen an unsized view becomes 1920 wide and 1080
        // tall.
        if (height == 0) {
            height = DeviceUtils.getScreenWidth();
        }
        if (width == 0) {
            width = DeviceUtils.getScreenHeight();
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        // resId 0, the Builder default, sets no drawable and leaves an empty view for loadImage to
        // fill.
        if (resId > 0) {
            iv.setImageResource(resId);
        }
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(lp);
        rootView.removeView(iv);
        rootView.addView(iv);
        // Runs after the params are assigned so placeView finds RelativeLayout params to reuse and
        // keeps the width, height and centering rule.
        placeView(iv, startLocation);
        return iv;
    }

    public void start() {
        // Both locations are needed to compute the deltas, so missing ones fail before any view is
        // added.
        if (startLocation == null || endLocation == null) {
            throw new NullPointerException("startLocation or endLocation must not null");
        }
        if (animationSet == null) {
            animationSet = new AnimationSet(true);
        }
        animateTranslation(startLocation, endLocation);
    }

    /**
     * Does not check startLocation or rootView, so both must be set; this path never reports
     * onFlightStart.
     */
    public void startBombFlight() {
        if (controlPoint == null) {
            controlPoint = new float[2];
        }
        // Control x is half the screen height (>> 1 halves) and y is the start row, so the curve
        // bends sideways before reaching the end point (screen height / 2, screen width / 2); e.g.
        // on 1080x1920 from (100, 300) the control is (960, 300) and the end (960, 540).
        controlPoint[0] = DeviceUtils.getScreenHeight() >> 1;
        controlPoint[1] = startLocation[1];
        final ImageView bombView = new ImageView(rootView.getContext());
        rootView.removeView(bombView);
        rootView.addView(bombView);
        bombView.setImageResource(R.drawable.poker_ic_bomb);
        // addView has already given the view the parent's default layout params, so they exist
        // here and are resized in place to 50dp each.
        bombView.getLayoutParams().width = ResUtil.getDimens(R.dimen.lyg_dp_50);
        bombView.getLayoutParams().height = ResUtil.getDimens(R.dimen.lyg_dp_50);
        bombView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bombView.setVisibility(View.VISIBLE);
        // setX and setY position by translation rather than margins, matching the coordinates the
        // update listener writes on every frame.
        bombView.setX(startLocation[0]);
        bombView.setY(startLocation[1]);

        final Path mPath = new Path();
        mPath.moveTo(startLocation[0], startLocation[1]);
        mPath.quadTo(controlPoint[0], controlPoint[1],
                (DeviceUtils.getScreenHeight() >> 1), (DeviceUtils.getScreenWidth() >> 1));

        final PathMeasure mPathMeasure = new PathMeasure();
        mPathMeasure.setPath(mPath, false);

        // Animating the distance along the path from 0 to its full length with a linear
        // interpolator gives constant speed over a fixed 600 ms, independent of the Builder's
        // duration.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(600);

        valueAnimator.addUpdateListener(animation -> {
            // getPosTan writes the point at that distance into controlPoint; the path is already
            // built, so reusing the array no longer alters the curve.
            mPathMeasure.getPosTan((Float) animation.getAnimatedValue(), controlPoint, null);
            bombView.setX(controlPoint[0]);
            bombView.setY(controlPoint[1]);
        });

        valueAnimator.start();

        // Registered after start(); the end callback arrives on a later frame, so the listener is
        // in place before it is needed.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides and detaches the bomb before notifying, so the callback sees rootView
                // without it.
                bombView.setVisibility(View.GONE);
                valueAnimator.cancel();
                rootView.removeView(bombView);
                if (listener != null) {
                    listener.onFlightEnd(PokerFlyAnimation.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Reports onFlightEnd as soon as the flight is cancelled; the view itself is
                // removed in onAnimationEnd, which Animator also calls after a cancel.
                if (listener != null) {
                    listener.onFlightEnd(PokerFlyAnimation.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Splits the move into a horizontal and a vertical TranslateAnimation run together in one set,
     * both relative to where placeView put the view; e.g. start (100, 200) and end (400, 50) give
     * toXDelta 300 and toYDelta -150.
     */
    public final void animateTranslation(int[] startLocation, int[] endLocation) {
        final View flyView = addImageView();
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        int toYDelta = endLocation[1] - startLocation[1];
        int toXDelta = endLocation[0] - startLocation[0];
        TranslateAnimation translateAnimXY = new TranslateAnimation(0, toXDelta, 0, 0);
        translateAnimXY.setRepeatCount(0);
        translateAnimXY.setFillAfter(true);
        TranslateAnimation translateAnimY = new TranslateAnimation(0, 0, 0, toYDelta);
        translateAnimY.setRepeatCount(0);
        translateAnimY.setFillAfter(true);
        animationSet.setFillAfter(false);
        // Children from an earlier run are cleared first, so calling start again does not stack
        // old translations onto the new ones.
        animationSet.getAnimations().clear();
        animationSet.addAnimation(translateAnimY);
        animationSet.addAnimation(translateAnimXY);
        // The Builder duration (600 ms by default) is set on the whole set and so applies to both
        // children.
        animationSet.setDuration(duration);
        flyView.startAnimation(animationSet);
        // Attached after startAnimation; a view animation begins only when the view is next drawn,
        // so onAnimationStart still reaches this listener.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                flyView.setVisibility(View.VISIBLE);
                // onFlightStart fires here on the first animated frame, and nowhere else in this
                // class.
                if (listener != null) {
                    listener.onFlightStart(PokerFlyAnimation.this);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flyView.setVisibility(View.GONE);
                if (animationSet != null) {
                    animationSet.cancel();
                }
                if (rootView != null) {
                    // Removal is posted instead of done inline because this callback runs while
                    // the view is being drawn; hiding it first keeps it off screen until the
                    // posted removal runs.
                    rootView.post(() -> rootView.removeView(flyView));
                }
                if (listener != null) {
                    listener.onFlightEnd(PokerFlyAnimation.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void loadImage() {
        ImageView imageView;
        // Reuses startView when one was given, which must then be an ImageView or the cast throws
        // ClassCastException; otherwise a new view is added through addImageView.
        if (startView != null) {
            imageView = (ImageView) startView;
        } else {
            imageView = (ImageView) addImageView();
        }
        final ImageView iv = imageView;
        if (assetPath == null) {
            throw new NullPointerException("assets must not null");
        }
        // assetPath names a file inside the poker asset package and is resolved to a full path by
        // ChatRoomResourceManager before loading.
        String assetsPath = ChatRoomResourceManager.getPokerPackagePath(assetPath);
        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(assetsPath).getStyleBuilder();
        requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        requestBuilder.setPlaceholder(1);
        // Only failure and placeholder are handled: each hides and detaches the target and reports
        // onFlightEnd, and when startView was reused it is that view which leaves rootView; a
        // successful load leaves the image shown with no callback.
        requestBuilder.build().load2(imageView, new DrawableCallback() {
            @Override
            public void onLoadFailed(String url) {
                super.onLoadFailed(url);
                iv.setVisibility(View.GONE);
                rootView.removeView(iv);
                if (listener != null) {
                    listener.onFlightEnd(PokerFlyAnimation.this);
                }
            }

            @Override
            public void onPlaceholder(Drawable result) {
                super.onPlaceholder(result);
                iv.setVisibility(View.GONE);
                rootView.removeView(iv);
                if (listener != null) {
                    listener.onFlightEnd(PokerFlyAnimation.this);
                }
            }
        });
    }

    /**
     * Same sizing and placement as addImageView, but with no drawable and no centering rule.
     */
    @SuppressLint("ResourceAsColor")
    public final MP4View addMp4View() {
        MP4View iv = new MP4View(rootView.getContext());
        if (height == 0) {
            height = DeviceUtils.getScreenWidth();
        }
        if (width == 0) {
            width = DeviceUtils.getScreenHeight();
        }
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        iv.setLayoutParams(lp);
        rootView.removeView(iv);
        rootView.addView(iv);
        placeView(iv, startLocation);
        return iv;
    }

    public void playMp4() {
        final MP4View iv = addMp4View();
        if (assetPath == null) {
            throw new NullPointerException("assets must not null");
        }
        String assetsPath = ChatRoomResourceManager.getPokerPackagePath(assetPath);
        Mp4Player mp4Player = Mp4Player.getInstance();
        // The path is set on the player from Mp4Player.getInstance() immediately before play.
        mp4Player.setPath(assetsPath);
        mp4Player.play(iv, new Mp4AnimListener() {
            @Override
            public void onMp4NotifyOnLastFrame(int lastFrameFlag, int totalLoop) {
            }

            @Override
            public void onMp4AnimationStart() {
            }

            @Override
            public void onMp4LoadFail(FrameConfig frameConfig) {
                // Load failure and normal end clean up identically: hide, release the MP4View with
                // destory, detach it, then report onFlightEnd.
                iv.setVisibility(View.GONE);
                iv.destory();
                rootView.removeView(iv);
                if (listener != null) {
                    listener.onFlightEnd(PokerFlyAnimation.this);
                }
            }

            @Override
            public void onMp4AnimationEnd() {
                iv.setVisibility(View.GONE);
                iv.destory();
                rootView.removeView(iv);
                if (listener != null) {
                    listener.onFlightEnd(PokerFlyAnimation.this);
                }
            }
        });
    }

    public final View placeView(final View v, int[] location) {
        int marginLeft = 0;
        int marginTop = 0;
        // Margins apply only when both coordinates are positive; e.g. {0, 300}, {-5, 40} or a null
        // location all leave margins at (0, 0).
        if (location != null && location[0] > 0 && location[1] > 0) {
            marginLeft = location[0];
            marginTop = location[1];
        }
        ViewGroup.LayoutParams current = v.getLayoutParams();
        // Existing RelativeLayout params are edited in place to keep their size and rules; any
        // other params are replaced by wrap_content ones, which drops a previously set size.
        RelativeLayout.LayoutParams lp = current instanceof RelativeLayout.LayoutParams
                ? (RelativeLayout.LayoutParams) current
                : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = marginLeft;
        lp.topMargin = marginTop;
        v.setLayoutParams(lp);
        return v;
    }

    /**
     * Fields are public and endView, targetView, controlPoint, scale and offset have no setter, so
     * callers assign those directly.
     */
    public static final class Builder {

        public View startView;
        public View endView;
        public View targetView;
        /**
         * Used by the sliding path only; the bomb path always takes 600 ms.
         */
        public long duration = 600;
        public AnimationCallback listener;
        public int resId;
        public double scale = 1.0;
        public int width;
        public int height;
        public int[] startLocation;
        public int[] endLocation;
        public float[] controlPoint;
        public int offset;
        public ViewGroup rootView;
        public String assetPath;

        public Builder setRootView(ViewGroup rootView) {
            if (rootView == null) {
                throw new NullPointerException("rootView is null");
            }
            this.rootView = rootView;
            return this;
        }

        /**
         * Null is accepted here, but start then throws NullPointerException.
         */
        public Builder setStartLocation(int[] startLocation) {
            this.startLocation = startLocation;
            return this;
        }

        public Builder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setWidth(int width) {
            // Negative sizes throw while zero passes, and zero makes addImageView and addMp4View
            // fall back to a screen dimension.
            if (width < 0) {
                throw new IllegalArgumentException("width must be greater than zero=" + width);
            }
            this.width = width;
            return this;
        }

        public Builder setEndLocation(int[] endLocation) {
            if (endLocation == null) {
                throw new NullPointerException("endLocation is null");
            }
            this.endLocation = endLocation;
            return this;
        }

        public Builder setStartView(View view) {
            if (view == null) {
                throw new NullPointerException("startView is null");
            }
            this.startView = view;
            return this;
        }

        public Builder setListener(AnimationCallback listener) {
            if (listener == null) {
                throw new NullPointerException("listener is null");
            }
            this.listener = listener;
            return this;
        }

        /**
         * No null check here; loadImage and playMp4 throw NullPointerException if it is still
         * null.
         */
        public Builder setAssetPath(String assetPath) {
            this.assetPath = assetPath;
            return this;
        }

        public Builder setDuration(long duration) {
            // Zero or negative throws, so the 600 ms default stays unless a positive value is
            // given.
            if (duration <= 0) {
                throw new IllegalArgumentException("time must be greater than zero");
            }
            this.duration = duration;
            return this;
        }

        public Builder setHeight(int height) {
            if (height < 0) {
                throw new IllegalArgumentException("height must be greater than zero=" + height);
            }
            this.height = height;
            return this;
        }

        public PokerFlyAnimation build() {
            return new PokerFlyAnimation(this);
        }

    }

    /**
     * The animation itself is passed back so one callback can serve several effects; onFlightEnd
     * is reported by end, cancel, failure or placeholder of every path.
     */
    public interface AnimationCallback {

        void onFlightStart(PokerFlyAnimation game);

        void onFlightEnd(PokerFlyAnimation game);

    }

}
