/*
 * Shows a chat-room entrance effect for a joining user, driven by enterAnim with a
 * ChatRoomIntoOutBean. When the bean's JCTX carries an mp4 whose cached file exists, the shared
 * Mp4Player plays it in mp4JCDH, and a JCDHDialogView is shown over it from start until the last
 * frame. A missing cached file starts an unzip and ends the entrance at once. The end of playback,
 * a load failure or a missing effect reports through animationEnd to the one AnimationCallback set
 * by addJCDHAnimListener. The view starts hidden, enterAnim stops any earlier effect before
 * starting, and destory releases the APNG view, the dialog and the slide animation.
 */
package com.evmebex.chatroom.epf.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.android.vip.JCTX;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import apng.frame.FrameConfig;
import gift.manage.GiftDownloadManager;
import app.chatroom.entrance.effect.EntranceAnimCallback;
import chatroom.jcdh.anim.AnimationCallback;
import app.core.anim.mp4.Mp4AnimListener;
import com.evmebex.android.epf.Mp4Player;
import app.vip.display.VipResourceHelper;

/**
 * Implements EntranceAnimCallback; enterAnim does the work, while attach and palyEnd have empty
 * bodies.
 */
public class GZJCTXView extends ConstraintLayout implements EntranceAnimCallback {

    /**
     * Built anew by setAnimation on each APNG start and cancelled by enterAnim and destory, so an
     * earlier slide does not keep running over a new entrance.
     */
    public AnimatorSet animatorSet;

    public MP4View mp4JCDH;
    public ImageView gzVipIcon;
    public ImageView gzIcon;
    public TextView gzName;
    public ApngImageView gzApngImageView;
    /**
     * Holds the return value of inflate with attachToRoot true, which is this view itself, so
     * hiding or animating it hides or moves the whole GZJCTXView.
     */
    public View gzjctxParentView;

    /**
     * Set to true when enterAnim takes the mp4 branch and to false otherwise; the player choice
     * inside that branch checks it.
     */
    public boolean isMp4 = false; //是否播放mp4

    public Context mContext;

    /**
     * Owned by this view: created on each mp4 start, then destroyed and cleared by
     * dismissJCDHDialogView.
     */
    public JCDHDialogView jcdhDialogView;


    /**
     * Every constructor runs initView, so the layout is inflated whichever way the view is
     * created.
     */
    public GZJCTXView(Context context) {
        super(context);
        initView();
    }

    public GZJCTXView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GZJCTXView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Clearing the field after destory makes later calls do nothing, for example the call in
     * onMp4AnimationEnd after onMp4NotifyOnLastFrame has already dismissed the dialog.
     */
    private void dismissJCDHDialogView() {
        if (jcdhDialogView != null) {
            jcdhDialogView.destory();
            jcdhDialogView = null;
        }
    }

