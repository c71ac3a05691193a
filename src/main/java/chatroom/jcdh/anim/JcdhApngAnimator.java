/*
 * Plays an entrance effect from a cached MP4 or APNG asset named by a JCTX, and reports its start
 * and end to one AnimationCallback. Each play method first checks its inputs and the cache file.
 * On a missing input, a missing file or a thrown exception it reports end at once, and a missing
 * file also starts a download to the cache path. The MP4 path shows a JCDHDialogView while the
 * video runs and destroys it on the last frame, on end or on failure. The APNG path uses fadeIn to
 * fade a second view in once frames start, and hides that view on the last frame. animatorSet and
 * dialogView are shared state: playApngAnimation and stopAnimation cancel the fade, and
 * releaseDialog clears whatever showDialog created.
 */
package chatroom.jcdh.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.JCTX;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.epf.view.JCDHDialogView;

import apng.frame.FrameConfig;
import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import app.vip.display.VipResourceHelper;
import gift.manage.GiftDownloadManager;
import app.core.anim.mp4.Mp4AnimListener;
import com.evmebex.android.epf.Mp4Player;

public class JcdhApngAnimator {
    /**
     * Threshold above which playApngAnimation drops one entry from the head of the ApngImageView
     * queue per call.
     */
    public int queueLimit = 10;
    /**
     * Latest fade set started by fadeIn; playApngAnimation cancels it before a new play and
     * stopAnimation clears it.
     */
    public AnimatorSet animatorSet;
    /**
     * Dialog created by showDialog during MP4 playback; null when none is alive.
     */
    public JCDHDialogView dialogView;

    /**
     * May be null; every call site checks for that.
     */
    public AnimationCallback callback;

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    /**
     * Destroys the dialog once and nulls the field, so the repeated calls from the last-frame, end
     * and failure callbacks do no harm.
     */
    public final void releaseDialog() {
        if (dialogView != null) {
            dialogView.destory();
            dialogView = null;
        }
    }

