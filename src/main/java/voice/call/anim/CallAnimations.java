/*
 * Drives the animations of the voice-call card through static fields that hold the current
 * animator or animated WebP drawable of each effect, so only one instance of each runs at a time.
 * Each start method first cancels or stops its effect's running instance, then builds and starts a
 * new one. The shake and tilt effects rotate a view through an AnimatorSet, and the star-fly
 * effect moves a star view along a timed path. The halo, star and avatar background effects load a
 * WebP file by path, and the load callback stores the drawable here. The stop methods stop the
 * effect and drop the stored reference, while the pause methods only stop it, so the same drawable
 * is kept.
 */
package voice.call.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.evmebex.android.lib.utils.StringUtils;

import app.asset.ChatRoomResourceManager;
import app.image.DrawableCallback;
import app.image.ImageManager;

public class CallAnimations {
  /**
   * Current animator set of each effect, replaced on every start call and cleared by the matching
   * stop method.
   */
  public static AnimatorSet shakeAnimator, tiltAnimator, starFlyAnimator;

  /**
   * Drawables handed back by the image load callbacks in startHalo and startStar; they stay null
   * until a load completes.
   */
  public static WebpDrawable haloDrawable, starDrawable;

  //bg
  public static boolean avatarBgStarted;
  public static WebpDrawable avatarBgDrawable;

  /**
   * Cancels and clears only while the set is running, so a set that is not running keeps its
   * reference.
   */
  public static void stopShake() {
    if (shakeAnimator != null && shakeAnimator.isRunning()) {
      shakeAnimator.cancel();
      shakeAnimator = null;
    }
  }

  public static void stopHalo() {
    if (haloDrawable != null) {
      haloDrawable.stop();
      haloDrawable = null;
    }
  }

  /**
   * Unlike stopHalo, the reference is kept, so stopHalo or a later startHalo can still reach the
   * same drawable.
   */
  public static void pauseHalo() {
    if (haloDrawable != null && haloDrawable.isRunning()) {
      haloDrawable.stop();
    }
  }

  public static void stopStar() {
    if (starDrawable != null) {
      starDrawable.stop();
      starDrawable = null;
    }
  }

  public static void pauseStar() {
    if (starDrawable != null && starDrawable.isRunning()) {
      starDrawable.stop();
    }
  }

  public static void stopTilt() {
    if (tiltAnimator != null) {
      tiltAnimator.cancel();
      tiltAnimator = null;
    }
  }

  public static void stopFly() {
    if (starFlyAnimator != null) {
      starFlyAnimator.cancel();
      starFlyAnimator = null;
    }
  }

  /**
   * Clearing the start flag here is what lets startAvatarBg load again; when no drawable was ever
   * stored, the flag stays set.
   */
  public static void stopAvatarBg() {
    if (avatarBgDrawable != null) {
      avatarBgDrawable.stop();
      avatarBgDrawable = null;
      avatarBgStarted = false;
    }
  }

  /**
   * 摇晃动画
   */
  public static void startShake(ImageView shakeTarget) {
    if (shakeAnimator != null && shakeAnimator.isRunning()) {
      shakeAnimator.cancel();
    }
    // Rotates through 0, 20, -20, 10, -10, 0 degrees, a swing that gets smaller each time and ends
    // level.
    ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(shakeTarget, "rotation", 0, 20, -20, 10, -10, 0);
    // The animation repeats forever, so the shake ends only through stopShake().
    shakeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    CallAnimations.shakeAnimator = new AnimatorSet();
    CallAnimations.shakeAnimator.playTogether(shakeAnimator);
    // A duration and interpolator set on the AnimatorSet also apply to its children, so one 800 ms
    // decelerated swing repeats.
    CallAnimations.shakeAnimator.setDuration(800);
    CallAnimations.shakeAnimator.setInterpolator(new DecelerateInterpolator());
    CallAnimations.shakeAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
      }