    /**
     * Plays five animators together on one timeline: slide in and fade in from 10 to 660 ms, then
     * a scaleY 1 to 1 hold from 650 to 3350 ms that changes nothing visible but keeps the set
     * running, then slide out and fade out from 3350 to 4000 ms.
     */
    private void setAnimation() {
        //入场动画
        int startX = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 25) - DeviceUtils.dip2px(mContext, 268);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The slide starts at startX, which is the screen width minus 293 dp; on a 1080 px screen
        // at density 3 that is 1080 - 75 - 804 = 201 px, sliding to 0.
        ObjectAnimator mCasinoInAnimX = ObjectAnimator.ofFloat(gzjctxParentView, "translationX", startX, 0);
        mCasinoInAnimX.setStartDelay(10);
        mCasinoInAnimX.setDuration(650);
        //透明度
        ObjectAnimator mCasinoInAnimAlpha = ObjectAnimator.ofFloat(gzjctxParentView, "alpha", 0, 1);
        mCasinoInAnimAlpha.setStartDelay(10);
        mCasinoInAnimAlpha.setDuration(650);
        //停留
        ObjectAnimator mCasinoInAnimY = ObjectAnimator.ofFloat(gzjctxParentView, "scaleY", 1, 1);
        mCasinoInAnimY.setStartDelay(650);
        mCasinoInAnimY.setDuration(2700);
        //出场动画
        //位移
        ObjectAnimator mCasinoOutAnimX = ObjectAnimator.ofFloat(gzjctxParentView, "translationX", 0, -DeviceUtils.dip2px(mContext, 268));
        // The exit slides left by 268 dp, for example to -804 px at density 3, starting at 650 +
        // 2700 = 3350 ms when the hold ends.
        mCasinoOutAnimX.setStartDelay(650 + 2700);
        mCasinoOutAnimX.setDuration(650);
        //透明度
        ObjectAnimator mCasinoOutAnimAlpha = ObjectAnimator.ofFloat(gzjctxParentView, "alpha", 1, 0);
        mCasinoOutAnimAlpha.setStartDelay(650 + 2700);
        mCasinoOutAnimAlpha.setDuration(650);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(mCasinoInAnimX, mCasinoInAnimAlpha, mCasinoInAnimY, mCasinoOutAnimX, mCasinoOutAnimAlpha);
        animatorSet.start();
    }

    /**
     * 加载View
     */
    public void inflateLayout() {
        // With attachToRoot true, the layout's views become children of this view, and the
        // returned value is this view rather than the layout's root element.
        gzjctxParentView = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_viewsub_gz_user_enter_view, this, true);
    }

    public void initView() {
        // Removing children first means that running initView again replaces the layout instead of
        // adding a second copy.
        removeAllViews();
        mContext = getContext();
        inflateLayout();

        mp4JCDH = findViewById(R.id.mp4JCDH);
        gzVipIcon = findViewById(R.id.gz_vip_icon);
        gzIcon = findViewById(R.id.gz_icon);
        gzName = findViewById(R.id.gz_name);
        gzApngImageView = findViewById(R.id.gz_jcdh_view);

        // Because gzjctxParentView is this view, the whole component stays hidden until an effect
        // starts.
        gzjctxParentView.setVisibility(GONE);
    }

    //动画播放回调
    public AnimationCallback jcdhAnimListener;

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addJCDHAnimListener(AnimationCallback jcdhAnimListener) {
        this.jcdhAnimListener = jcdhAnimListener;
    }

    /**
     * Shared end signal, reached for a missing effect, a missing cached file, the end or failure
     * of the mp4, an APNG load failure, and the no-mp4 path.
     */
    public void animationEnd() {
        if (jcdhAnimListener != null) {
            jcdhAnimListener.onAnimationEnd();
        }
    }

    @Override
    public void attach(int playBy) {

    }

    //展示进场动画弹窗
    private void showJCDHDialogView(ChatRoomIntoOutBean bean, View mCasinoAvatarParent) {
        // The location stays {0, 0} and the height stays 75 when no anchor view is passed.
        int[] temp = new int[2];
        if (mCasinoAvatarParent != null) {
            mCasinoAvatarParent.getLocationInWindow(temp);
        }
        int height = 75;
        if(mCasinoAvatarParent != null){
            ViewGroup.LayoutParams params = mCasinoAvatarParent.getLayoutParams();
            // The cast is to ConstraintLayout.LayoutParams, which is inherited here as
            // LayoutParams, and only its height field is read.
            height = ((LayoutParams)params).height;
        }
        // The dialog is stored before it is shown, so dismissJCDHDialogView destroys it even when
        // none of the branches below shows it.
        jcdhDialogView = JCDHDialogView.newInstance(bean, 4, temp, height);
        Activity topActivity = AppManager.getAppManager().topActivity();
        if(topActivity instanceof Activity){
            // Each show uses a tag built from the current time, so successive dialogs get
            // different tags.
            jcdhDialogView.show(topActivity,System.currentTimeMillis() + "jcdhDialogView");
        } else if(((Object) topActivity) instanceof ContextThemeWrapper){
            ContextThemeWrapper context = (ContextThemeWrapper) (Object) topActivity;
            if(context.getBaseContext() instanceof Activity){
                jcdhDialogView.show((Activity) context.getBaseContext(),System.currentTimeMillis() + "jcdhDialogView");
            }
        }else if(topActivity instanceof android.view.ContextThemeWrapper){
            if(topActivity.getBaseContext() instanceof Activity){
                jcdhDialogView.show( (Activity) topActivity.getBaseContext(),System.currentTimeMillis() + "jcdhDialogView");
            }
        }
    }

    @Override
    public void enterAnim(ChatRoomIntoOutBean bean) {
        // Stops and cancels anything left from an earlier entrance and hides the view before
        // deciding what to play.
        if (gzApngImageView != null) {
            gzApngImageView.stop();
        }

        if (animatorSet != null) {
            animatorSet.cancel();
        }

        gzjctxParentView.setVisibility(GONE);
        JCTX jcdhBean = bean.getJinChangTeXiao();
        // With no JCTX data there is nothing to play, so the caller is told at once that the
        // entrance is over.
        if (jcdhBean == null) {
            animationEnd();
            return;
        }

        String mp4 = jcdhBean.getMp4();
        // The mp4 branch runs only when the mp4 string is non-empty and mp4JCDH exists; otherwise
        // control falls through to the isMp4 = false part.
        if (!StringUtils.isEmptyOrNullStr(mp4) && mp4JCDH != null) {
            if (gzVipIcon != null) {
                gzVipIcon.setVisibility(GONE);
            }
            if (gzIcon != null) {
                gzIcon.setVisibility(GONE);
            }
            if (gzName != null) {
                gzName.setVisibility(View.GONE);
            }
            if (gzApngImageView != null) {
                gzApngImageView.setVisibility(View.GONE);
            }
            isMp4 = true;

            //VIP图标
            if (false) {
                DecorateInfo decorateInfo = bean.getDecorateInfo();
                if (decorateInfo != null) {

                    if (decorateInfo.getVipIconId() != 0) {//vip图标
                        gzVipIcon.setVisibility(VISIBLE);
                        VipResourceHelper.showResource(gzVipIcon, bean.getDecorateInfo().getVipIconId(), ValueOf.toString(bean.getUserId()));
                    } else {
                        gzVipIcon.setVisibility(GONE);
                    }

                    if (decorateInfo.getNobilityIconId() != 0) { //狗仔图标
                        gzIcon.setVisibility(VISIBLE);
                        VipResourceHelper.showResource(gzIcon, bean.getDecorateInfo().getNobilityIconId(), ValueOf.toString(bean.getUserId()));
                    } else {
                        gzIcon.setVisibility(GONE);
                    }
                }
                //用户昵称
                gzName.setText(bean.getUsername());
            }

            // The cache path is derived from the mp4 string by VipResourceHelper, and the same
            // pair is passed to unzipFile below.
            String path = VipResourceHelper.getCachePath(mp4);
            // When the file is not cached yet, unzipFile is asked for it and this entrance ends
            // without playing anything.
            if (!StringUtils.isEmptyOrNullStr(mp4) && !FileUtils.isFileExists(path)) {
                GiftDownloadManager.getInstance().unzipFile(path, mp4);
                animationEnd();
                return;
            }

            if (!StringUtils.isEmptyOrNullStr(mp4) && FileUtils.isFileExists(path)) {
                try {
                    String absolutePath = SourceWrapper.file(path);
                    if (mp4JCDH != null && isMp4) {
                        String mp4Path = SourceWrapper.file(path);
                        // Mp4Player is a shared instance: the path is set first, then play binds
                        // it to mp4JCDH with the listener below.
                        Mp4Player mp4Player = Mp4Player.getInstance();
                        mp4Player.setPath(mp4Path);

                        mp4Player.play(mp4JCDH, new Mp4AnimListener() {
                            @Override
                            public void onMp4AnimationStart() {
                                //设置父容器可见
                                if (gzjctxParentView != null) {
                                    // The view becomes visible only when playback actually starts,
                                    // so a failed load never shows an empty frame.
                                    gzjctxParentView.setVisibility(VISIBLE);
                                }
                                if (jcdhAnimListener != null) {
                                    jcdhAnimListener.onAnimationStart();
                                }
                                if (mp4JCDH != null) {
                                    mp4JCDH.setVisibility(View.VISIBLE);
                                }
                                // The dialog is anchored to mp4JCDH's position in the window and
                                // to its layout height.
                                showJCDHDialogView(bean, mp4JCDH);
                            }

                            @Override
                            public void onMp4AnimationEnd() {
                                // This dismiss does nothing if the last-frame callback has already
                                // cleared the dialog.
                                dismissJCDHDialogView();
                                if (gzjctxParentView != null) {
                                    gzjctxParentView.setVisibility(View.GONE);
                                }
                                animationEnd();
                            }

                            @Override
                            public void onMp4NotifyOnLastFrame(int frameCount, int frameIndex) {
                                // With frameCount 50, the dialog is dismissed at frameIndex 49,
                                // the last frame, before the end callback runs.
                                if (frameIndex >= frameCount - 1) {
                                    dismissJCDHDialogView();
                                }
                            }

                            @Override
                            public void onMp4LoadFail(FrameConfig config) {
                                // A load failure hides the view and ends the entrance in the same
                                // way as a normal end.
                                dismissJCDHDialogView();
                                if (gzjctxParentView != null) {
                                    gzjctxParentView.setVisibility(View.GONE);
                                }
                                animationEnd();
                            }
                        });
                    } else {
                        // APNG path: the absolute path from SourceWrapper and setType(1) go to
                        // ApngBuilder, which shows the frames on gzApngImageView.
                        ApngBuilder builder = ApngBuilder.create();
                        builder.setPath(absolutePath);
                        builder.setType(1);
                        builder.showOn(gzApngImageView, new AnimationListenerAdapter() {
                            @Override
                            public void onAnimationStart(FrameConfig config) {
                                super.onAnimationStart(config);

                                // Both calls target this view; the slide and fade from
                                // setAnimation then run on it while the APNG plays.
                                setVisibility(View.VISIBLE);
                                gzjctxParentView.setVisibility(View.VISIBLE);

                                setAnimation();

                                if (jcdhAnimListener != null) {
                                    jcdhAnimListener.onAnimationStart();
                                }
                            }

                            @Override
                            public void onLoadFail(FrameConfig config) {
                                super.onLoadFail(config);

                                setVisibility(View.GONE);
                                gzjctxParentView.setVisibility(View.GONE);
                                animationEnd();
                            }

                            @Override
                            public void onAnimationStop(FrameConfig config) {
                                super.onAnimationStop(config);

                                // On stop the view is only hidden; animationEnd is not called on
                                // this path.
                                setVisibility(View.GONE);
                                gzjctxParentView.setVisibility(View.GONE);
                            }
                        });
                    }
                } catch (Exception e) {
                    // An exception from SourceWrapper or the players is printed, and the method
                    // returns without calling animationEnd.
                    e.printStackTrace();
                }

            }
            // The mp4 branch always returns here, whether or not anything played.
            return;
        }

        // Without an mp4, the empty and the non-empty background cases both end the entrance at
        // once through animationEnd.
        isMp4 = false;
        //背景设置
        if (StringUtils.isEmptyOrNullStr(jcdhBean.getJcdhBackground())) {
            animationEnd();
        } else {
            animationEnd();
        }

    }

    @Override
    public void palyEnd() {

    }

    /**
     * Releases the APNG view, the dialog and the slide animation; the listener and the isMp4 flag
     * keep their values.
     */
    public void destory() {
        if (gzApngImageView != null) {
            gzApngImageView.stop();
        }

        dismissJCDHDialogView();

        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