    /**
     * 逐渐显示
     */
    public final void fadeIn(View v, long delay) {
        // Keeps the view at alpha 0 for 300 ms, then fades it to 1 over delay ms. With delay 500,
        // the view is fully shown 800 ms after start.
        ObjectAnimator hold = ObjectAnimator.ofFloat(v, "alpha", 0f, 0f);
        hold.setDuration(300);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        fadeIn.setDuration(delay);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(hold, fadeIn);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is switched on only as the set starts. The view is still at alpha 0
                // then, so it appears only through the fade.
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    /**
     * Plays the cached MP4 and passes its lifecycle on to the callback; each early exit that plays
     * nothing still calls notifyAnimationEnd.
     */
    public void playMp4Animation(final ChatRoomIntoOutBean bean, JCTX jctx, final View container, final MP4View mp4View) {
        if (jctx == null || container == null || mp4View == null) {
            notifyAnimationEnd();
            return;
        }
        String assebtUrl = jctx.getMp4();
        if (StringUtils.isEmptyOrNullStr(assebtUrl)) {
            notifyAnimationEnd();
            return;
        }
        // The asset URL maps to a local cache path, and playback needs the file to exist there.
        String path = VipResourceHelper.getCachePath(assebtUrl);
        if (!StringUtils.isEmptyOrNullStr(assebtUrl) && !FileUtils.isFileExists(path)) {
            // A missing file starts a download to that path, and this call ends without playing.
            GiftDownloadManager.getInstance().download(path, assebtUrl);
            notifyAnimationEnd();
            return;
        }
        if (!StringUtils.isEmptyOrNullStr(assebtUrl) && FileUtils.isFileExists(path)) {
            try {
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                String source = SourceWrapper.file(path);
                Mp4Player player = Mp4Player.getInstance();
                player.setSource(source);
                player.play(mp4View, new Mp4AnimListener() {
                    @Override
                    public void onMp4AnimationStart() {
                        if (container != null) {
                            container.setVisibility(View.VISIBLE);
                        }
                        if (mp4View != null) {
                            mp4View.setVisibility(View.VISIBLE);
                        }
                        // The dialog is anchored to the MP4View's window position, not to the
                        // container's.
                        showDialog(bean, mp4View);
                        if (callback != null) {
                            callback.onAnimationStart();
                        }
                    }

                    @Override
                    public void onMp4NotifyOnLastFrame(int limited, int index) {
                        // Releases the dialog on the final frame, so with limited 5 it is released
                        // at index 4, before the end callback runs.
                        if (index >= limited - 1) {
                            releaseDialog();
                        }
                    }

                    @Override
                    public void onMp4AnimationEnd() {
                        // Releasing again here covers playback that ends without a last-frame
                        // notice; the container is hidden before the callback hears of the end.
                        releaseDialog();
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }
                        notifyAnimationEnd();
                    }

                    @Override
                    public void onMp4LoadFail(FrameConfig config) {
                        releaseDialog();
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }
                        notifyAnimationEnd();
                    }

                });
            } catch (Exception e) {
                // A setup exception is handled the same way as a load failure.
                releaseDialog();
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                notifyAnimationEnd();
            }
        } else {
            notifyAnimationEnd();
        }
    }

    /**
     * Plays the cached APNG background and fades sourther in over it; the start, stop and failure
     * of the frames drive the callback.
     */
    public void playApngAnimation(JCTX jctx, final View container, final View sourther, final ApngImageView apng, final long duration) {
        if (jctx == null) {
            notifyAnimationEnd();
            return;
        }
        // Stops a fade left from an earlier play so it does not raise sourther while the new one
        // loads.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (sourther != null) {
            // sourther stays transparent until fadeIn runs from the frame-start callback.
            sourther.setAlpha(0);
        }

        String assebtUrl = jctx.getJcdhBackground();

        if (StringUtils.isEmptyOrNullStr(assebtUrl)) {
            notifyAnimationEnd();
            return;
        }

        String path = VipResourceHelper.getCachePath(assebtUrl);
        if (!StringUtils.isEmptyOrNullStr(assebtUrl) && !FileUtils.isFileExists(path)) {
            GiftDownloadManager.getInstance().download(path, assebtUrl);
            notifyAnimationEnd();
            return;
        }

        if (!StringUtils.isEmptyOrNullStr(assebtUrl) && FileUtils.isFileExists(path)) {
            try {
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (apng != null) {
                    apng.setVisibility(View.VISIBLE);
                    // Drops at most one head entry per call, so a queue of 11 becomes 10, but a
                    // queue of 13 only becomes 12.
                    if (apng.getQueue().size() > queueLimit) {
                        apng.getQueue().poll();
                    }
                }
                String source = SourceWrapper.file(path);

                // Path, type, loop count and delay are set on the builder before showOn attaches
                // it to the view and listener.
                ApngBuilder builder = ApngBuilder.create();
                builder.setPath(source);
                builder.setType(1);
                builder.setLoops(5);
                builder.setDelay(8);
                builder.showOn(apng, new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationStart(FrameConfig config) {
                        super.onAnimationStart(config);
                        if (container != null) {
                            container.setVisibility(View.VISIBLE);
                        }
                        if (apng != null) {
                            apng.setVisibility(View.VISIBLE);
                        }
                        if (sourther != null) {
                            sourther.setAlpha(0);
                        }
                        // The fade starts only once frames begin. With duration 500, sourther is
                        // fully shown 800 ms after the first frame: a 300 ms hold plus the fade.
                        fadeIn(sourther, duration);
                        if (callback != null) {
                            callback.onAnimationStart();
                        }
                    }

                    @Override
                    public void onAnimationStop(FrameConfig config) {
                        super.onAnimationStop(config);
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }
                        notifyAnimationEnd();
                    }

                    @Override
                    public void onNotifyOnLastFrame(FrameConfig config, int index, int limited) {
                        super.onNotifyOnLastFrame(config, index, limited);
                        if (sourther != null) {
                            // sourther is hidden on the last frame, ahead of onAnimationStop.
                            sourther.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadFail(FrameConfig config) {
                        super.onLoadFail(config);
                        // Drops the cached entry for this same source before hiding the container
                        // and reporting the end.
                        ApngBuilder.clearCache(SourceWrapper.file(VipResourceHelper.getCachePath(assebtUrl)));
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }
                        notifyAnimationEnd();
                    }

                });
            } catch (Exception e) {
                // A setup exception hides the container and reports end; sourther keeps alpha 0.
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                notifyAnimationEnd();
            }
        } else {
            notifyAnimationEnd();
        }
    }

    /**
     * 播放结束回调
     */
    public void notifyAnimationEnd() {
        // Null-safe, so play methods may run before setCallback.
        if (callback != null) {
            callback.onAnimationEnd();
        }
    }


    /**
     * Stops the fade only. Listeners are removed first, so cancelling does not deliver their
     * cancel or end calls.
     */
    public void stopAnimation(final ImageView mImageView) {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }

    }

    public final void showDialog(ChatRoomIntoOutBean bean, View container) {
        // Stays (0, 0) when no view is given; otherwise it holds the view's position in its
        // window.
        int[] location = new int[2];
        if (container != null) {
            container.getLocationInWindow(location);
        }
        // Stored before the activity lookup, so releaseDialog can destroy it even when no activity
        // is found to show it in.
        dialogView = JCDHDialogView.newInstance(bean, 1, location, 400);

        // The top entry may be an Activity, or an AppCompat or platform ContextThemeWrapper whose
        // base context is one. Any other entry leaves the dialog unshown.
        Object activity = AppManager.getAppManager().topActivity();
        if (activity instanceof Activity) {
            // The tag is the current time in ms plus a fixed suffix, so successive shows get
            // different tags unless they fall in the same millisecond.
            dialogView.show((Activity) activity, System.currentTimeMillis() + "jcdhDialogView");
        } else if (activity instanceof ContextThemeWrapper) {
            ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) activity;
            if (contextThemeWrapper.getBaseContext() instanceof Activity) {
                dialogView.show((Activity) contextThemeWrapper.getBaseContext(), System.currentTimeMillis() + "jcdhDialogView");
            }
        } else if (activity instanceof android.view.ContextThemeWrapper) {
            if (((android.view.ContextThemeWrapper) activity).getBaseContext() instanceof Activity) {
                dialogView.show((Activity) ((android.view.ContextThemeWrapper) activity).getBaseContext(), System.currentTimeMillis() + "jcdhDialogView");
            }
        }
    }
}
