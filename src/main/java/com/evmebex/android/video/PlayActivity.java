/*
 * Shows one video full screen from an entity passed in the launching intent, with back, lock,
 * fullscreen and optional share controls. onCreate sets the layout and calls init, which aborts
 * when there is no network. Otherwise init reads the TRANSITION flag and the video_entity extra,
 * then runs startPlayback and setupPlayer in that order. setupPlayer creates the OrientationUtils
 * that the lock listener, the fullscreen button, onBackPressed and onDestroy all share, builds the
 * player options and hands the entity to VideoPlayerManager. The lifecycle callbacks pause, resume
 * and release the player and restore window brightness.
 */
package com.evmebex.android.video;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.bean.PlayVideoEntity;
import com.evmebex.share.entity.ShareEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.vellevel.video.R;
import com.vellevel.video.TXMFullScreenVideoPlayer;
import com.vellevel.video.TXMStandardVideoPlayer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import app.player.VideoPlayerManager;
import app.player.PlayerConfig;
import app.base.content.parser.ShareUrlParser;

public class PlayActivity extends AppCompatActivity {
    public TXMFullScreenVideoPlayer videoPlayer;
    public PlayVideoEntity videoEntity;
    public OrientationUtils orientationUtils;
    public boolean fromTransition;
    public VideoPlayerManager playHelper;
    public String title = null;
    public ShareEntity shareEntity;

    public final void init() {
        // With no network the activity shows a toast and finishes before any view or field is set,
        // which is why onPause, onResume and onDestroy check for null.
        if (!DeviceUtils.isNetWorkConnected(this)) {
            ToastUtil.showToast(this, getResources().getString(R.string.network_unavailable));
            finish();
            return;
        }
        fromTransition = getIntent().getBooleanExtra("TRANSITION", false);
        // The extra may be missing; then title stays null and no share entity is parsed, so
        // neither the title nor the share icon is shown.
        videoEntity = getIntent().getParcelableExtra("video_entity");
        if (videoEntity != null)
            title = videoEntity.getTitle();
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setIfCurrentIsFullscreen(true);
        // startPlayback runs first, before setupPlayer has built the options or created
        // VideoPlayerManager.
        startPlayback();
        setupPlayer();
    }

    public final void setupPlayer() {

        // A non-null share url is parsed once here; the result decides, at the end of this method,
        // whether the share icon is shown and what it shares.
        if (videoEntity != null && videoEntity.getShare_url()!=null){
            shareEntity = ShareUrlParser.parse(videoEntity.getShare_url());
        }

        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(true);
        // No thumbnail view and a play position of 0; the callback calls backToProtVideo whenever
        // fullscreen is left.
        GSYVideoOptionBuilder builder = buildPlayerConfig(videoPlayer, null, 0, new GSYSampleCallBack() {
            @Override
            public void onQuitFullscreen(String key, Object... obj) {
                super.onQuitFullscreen(key, obj);

                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void i(String key, Object... obj) {
                super.i(key, obj);

            }

            @Override
            public void t(String key, Object... obj) {
                super.t(key, obj);

            }
        });
        // Locking disables both orientation tracking and auto-rotation of the current player;
        // unlocking turns both back on.
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);

                    videoPlayer.getCurrentPlayer().setRotateViewAuto(!lock);
                }
            }
        });
        setupFullscreenButton(videoPlayer);
        // The builder and the player go to VideoPlayerManager with a null third argument, and play
        // receives the entity as read from the intent.
        playHelper = new VideoPlayerManager(builder, videoPlayer, null);
        playHelper.setShowType(0);
        playHelper.play(videoEntity);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(view -> {
            // Routing through onBackPressed makes the on-screen back button leave landscape first,
            // just like the system back key.
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        if (!StringUtils.isEmpty(title)) {
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            videoPlayer.getTitleTextView().setText(title);
        }
        if (shareEntity == null)
            videoPlayer.getIvShare().setVisibility(View.GONE);
        else {
            videoPlayer.getIvShare().setVisibility(View.VISIBLE);
            videoPlayer.getIvShare().setOnClickListener(view -> {
                PlayerConfig.shareVideo(this, shareEntity);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only clicks the fullscreen button, which calls resolveByClick and
        // swaps its icon, and the activity stays open.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // GSYVideoManager.releaseAllVideos() is also called in onDestroy.
        GSYVideoManager.releaseAllVideos();
        // With a shared-element entry on Lollipop or later, the default back handling runs at once
        // so the return transition can play; otherwise the activity finishes after 500 ms with a
        // fade in and fade out.
        if (fromTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(() -> {
                finish();
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }, 500);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.hideSupportActionBar(this, true, true);
        setContentView(R.layout.activity_play);
        init();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video is paused and only a paused one is resumed, so other states, such
        // as an unstarted or finished video, are left as they are.
        if (videoPlayer != null && videoPlayer.getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null && videoPlayer.getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PAUSE) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the override lets the window follow the system brightness again once the
        // activity is no longer visible.
        resetScreenBrightness();
    }

    public void resetScreenBrightness() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        this.getWindow().setAttributes(lp);
    }


    public final void startPlayback() {
        // The postpone and start calls run back to back around setting the transition name, which
        // must match the name the launching screen used; this branch does not call startPlayLogic.
        if (fromTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, "IMG_TRANSITION");
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }


    /**
     * GSYVideoType.setShowType is static, so the 0 set here applies to every player in the
     * process. The options are built into the player at once, and the builder is also returned so
     * a caller can add settings and build again.
     */
    public GSYVideoOptionBuilder buildPlayerConfig(TXMStandardVideoPlayer videoPlayer, ImageView imageView, int playPosition, GSYSampleCallBack callBack) {
        videoPlayer.initUIState();
        videoPlayer.setNeedMute(false);
        GSYVideoType.setShowType(0);
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        builder.setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setThumbPlay(true)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setShowFullAnimation(true) //打开动画
                .setRotateViewAuto(false)
                .setNeedShowWifiTip(false)
                .setNeedLockFull(true) //设置显示锁屏
                .setPlayPosition(playPosition)
                .setVideoAllCallBack(callBack)
                .build(videoPlayer);
        return builder;
    }

    public final void setupFullscreenButton(StandardGSYVideoPlayer standardVideoPlayer) {
        standardVideoPlayer.getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();
            // A getIsLand value of 0 after the toggle picks the enlarge icon; any other value
            // shows the quit icon.
            if (orientationUtils.getIsLand() == 0)
                standardVideoPlayer.getFullscreenButton().setImageResource(R.drawable.enlarge_full);
            else
                standardVideoPlayer.getFullscreenButton().setImageResource(R.drawable.quit_full);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
