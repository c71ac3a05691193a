/*
 * Plays an entrance effect for a ChatRoomIntoOutBean and reports its start and end to one
 * AnimationCallback. The effect is either a cached MP4 with a JCDHDialogView over it, or a cached
 * animated WebP background with a second view faded in after a delay. A missing input, a missing
 * cache file (which also starts a download) or an exception reports end at once. For WebP,
 * playWebpAnimation first calls hideViews to stop and reset what a previous play left. The image
 * loader's callback then stores the drawable in currentWebp and starts startSimpleAnimation, and
 * the end of that fade reports the end. currentWebp and userAnimSet are static, so all instances
 * share them, while simpleAnimSet and dialogView belong to one instance.
 */
package chatroom.jcdh.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.JCTX;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.epf.view.JCDHDialogView;
import com.evmebex.chatroomres.R;

import apng.frame.FrameConfig;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.vip.display.VipResourceHelper;
import gift.manage.GiftDownloadManager;
import app.core.anim.mp4.Mp4AnimListener;
import com.evmebex.android.epf.Mp4Player;

public class JcdhWebpAnimator {
    /**
     * Drawable of the last loaded WebP. hideViews stops it but keeps the reference; stopAnimations
     * stops it and clears it.
     */
    public static WebpDrawable currentWebp;
    public static AnimatorSet userAnimSet;
    /**
     * Fade started by startSimpleAnimation; hideViews removes its listeners and cancels it.
     */
    public AnimatorSet simpleAnimSet;

    public JCDHDialogView dialogView;

    public AnimationCallback callback;

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    /**
     * Null-guarded, so the last-frame, end and failure callbacks may each call it.
     */
    public final void releaseDialog() {
        if (dialogView != null) {
            dialogView.destory();
            dialogView = null;
        }
    }

    /**
     * Stops the shared WebP drawable and cancels the shared set, removing listeners first so no
     * end event follows. Then it clears both static fields, which affects every instance.
     */
    public void stopAnimations() {
        if (currentWebp != null) {
            currentWebp.stop();
            currentWebp = null;
            LogUtils.d("anim", "jctxApngAnim.stop()");
        }
        if (userAnimSet != null) {
            userAnimSet.removeAllListeners();
            userAnimSet.cancel();
            userAnimSet = null;
            LogUtils.d("anim", "jctxUserAnimSet.cancel()");
        }
    }


