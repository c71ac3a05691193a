/*
 * Shows the result screen for a two-user match in a chat room. It reads the match bean from the
 * launching intent, fills in both users' avatars, names and hats plus the date and room id, and
 * plays an MP4 animation with timed fades layered over it. It then settles on a static result with
 * a save-and-share button. initWidgets, or onNewIntent on a reused instance, runs bindMatchData
 * and then loadContent, which resets all views and restarts a 15-second countdown that closes the
 * screen. loadContent then takes the animated path or goes straight to showStaticResult, depending
 * on whether the unzipped resource files exist on disk. Saving captures the container's drawing
 * cache, writes it to a PNG on an IO thread and hands the path to the share helper.
 */
package com.evmebex.chatroom.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchQSCGBean;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.resource.ResourceQSCGItem;

import app.share.ShareHelper;
import app.common.media.mp4.Mp4Player;
import app.core.anim.mp4.Mp4AnimListener;
import apng.frame.FrameConfig;
import app.chatroom.mvp.FansListPresenter;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomResourceModel;
import app.config2.AppConfig;
import app.asset.ChatRoomResourceManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.image2.ImageUtils;
import app.keyboard.KeyboardUtils2;
import app.config2.StoragePaths;
import app.image.loader.ImageDisplayHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ChatRoom4MatchOKActivity extends BaseMvpActivity{
    /**
     * Root view whose drawing cache becomes the shared image; the cache is switched on for it in
     * initWidgets.
     */
    public View container;
    public TextView dateText;
    public TextView idText;
    public Button saveButton;
    public Button closeButton;
    public MP4View animView;
    public ImageView animCoverView;
    public ImageView backgroundView;
    public ImageView avatar0View;
    public ImageView avatar1View;
    public TextView name0Text;
    public TextView name1Text;
    public ImageView hat0View;
    public ImageView hat1View;
    public TextView clockText;
    /**
     * Bitmap taken from the container's drawing cache in saveAndShareImage, and recycled in
     * destory.
     */
    public Bitmap drawingBitmap = null;
    /**
     * Path of the last PNG written for sharing. While that file still exists, a repeat tap shares
     * it again instead of writing a new one; loadContent clears it so each new match gets a fresh
     * image.
     */
    public String shareImagePath;
    public ChatRoom4MatchQSCGBean matchData;
    /**
     * Resource set chosen by the match's anim level, giving the background, animation and cover
     * file names. It may be null, and then the bundled background and the static result are used.
     */
    public ResourceQSCGItem resourceItem;
    /**
     * Alpha animators for the result views. The six user-related ones are built once and restarted
     * on each load, the background and save-button ones are rebuilt each time they play, and
     * resetViews cancels all that exist.
     */
    public ObjectAnimator name0Animator,
            name1Animator,
            hat0Animator,
            hat1Animator,
            avatar1Animator,
            avatar0Animator,
            backgroundAnimator,
            saveButtonAnimator;

    /**
     * Length of the auto-close countdown: 15 * 1000 = 15000 ms.
     */
    private static final long COUNTDOWN_DEFAULT_MILLS = 15 * 1000L;
    /**
     * Remaining countdown time in milliseconds, lowered by 1000 on each tick of message 1.
     */
    public long countdownMillis;
    /**
     * Created on first use by getCountdownHandler; message 1 is a tick and message 2 a stop.
     */
    public Handler countdownHandler;

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    /**
     * Reads the match bean from the intent's bundle data under a fixed key. With no bundle data
     * the screen finishes and matchData keeps its previous value; that value is null on a first
     * launch, so initWidgets stops as well.
     */
    public final void initData() {
        BundleData bundleData = IntentManager.get().getData(getIntent());
        if(bundleData == null )
        {
            finish();
            return;
        }
        matchData = (ChatRoom4MatchQSCGBean) bundleData.get("key_chatroom_MATCH_qscg_data");
    }

    /**
     * Lets content draw under a translucent status bar on KitKat and later, and into the cutout's
     * short edges on Android P and later. The close button and clock are pushed below the notch in
     * initWidgets to match.
     */
    @Override
    public void initWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Order matters here. Views must be found before bindMatchData, which returns early while
     * dateText is still null, and before loadContent, which touches every view.
     */
    @Override
    public void initWidgets() {
        initData();
        if (matchData == null) {
            finish();
            return;
        }
        shareImagePath = null;
        container = findViewById(R.id.container);
        // Without this, saveAndShareImage could not read the container's drawing cache as a
        // bitmap.
        container.setDrawingCacheEnabled(true);
        dateText = findViewById(R.id.tvDate);
        idText=findViewById(R.id.tvID);
        saveButton = findViewById(R.id.btnSaveAndShare);
        closeButton = findViewById(R.id.btnClose);
        backgroundView = findViewById(R.id.ivBackground);
        animView = findViewById(R.id.ivAnim);
        animCoverView = findViewById(R.id.ivAnimCover);
        avatar0View = findViewById(R.id.civAvatar0);
        avatar1View = findViewById(R.id.civAvatar1);
        name0Text = findViewById(R.id.tvName0);
        name1Text = findViewById(R.id.tvName1);
        hat0View = findViewById(R.id.ivHat0);
        hat1View = findViewById(R.id.ivHat1);
        clockText = findViewById(R.id.tvClock);
        bindMatchData();
        setOnClickListener(saveButton, closeButton);
        // Starts the countdown and the animation. The margins set after it place the close button
        // and clock 15 dp below the notch height, so they clear the cutout area the window draws
        // into.
        loadContent();

        ((RelativeLayout.LayoutParams)closeButton.getLayoutParams()).topMargin =
                NotchScreenUtil.getNotchSizeHeight(this) +DensityUtil.dip2px(15f) ;
        ((RelativeLayout.LayoutParams)clockText.getLayoutParams()).topMargin =
                NotchScreenUtil.getNotchSizeHeight(this) +DensityUtil.dip2px(15f) ;
    }

    /**
     * Reports the screen as alive until finish has been called.
     */
    @Override
    public boolean isAlived() {
        return !isFinishing() ;
    }

    /**
     * The new intent is stored first so initData reads the new match. Rebinding and reloading then
     * restart the countdown and the animation from the beginning.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
        bindMatchData();
        loadContent();
    }

    /**
     * Runs one full presentation cycle for matchData. The background comes from the resource's
     * unzipped file when it exists on disk, and from the bundled bg_chatroom_match_ok drawable
     * when the item is null or the file is missing.
     */
    public final void loadContent(){
        // Forces the next save to capture and write a fresh image for this match.
        shareImagePath = null;
        // Stays unclickable until showSaveButton's fade has ended.
        saveButton.setClickable(false);
        // Pending ticks are removed before a new one is queued, so a reload never runs two tick
        // chains at once.
        resetCountdown();
        startCountdown();
        resourceItem = ChatRoomResourceManager.getQscgItem(ChatRoomResourceModel.getInstance(),
                this,
                matchData.getAnimLevel());
        String unzipSourcePath = null;
        if (resourceItem != null) {
            unzipSourcePath = ChatRoomResourceManager.getChatRoomUnzipPath(resourceItem.getBackground());
        }
        if (unzipSourcePath == null || !FileUtils.isFileExists(unzipSourcePath)) {
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.bg_chatroom_match_ok)).load(backgroundView);
        } else {
            ImageManager.loadUrl(SourceWrapper.file(unzipSourcePath)).load(backgroundView);
        }
        // Hiding everything and cancelling the animators must come before playMp4Animation, so the
        // fades start from hidden views.
        resetViews();
        playMp4Animation();
    }

    /**
     * Puts the countdown back to 15 s and drops queued tick and stop messages so no earlier chain
     * keeps running; called on each load and in destory.
     */
    public void resetCountdown() {
        countdownMillis = COUNTDOWN_DEFAULT_MILLS;
        getCountdownHandler().removeMessages(1);
        getCountdownHandler().removeMessages(2);
        getCountdownHandler().removeCallbacks(null);
    }

    /**
     * Queues the first tick through UIHandler with no delay, so the clock shows 14 right away.
     */
    public synchronized void startCountdown() {
        countdownMillis = COUNTDOWN_DEFAULT_MILLS;
        UIHandler.get().post(() -> getCountdownHandler().sendMessage(getCountdownHandler().obtainMessage(1)));
    }

    /**
     * The no-argument Handler constructor binds the handler to the looper of whichever thread
     * calls this first; later calls return the same instance.
     */
    public final Handler getCountdownHandler() {
        if (countdownHandler == null) {
            countdownHandler = new Handler() {
                // 1: 每秒倒计时一次；2: 停止倒计时
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (null == msg) {
                        return;
                    }
                    switch (msg.what) {
                        case 1:
                            // The next tick is queued before the check, so ticks keep arriving
                            // every second until message 1 is removed by resetCountdown or by a
                            // stop message.
                            sendMessageDelayed(obtainMessage(1), 1000L);
                            // Example: from 15000, successive ticks show 14, 13 … 0. The sixteenth
                            // tick, about 15 s after the start, takes the value to -1000 and calls
                            // finish.
                            countdownMillis -= 1000L;
                            if (countdownMillis < 0) {
                                finish();
                            } else {
                                if (clockText != null) {
                                    // Posted through the view so the text changes on its thread;
                                    // the format argument is the whole seconds remaining.
                                    clockText.post(() -> {
                                        clockText.setText(ResUtil.getString(R.string.chat_room_4_match_clock, countdownMillis / 1000L));
                                    });
                                }
                            }
                            break;
                        case 2:
                            // Stop: removes queued ticks and sets the remaining time to zero.
                            removeMessages(1);
                            countdownMillis = 0L;
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        return countdownHandler;
    }

    /**
     * Plays the level's MP4 from the unzipped resource when that file exists; otherwise, or if
     * starting playback throws, it goes straight to showStaticResult. The background and user
     * fades start in the same call. Counted from this call, the background, close button, date and
     * id appear at about 1.5 s, and avatars, names and hats fade in between 2.5 and 3.5 s.
     */
    public final void playMp4Animation(){
        String filePath = resourceItem != null ?
                ChatRoomResourceManager.getChatRoomUnzipPath(resourceItem.getAnim()) : null;
        boolean isAnim = FileUtils.isFileExists(filePath);
        if (isAnim) {
            String animUrl = SourceWrapper.file(filePath);
            try {
                if (animView.getVisibility() != View.VISIBLE) {
                    animView.setVisibility(View.VISIBLE);
                }
                playBackgroundFade();
                playAvatarAnimators();
                // Shared player instance; its source must be set before play.
                Mp4Player player = Mp4Player.getInstance();
                player.setSource(animUrl);
                player.play(animView, new Mp4AnimListener() {
                    @Override
                    public void onMp4AnimationStart() {
                        if (animView.getVisibility() != View.VISIBLE) {
                            animView.setVisibility(View.VISIBLE);
                        }
                        if (animCoverView != null) {
                            animCoverView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onMp4AnimationEnd() {
                        if (animView != null) {
                            animView.setVisibility(View.GONE);
                        }
                        showStaticResult();
                        showSaveButton();
                    }

                    @Override
                    public void onMp4LoadFail(FrameConfig frameConfig) {
                        if (animView != null) {
                            animView.setVisibility(View.GONE);
                        }
                        showStaticResult();
                    }

                    @Override
                    public void onMp4NotifyOnLastFrame(int index, int lastFrame){
                        if((index - 1) == lastFrame) {
                            LogUtils.d(() -> "last--->"+lastFrame);
                        }
                    }
                });
            } catch (Exception e) {
                showStaticResult();
            }
        } else {
            showStaticResult();
        }
    }

    /**
     * Builds the six fade-in animators on the first call and starts all of them on every call.
     * Each one raises alpha from 0 to 1 linearly over 1000 ms after a 2500 ms delay, so each view
     * is fully shown 3.5 s after the start. onAnimationStart makes the view visible, because
     * resetViews left it GONE; onAnimationCancel, fired by resetViews, hides it again.
     */
    public final void playAvatarAnimators() {
        if (avatar0Animator == null) {
            avatar0Animator = ObjectAnimator.ofFloat(avatar0View, "alpha", 0f, 1f);
            avatar0Animator.setInterpolator(new LinearInterpolator());
            avatar0Animator.setStartDelay(2500L);
            avatar0Animator.setDuration(1000L);
            avatar0Animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (avatar0View != null) {
                        if (avatar0View.getVisibility() != View.VISIBLE) {
                            avatar0View.setVisibility(View.VISIBLE);
                        }
                    }
                }


                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);

                    if (avatar0View != null) {
                        if (avatar0View.getVisibility() != View.GONE) {
                            avatar0View.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        // Same fade and timing as the first avatar, for the second avatar view.
        if (avatar1Animator == null) {
            avatar1Animator = ObjectAnimator.ofFloat(avatar1View, "alpha", 0f, 1f);
            avatar1Animator.setInterpolator(new LinearInterpolator());
            avatar1Animator.setStartDelay(2500L);
            avatar1Animator.setDuration(1000L);
            avatar1Animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (avatar1View.getVisibility() != View.VISIBLE) {
                        avatar1View.setVisibility(View.VISIBLE);
                    }
                }


                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (avatar1View.getVisibility() != View.GONE) {
                        avatar1View.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Same fade for the first name; unlike the second avatar's listener, these listeners check
        // the view for null first.
        if (name0Animator == null) {
            name0Animator = ObjectAnimator.ofFloat(name0Text, "alpha", 0f, 1f);
            name0Animator.setInterpolator(new LinearInterpolator());
            name0Animator.setStartDelay(2500L);
            name0Animator.setDuration(1000L);
            name0Animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (name0Text != null) {
                        if (name0Text.getVisibility() != View.VISIBLE) {
                            name0Text.setVisibility(View.VISIBLE);
                        }
                    }
                }


                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (name0Text != null) {
                        if (name0Text.getVisibility() != View.GONE) {
                            name0Text.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        if (name1Animator == null) {
            name1Animator = ObjectAnimator.ofFloat(name1Text, "alpha", 0f, 1f);
            name1Animator.setInterpolator(new LinearInterpolator());
            name1Animator.setStartDelay(2500L);
            name1Animator.setDuration(1000L);
            name1Animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (name1Text != null) {
                        if (name1Text.getVisibility() != View.VISIBLE) {
                            name1Text.setVisibility(View.VISIBLE);
                        }
                    }
                }


                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (name1Text != null) {
                        if (name1Text.getVisibility() != View.GONE) {
                            name1Text.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        if (hat0Animator == null) {
            hat0Animator = ObjectAnimator.ofFloat(hat0View, "alpha", 0f, 1f);
            hat0Animator.setInterpolator(new LinearInterpolator());
            hat0Animator.setStartDelay(2500L);
            hat0Animator.setDuration(1000L);
            hat0Animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (hat0View != null) {
                        if (hat0View.getVisibility() != View.VISIBLE) {
                            hat0View.setVisibility(View.VISIBLE);
                        }
                    }
                }


                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (hat0View != null) {
                        if (hat0View.getVisibility() != View.GONE) {
                            hat0View.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        if (hat1Animator == null) {
            hat1Animator = ObjectAnimator.ofFloat(hat1View, "alpha", 0f, 1f);
            hat1Animator.setInterpolator(new LinearInterpolator());
            hat1Animator.setStartDelay(2500L);
            hat1Animator.setDuration(1000L);
            hat1Animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (hat1View != null) {
                        if (hat1View.getVisibility() != View.VISIBLE) {
                            hat1View.setVisibility(View.VISIBLE);
                        }
                    }
                }


                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (hat1View != null) {
                        if (hat1View.getVisibility() != View.GONE) {
                            hat1View.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        // All six start together, so avatars, names and hats appear in step.
        avatar0Animator.start();
        avatar1Animator.start();
        name0Animator.start();
        name1Animator.start();
        hat0Animator.start();
        hat1Animator.start();

    }

    /**
     * Alpha runs from 1 to 1, so this animator only acts as a 1.5 s timer. Its start callback
     * reveals the background, close button, date and id, and a cancel hides the background again.
     * A new animator replaces the field on every call.
     */
    public final void playBackgroundFade() {
        backgroundAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 1f,1f);
        backgroundAnimator.setInterpolator(new LinearInterpolator());
        backgroundAnimator.setDuration(10L);
        backgroundAnimator.setStartDelay(1500L);
        backgroundAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (backgroundView != null) {
                    if (backgroundView.getVisibility() != View.VISIBLE) {
                        backgroundView.setVisibility(View.VISIBLE);
                    }
                }
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
                if (dateText != null) {
                    dateText.setVisibility(View.VISIBLE);
                }
                if (idText != null) {
                    idText.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (backgroundView != null) {
                    if (backgroundView.getVisibility() != View.GONE) {
                        backgroundView.setVisibility(View.GONE);
                    }
                }
            }
        });
        backgroundAnimator.start();
    }

    /**
     * Resting layout. Every result view is made visible at once, without fades, and the video view
     * is hidden. The cover image is loaded from the unzipped cover file only when that file
     * exists; otherwise nothing is loaded into the cover view here. Ends by starting the
     * save-button fade.
     */
    public final void showStaticResult() {
        animView.setVisibility(View.GONE);
        animCoverView.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
        avatar0View.setVisibility(View.VISIBLE);
        avatar1View.setVisibility(View.VISIBLE);
        name0Text.setVisibility(View.VISIBLE);
        name1Text.setVisibility(View.VISIBLE);
        hat0View.setVisibility(View.VISIBLE);
        hat1View.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        dateText.setVisibility(View.VISIBLE);
        idText.setVisibility(View.VISIBLE);
        String filePath = resourceItem != null ? ChatRoomResourceManager.getChatRoomUnzipPath(resourceItem.getCover()) : null;
        boolean isCover = FileUtils.isFileExists(filePath);
        if (isCover) {
            if (this.animCoverView.getVisibility() != View.VISIBLE) {
                this.animCoverView.setVisibility(View.VISIBLE);
            }

            ImageManager.loadUrl(SourceWrapper.file(filePath)).load(animCoverView);
        }
        showSaveButton();
    }


    /**
     * Fades the save button in over 1000 ms on an accelerating curve. The button becomes visible
     * on start but stays unclickable until the fade ends, so a tap mid-fade does nothing; a cancel
     * from resetViews hides and disables it. A new animator replaces the field on each call.
     */
    public final void showSaveButton() {
        saveButtonAnimator = ObjectAnimator.ofFloat(saveButton,"alpha",0f,1f);
        saveButtonAnimator.setInterpolator(new AccelerateInterpolator());
        saveButtonAnimator.setDuration(1000l);

        saveButtonAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (saveButton != null) {
                    if (saveButton.getVisibility() != View.VISIBLE) {
                        saveButton.setVisibility(View.VISIBLE);
                    }
                    saveButton.setClickable(false);
                }
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (saveButton != null) {
                    saveButton.setClickable(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (saveButton != null) {
                    saveButton.setVisibility(View.GONE);
                    saveButton.setClickable(false);
                }
            }
        });
        saveButtonAnimator.start();
    }

    /**
     * Hides the soft keyboard, then fills the text and image views from matchData. It returns
     * early when matchData is null or when the views have not been looked up yet.
     */
    public final void bindMatchData() {
        KeyboardUtils2.hideSoftInput(getContext());
        if (matchData == null || dateText == null){
            return;
        }
        // Today's date is the fallback, used when the match time is 0.
        String timeText = DateUtil.getCurrTime("yyyy年MM月dd日");
        // The time is taken as seconds and multiplied by 1000, then formatted in UTC. For example,
        // 86400 becomes 86,400,000 ms, shown as 1970年01月02日.
        if (0L != matchData.getTime()) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            timeText = DateUtil.millis2String(matchData.getTime()*1000L,formatter);
        }
        dateText.setText(timeText);

        ImageRequestBuilder2 imgBuilder = ImageManager.loadUrl(matchData.getPublishedUserAvatar());
        // Each avatar request is keyed by its user's id and uses an empty placeholder.
        imgBuilder.setKey(matchData.getPublishedUserId());
        imgBuilder.useEmptyPlaceholder();
        imgBuilder.load(avatar0View);

        ImageRequestBuilder2 imgBuilder2 = ImageManager.loadUrl(matchData.getLoveUserAvatar());
        imgBuilder2.setKey(matchData.getLoveUserId());
        imgBuilder2.useEmptyPlaceholder();
        imgBuilder2.load(avatar1View);

        // Null or empty names are shown as empty strings.
        name0Text.setText(StringUtils.isEmptyOrNullStr(matchData.getPublishedUserName()) ? "" : matchData.getPublishedUserName());
        name1Text.setText(StringUtils.isEmptyOrNullStr(matchData.getLoveUserName()) ? "" : matchData.getLoveUserName());

        setHatImage(hat0View, matchData.getPublishedHatUrl(), matchData.getPublishedUserInSeatType());
        setHatImage(hat1View, matchData.getLoveUserHatUrl(), matchData.getLoveUserInSeatType());

        idText.setText(getString(R.string.chat_room_jy_id_qscg, matchData.getRoomId()));
}

    /**
     * Hides the hat when url is null or empty, and otherwise shows the view and loads the url into
     * it. The transparent one-pixel image is set only when the view was not already GONE;
     * otherwise its old image stays.
     */
    public final void setHatImage(ImageView iv, String url, int seatIndex) {
        if (iv == null) {
            return;
        }

        if (StringUtils.isEmptyOrNullStr(url)) {
            if (iv.getVisibility() != View.GONE) {
                iv.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.trans_1px);
            }
            return;
        }

        if (iv.getVisibility() != View.VISIBLE) {
            iv.setVisibility(View.VISIBLE);
        }

        ImageManager.loadUrl(url).load(iv);
    }

    /**
     * The save button captures and shares; the close button finishes the screen.
     */
    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSaveAndShare) {
            saveAndShareImage();
        }else if (v.getId() == R.id.btnClose){
            finish();
        }
    }

    /**
     * Number of delayed capture retries made for the current save; set back to 0 when the save
     * ends, whether it succeeded or failed.
     */
    public int retryCount = 0;

    /**
     * Hides the save and close buttons so they are left out of the capture, then reads the
     * container's drawing cache. When the cache is not ready, it tries again every 2 s while
     * retryCount is below 3. The PNG is then written on an IO thread, and the result is handled on
     * the main thread, where the buttons come back.
     */
    public final void saveAndShareImage() {
        if (container == null) {
            return;
        }

        saveButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        saveButton.invalidate();
        closeButton.invalidate();
        container.buildDrawingCache();
        drawingBitmap = container.getDrawingCache();
        // 截图未就绪时延迟重试，最多 3 次
        if(drawingBitmap == null && retryCount < 3){
            container.postDelayed(() ->{
                saveAndShareImage();
                retryCount++;
            },2000l);
            return;
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // A file written by an earlier tap during this load is shared again without
                // writing a new one.
                if (shareImagePath != null && FileUtils.isFileExists(shareImagePath)) {
                    emitter.onNext(shareImagePath);
                } else {
                    // The path is the saved-images directory, plus the key prefix, plus the
                    // current time in milliseconds, plus ".png", so each write gets a new name.
                    ChatRoom4MatchOKActivity.this.shareImagePath = StoragePaths.getSavedImagesDirPath(ChatRoom4MatchOKActivity.this)
                            + AppConfig.getSpKeyPrefix() + System.currentTimeMillis() + ".png";
                    // Written at quality 50; a failed write becomes an error for the observer.
                    final boolean saved = ImageUtils.saveAsPng(ChatRoom4MatchOKActivity.this.drawingBitmap, ChatRoom4MatchOKActivity.this.shareImagePath, 50, false);
                    if (saved) {
                        emitter.onNext(shareImagePath);
                    } else {
                        emitter.onError(new Exception("no file"));
                    }
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Sharing happens only when the seat manager has a room with a nonzero id. The
                // share URL is built from that id and the room's t value.
                ChatRoom4MatchOKActivity.this.retryCount = 0;
                saveButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                ChatRoomInfo curRoom = ChatRoomSeatManager.getInstance().getRoomInfo();
                if (curRoom != null && curRoom.getRoom() != null && curRoom.getRoom().getId() != 0){
                    String shareUrl =
                            ImageDisplayHelper.getInstance().getRoomPath(ValueOf.toString(curRoom.getRoom().getId()),curRoom.getRoom().getT());
                    ShareHelper.shareRoleDetail(ChatRoom4MatchOKActivity.this, s, null, null, shareUrl, ValueOf.toString(curRoom.getRoom().getId()), 18);
                }
            }

            @Override
            public void onError(Throwable e) {
                ChatRoom4MatchOKActivity.this.retryCount = 0;
                ToastUtil.s(R.string.save_image_failed);
                saveButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FansListPresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Every exit, including the countdown timeout and the close button, uses the fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
    }

    @Override
    public void immersive() {
        // Immersive mode with a black color for the bars.
        ImmersiveModeUtils.immersiveAboveAPI23(this, false, true, 0, Color.BLACK,false);
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_match_ok;
    }

    /**
     * Recycles the captured bitmap and releases the MP4 view. It also cancels the animators
     * through resetViews and removes queued countdown messages, so the tick chain stops once the
     * screen is torn down.
     */
    @Override
    public void destory() {
        super.destory();
        if(drawingBitmap != null && !drawingBitmap.isRecycled()){
            drawingBitmap.recycle();
            drawingBitmap = null;
        }
        if(animView != null)
            animView.destory();
        resetViews();
        resetCountdown();
    }

    /**
     * Cancels every animator that exists, which fires cancel callbacks that hide their views, then
     * hides all views directly as well. Date, id and save button become INVISIBLE rather than
     * GONE, so they keep their layout space while hidden.
     */
    public final void resetViews() {
        if (saveButtonAnimator != null) {
            saveButtonAnimator.cancel();
        }
        if (backgroundAnimator != null) {
            backgroundAnimator.cancel();
        }
        if (avatar0Animator != null) {
            avatar0Animator.cancel();
        }
        if (avatar1Animator != null) {
            avatar1Animator.cancel();
        }
        if (name0Animator != null) {
            name0Animator.cancel();
        }
        if (name1Animator != null) {
            name1Animator.cancel();
        }
        if (hat0Animator != null) {
            hat0Animator.cancel();
        }
        if (hat1Animator != null) {
            hat1Animator.cancel();
        }
        if (animView != null) {
            // A transparent one-pixel background clears what the video view last showed.
            animView.setBackgroundResource(R.drawable.trans_1px);
        }
        animCoverView.setVisibility(View.GONE);
        backgroundView.setVisibility(View.GONE);
        avatar0View.setVisibility(View.GONE);
        avatar1View.setVisibility(View.GONE);
        name0Text.setVisibility(View.GONE);
        name1Text.setVisibility(View.GONE);
        hat0View.setVisibility(View.GONE);
        hat1View.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        dateText.setVisibility(View.INVISIBLE);
        idText.setVisibility(View.INVISIBLE);
        saveButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