      @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if(shakeTarget != null){
          // Makes the target visible only once the animation begins.
          shakeTarget.setVisibility(View.VISIBLE);
        }
      }
    });
    CallAnimations.shakeAnimator.start();
  }

  /**
   * 惯性晃动动画
   */
  public static void startTilt(View tiltTarget) {
    if (tiltAnimator != null && tiltAnimator.isRunning()) {
      tiltAnimator.cancel();
    }
    // Same structure as the shake with a smaller swing (±5 then ±2 degrees) and no repeat count,
    // so it plays once for 800 ms and settles at 0.
    ObjectAnimator tiltAnimator = ObjectAnimator.ofFloat(tiltTarget, "rotation", 0, 5, -5, 2, -2, 0);
    CallAnimations.tiltAnimator = new AnimatorSet();
    CallAnimations.tiltAnimator.playTogether(tiltAnimator);
    CallAnimations.tiltAnimator.setDuration(800);
    CallAnimations.tiltAnimator.setInterpolator(new DecelerateInterpolator());
    CallAnimations.tiltAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
      }

      @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if(tiltTarget != null){
          tiltTarget.setVisibility(View.VISIBLE);
        }
      }
    });
    CallAnimations.tiltAnimator.start();
  }

  /**
   * 星星闪烁
   */
  public static void startStar(final ImageView star_view) {
    // A star effect that is still running is halted before the reload, so the old drawable does
    // not keep animating while the new one loads.
    if (starDrawable != null && starDrawable.isRunning()) {
      starDrawable.stop();
    }
    if(star_view == null){
      return;
    }
    String url = ChatRoomResourceManager.getMsPackagePath("voice_call_anim_card_star.webp");
    try {
      // The view is shown before loading, hidden while the placeholder is up, and shown again when
      // the real drawable arrives.
      if (star_view.getVisibility() != View.VISIBLE) star_view.setVisibility(View.VISIBLE);
      ImageManager.loadUrl(url).load(star_view, new DrawableCallback() {
        @Override public void onLoaded(Drawable drawable) {
          super.onLoaded(drawable);
          if (star_view.getVisibility() != View.VISIBLE) star_view.setVisibility(View.VISIBLE);
          // The loaded drawable is cast to WebpDrawable so that stopStar and pauseStar can control
          // it later.
          setStarDrawable((WebpDrawable) drawable);
        }

        @Override public void onPlaceholder(Drawable placeholder) {
          super.onPlaceholder(placeholder);
          if (star_view.getVisibility() != View.GONE) star_view.setVisibility(View.GONE);
        }

        @Override public void onLoadFailed(String errorInfo) {
          super.onLoadFailed(errorInfo);
        }
      });
    } catch (Exception ignore) {
    }
  }

  /**
   * Stores the drawable and returns the same value, which lets the load callback set and use it in
   * one expression.
   */
  public static WebpDrawable setStarDrawable(WebpDrawable starDrawable) {
    return CallAnimations.starDrawable = starDrawable;
  }

  public static WebpDrawable setAvatarBgDrawable(WebpDrawable avatarBgDrawable) {
    return CallAnimations.avatarBgDrawable = avatarBgDrawable;
  }

  /**
   * 光圈动画
   */
  public static void startHalo(final ImageView halo_view) {
    // Same flow as startStar, using the halo breathing file and the haloDrawable field.
    if (haloDrawable != null && haloDrawable.isRunning()) {
      haloDrawable.stop();
    }
    if(halo_view == null){
      return;
    }
    String url = ChatRoomResourceManager.getMsPackagePath("voice_call_anim_card_halo_breath.webp");
    try {
      if (halo_view.getVisibility() != View.VISIBLE) halo_view.setVisibility(View.VISIBLE);
      ImageManager.loadUrl(url).load(halo_view, new DrawableCallback() {
        @Override public void onLoaded(Drawable drawable) {
          super.onLoaded(drawable);
          if (halo_view.getVisibility() != View.VISIBLE) halo_view.setVisibility(View.VISIBLE);
          setHaloDrawable((WebpDrawable) drawable);
        }

        @Override public void onPlaceholder(Drawable placeholder) {
          super.onPlaceholder(placeholder);
          if (halo_view.getVisibility() != View.GONE) halo_view.setVisibility(View.GONE);
        }

        @Override public void onLoadFailed(String errorInfo) {
          super.onLoadFailed(errorInfo);
        }
      });
    } catch (Exception ignore) {
    }
  }

  public static WebpDrawable setHaloDrawable(WebpDrawable haloDrawable) {
    return CallAnimations.haloDrawable = haloDrawable;
  }

  /**
   * 背景动画
   */
  public static void startAvatarBg(ImageView target, boolean isVip) {
    // Returns at once while an avatar background is already marked as started, so repeated calls
    // do not reload the file.
    if (avatarBgStarted) {
      return;
    }
    // The flag is set before the null check, so a call with a null target still blocks later calls
    // until stopAvatarBg clears it.
    avatarBgStarted = true;
    if(target == null){
      return;
    }
    String url = ChatRoomResourceManager.getMsPackagePath(
        "voice_call_anim_avatar_bg_free.webp");

    // VIP callers get the avatar_bg_free file and others get the heart-line file; for example,
    // isVip=false asks for voice_call_anim_calling_heart_line.webp.
    if(!isVip){
      url = ChatRoomResourceManager.getMsPackagePath(
          "voice_call_anim_calling_heart_line.webp");
    }
    // If the resource manager returns an empty or null path, the method falls back to the
    // avatar_bg_free file.
    if (StringUtils.isEmptyOrNullStr(
        url)) {
      url = ChatRoomResourceManager.getMsPackagePath(
          "voice_call_anim_avatar_bg_free.webp");
    }
    try {
      if (target.getVisibility() != View.VISIBLE) target.setVisibility(View.VISIBLE);
      ImageManager.loadUrl(url).load(target, new DrawableCallback() {
        @Override public void onLoaded(Drawable drawable) {
          super.onLoaded(drawable);
          if (target.getVisibility() != View.VISIBLE) target.setVisibility(View.VISIBLE);
          setAvatarBgDrawable((WebpDrawable) drawable);
        }

        @Override public void onPlaceholder(Drawable placeholder) {
          super.onPlaceholder(placeholder);
          if (target.getVisibility() != View.GONE) target.setVisibility(View.GONE);
        }

        @Override public void onLoadFailed(String errorInfo) {
          super.onLoadFailed(errorInfo);
        }
      });
    } catch (Exception ignore) {
    }
  }

  /**
   * Shortcut for the non-VIP background.
   */
  public static void startAvatarBgDefault(ImageView target) {
    startAvatarBg(target, false);
  }

  /**
   * 星星飞的动画
   */
  public static AnimatorSet startFly(ImageView star_view, ImageView target, int[] start, int[] end, int speed) {
    if (star_view == null || target == null) {
      // With a missing view, nothing starts and the previous set is returned, which may be null or
      // already finished.
      return starFlyAnimator;
    }
    star_view.setX(start[0]);
    star_view.setY(start[1]);
    star_view.invalidate();

    // Timeline in milliseconds: fade in over 0–100 while scaling up over 0–500, hold at full alpha
    // over 500–940, fly over 940 to 940+speed, then shrink over the next 680. With speed=600 the
    // star flies from 940 to 1540 and is gone at 2220.
    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(star_view, "alpha", 0, 1);
    alphaAnimator.setInterpolator(new LinearInterpolator());
    alphaAnimator.setDuration(100);

    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(star_view, "scaleX", 0, 1);
    scaleXAnimator.setInterpolator(new LinearInterpolator());
    scaleXAnimator.setDuration(500);

    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(star_view, "scaleY", 0, 1);
    scaleYAnimator.setInterpolator(new LinearInterpolator());
    scaleYAnimator.setDuration(500);

    // Animates alpha from 1 to 1, which holds the star fully opaque during the pause before the
    // flight.
    ObjectAnimator animSwayAlphaAnimator = ObjectAnimator.ofFloat(star_view, "alpha", 1, 1);
    animSwayAlphaAnimator.setInterpolator(new LinearInterpolator());
    animSwayAlphaAnimator.setStartDelay(500);
    animSwayAlphaAnimator.setDuration(440);

    ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(star_view, "translationX", start[0], end[0]);
    translationXAnimator.setInterpolator(new LinearInterpolator());
    translationXAnimator.setStartDelay(500 + 440);
    // speed is a duration in milliseconds, so larger values make the flight slower.
    translationXAnimator.setDuration(speed);
    ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(star_view, "translationY", start[1], end[1]);
    translationYAnimator.setInterpolator(new LinearInterpolator());
    translationYAnimator.setStartDelay(500 + 440);
    translationYAnimator.setDuration(speed);

    ObjectAnimator animHideScaleXAnimator = ObjectAnimator.ofFloat(star_view, "scaleX", 1, 0);
    animHideScaleXAnimator.setInterpolator(new LinearInterpolator());
    animHideScaleXAnimator.setStartDelay(500 + 440 + speed);
    animHideScaleXAnimator.setDuration(680);

    ObjectAnimator animHideScaleYAnimator = ObjectAnimator.ofFloat(star_view, "scaleY", 1, 0);
    animHideScaleYAnimator.setInterpolator(new LinearInterpolator());
    animHideScaleYAnimator.setStartDelay(500 + 440 + speed);
    animHideScaleYAnimator.setDuration(680);

    starFlyAnimator = new AnimatorSet();
    starFlyAnimator.playTogether(alphaAnimator,
        scaleXAnimator,
        scaleYAnimator,
        animSwayAlphaAnimator,
        translationXAnimator,
        translationYAnimator,
        animHideScaleXAnimator,
        animHideScaleYAnimator
    );
    starFlyAnimator.addListener(new AnimatorListenerAdapter() {
      // The star is hidden whether the flight ends or is cancelled, for example through stopFly,
      // so no star stays on screen mid-path.
      @Override public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        if (star_view.getVisibility() != View.INVISIBLE) star_view.setVisibility(View.INVISIBLE);
      }

      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (star_view.getVisibility() != View.INVISIBLE) star_view.setVisibility(View.INVISIBLE);
      }

      @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        star_view.setVisibility(View.VISIBLE);
      }
    });
    starFlyAnimator.start();
    return starFlyAnimator;
  }
}