    /**
     * Plays the bean's cached MP4 into mp4View; each exit that plays nothing calls
     * notifyAnimationEnd directly.
     */
    public void playMp4Animation(final ChatRoomIntoOutBean bean, final View container, final MP4View mp4View) {
        if (bean == null || container == null || mp4View == null) {
            notifyAnimationEnd();
            return;
        }

        JCTX jctx = bean.getJinChangTeXiao();
        // The asset URL comes from the bean's JCTX; an absent JCTX or an empty MP4 URL ends at
        // once.
        if (jctx == null || StringUtils.isEmptyOrNullStr(jctx.getMp4())) {
            notifyAnimationEnd();
            return;
        }
        String assebtUrl = jctx.getMp4();
        String path = VipResourceHelper.getCachePath(assebtUrl);
        if (!StringUtils.isEmptyOrNullStr(assebtUrl) && !FileUtils.isFileExists(path)) {
            // A missing cache file starts a download to the cache path, and this call ends without
            // playing.
            GiftDownloadManager.getInstance().download(path, assebtUrl);
            notifyAnimationEnd();
            return;
        }

        if (!StringUtils.isEmptyOrNullStr(assebtUrl) && FileUtils.isFileExists(path)) {
            try {
                if (container.getVisibility() != View.VISIBLE) {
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
                        // Anchored to the container's screen position and layout height, not to
                        // the MP4View.
                        showDialog(bean, container);
                        if (callback != null) {
                            callback.onAnimationStart();
                        }
                    }

                    @Override
                    public void onMp4NotifyOnLastFrame(int limited, int index) {
                        // With limited 5, the dialog is released at index 4, before the end
                        // callback hides the container.
                        if (index >= limited - 1) {
                            releaseDialog();
                        }
                    }


                    @Override
                    public void onMp4AnimationEnd() {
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
                // Setup exceptions are logged and turned into an end event.
                e.printStackTrace();
                notifyAnimationEnd();
            }
        } else {
            if (!StringUtils.isEmptyOrNullStr(assebtUrl)) {
                GiftDownloadManager.getInstance().download(path, assebtUrl);
            }
            notifyAnimationEnd();
        }
    }

    /**
     * Loads the bean's cached WebP background into webpView and, once it is loaded, fades sourther
     * in after duration ms. sourther and webpView must be non-null when the file is cached.
     */
    public void playWebpAnimation(final ChatRoomIntoOutBean bean, final View container, final View sourther, final ImageView webpView, final long duration) {


        if (bean == null || container == null) {
            notifyAnimationEnd();
            return;
        }

        // Clears what a previous play left: stops currentWebp, cancels the old fade without its
        // end event, hides the container and resets webpView.
        hideViews(container, webpView, true);

        String url = null;
        // url stays null when there is no JCTX or no background; that case falls to the else
        // branch, which only reports end.
        if ((bean.getJinChangTeXiao() != null) && bean.getJinChangTeXiao().getBackground() != null) {
            url = bean.getJinChangTeXiao().getBackground();
        }

        String cachePath = null;
        if (url != null) {
            cachePath = VipResourceHelper.getCachePath(url);
        }
        // Needs both a URL and the cached file; the URL test short-circuits before the file test,
        // so a null cachePath is never checked.
        if (!StringUtils.isEmptyOrNullStr(url) && FileUtils.isFileExists(cachePath)) {
            String source = SourceWrapper.file(cachePath);
            try {
                if (container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                }
                if (sourther.getVisibility() != View.VISIBLE) {
                    sourther.setVisibility(View.VISIBLE);
                }
                if (webpView.getVisibility() != View.VISIBLE) {
                    webpView.setVisibility(View.VISIBLE);
                }

                if (sourther != null) {
                    // sourther is kept transparent until startSimpleAnimation raises it.
                    sourther.setAlpha(0);
                }

                ImageRequestBuilder secondaryImageRequest = ImageManager.loadUrl(source).getStyleBuilder();
                secondaryImageRequest.setPlaceholder(1);
                secondaryImageRequest.build().load2(webpView, new DrawableCallback() {

                    @Override
                    public void onLoaded(Drawable drawable) {
                        super.onLoaded(drawable);
                        LogUtils.e("devlog", "onAnimationStart");
                        // The loaded drawable is cast to WebpDrawable and kept in the shared
                        // field, so hideViews and stopAnimations can stop it later.
                        currentWebp = (WebpDrawable) drawable;
                        if ((bean != null) && (container != null)) {
                            if (container != null) {
                                container.setVisibility(View.VISIBLE);
                            }
                            // Start is reported to the callback by the fade's start event, not by
                            // the load.
                            startSimpleAnimation(container, sourther, webpView, duration);
                        }
                    }

                    @Override
                    public void onPlaceholder(Drawable drawable) {
                        super.onPlaceholder(drawable);
                        // The placeholder path hides both views and resets state, but it reports
                        // no end event.
                        LogUtils.e("devlog", "onAnimationStop");
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }
                        if (sourther != null) {
                            sourther.setVisibility(View.GONE);
                        }
                        hideViews(container, webpView, true);
                    }

                    @Override
                    public void onLoadFailed(String message) {
                        super.onLoadFailed(message);
                        LogUtils.e("devlog", "onLoadFail");
                        // A failed load resets the views and reports end at once.
                        hideViews(container, webpView, true);
                        notifyAnimationEnd();
                    }


                });
            } catch (Exception e) {
                e.printStackTrace();
                notifyAnimationEnd();
            }
        } else {
            if (!StringUtils.isEmptyOrNullStr(url)) {
                // Starts a download to the cache path when a URL exists but its file does not; end
                // is reported either way.
                GiftDownloadManager.getInstance().download(cachePath, url);
            }
            notifyAnimationEnd();
        }
    }

    /**
     * 延迟后淡入显示
     */
    public final void startSimpleAnimation(final View v, final View sourther, final ImageView imageView, final long duration) {
        // Fades sourther from 0 to 1 linearly over 100 ms after a start delay of duration ms, so
        // with duration 2000 it is fully shown 2100 ms after start. A null v returns with no
        // callback.
        if (null == v) {
            return;
        }

        ObjectAnimator transIn = ObjectAnimator.ofFloat(sourther, "alpha", 0, 1);
        transIn.setInterpolator(new LinearInterpolator());
        transIn.setDuration(100);
        transIn.setStartDelay(duration);
        simpleAnimSet = new AnimatorSet();
        simpleAnimSet.playTogether(transIn);
        // The set's start event fires as the set starts, before the child's delay runs out, so v
        // is shown and start is reported right away.
        simpleAnimSet.addListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                    LogUtils.d("anim", "v.setVisibility(View.VISIBLE)");
                }

                if (callback != null) {
                    callback.onAnimationStart();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Fires only when the set is cancelled with its listeners still attached, since
                // hideViews removes them before it cancels.
                super.onAnimationCancel(animation);
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
                hideViews(v, imageView, true);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                notifyAnimationEnd();
            }

        });
        simpleAnimSet.start();
    }

    /**
     * 播放结束回调
     */
    public void notifyAnimationEnd() {
        // Null-safe, so plays may run before setCallback.
        if (callback != null) {
            callback.onAnimationEnd();
        }
    }


    /**
     * （隐藏入场动画相关的view）
     *
     * @param resetImageRes 是否重置图片的引用
     */
    public final void hideViews(final View v, final ImageView imageView, boolean resetImageRes) {
        // Stops the shared drawable but leaves currentWebp set.
        if (currentWebp != null) {
            currentWebp.stop();
            LogUtils.d("anim", "jctxApngAnim.stop()");
        }

        if (simpleAnimSet != null) {
            // Listeners are removed before cancel, so the old fade neither hides the views again
            // nor reports end.
            simpleAnimSet.removeAllListeners();
            simpleAnimSet.cancel();
            LogUtils.d("anim", "jctxAnimSimpleSet.cancel()");
        }


        // v is used without a null check, so callers must pass a view.
        if (v.getVisibility() != View.GONE) {
            v.setVisibility(View.GONE);
        }

        if (null != imageView && resetImageRes) {
            // Both the background and the image are replaced with the trans_1px resource, so the
            // old WebP no longer draws in this view.
            imageView.setBackgroundResource(R.drawable.trans_1px);
            imageView.setImageResource(R.drawable.trans_1px);
        }


    }

    public final void showDialog(ChatRoomIntoOutBean bean, View container) {

        // The default height is 75 dp converted to pixels, and it is used only when no container
        // is given.
        int height = DensityUtil.dip2px(75);
        int[] location = new int[2];
        if (container != null) {
            container.getLocationOnScreen(location);
            // Layout height can be a negative constant such as MATCH_PARENT (-1) or WRAP_CONTENT
            // (-2) rather than pixels; it is passed on as is.
            height = container.getLayoutParams().height;
        }
        // Stored before the activity lookup, so releaseDialog can destroy it even if it is never
        // shown.
        dialogView = JCDHDialogView.newInstance(bean, 2, location, height);

        // Shown in the top Activity, or in the Activity behind an AppCompat or platform
        // ContextThemeWrapper; any other top entry leaves it unshown.
        Object activity = AppManager.getAppManager().topActivity();
        if (activity instanceof Activity) {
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
