/*
 * Plays a video file whose path comes from the video_path extra, full screen, with back, lock and
 * fullscreen controls but no title or share button. onCreate sets the layout and calls init, which
 * finishes at once when the path is empty and otherwise calls setupPlayer. setupPlayer creates the
 * shared OrientationUtils, builds the base options and wires the controls. It then sets the path
 * as the URL on the same builder, builds it into the player again and starts playback. Lifecycle
 * callbacks pause, resume and release playback and restore window brightness.
 */
package com.evmebex.android.video;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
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

public class PlayLocalActivity extends AppCompatActivity {
    public TXMFullScreenVideoPlayer videoPlayer;

    public OrientationUtils orientationUtils;
    public String videoPath;

    public final void init() {

        videoPath = getIntent().getStringExtra("video_path");
        // An empty or null path logs and finishes before videoPlayer and orientationUtils are set;
        // the null checks in onPause, onResume and onDestroy cover this.
        if (StringUtils.isEmpty(videoPath)) {
            LogUtils.e("PlayLocalActivity", "video path null");
            finish();
            return;
        }
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setIfCurrentIsFullscreen(true);

        setupPlayer();
    }

    public final void setupPlayer() {
        // Created before the fullscreen button, lock listener and back handling are wired, since
        // all of them read it.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(true);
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
        // Lock disables orientation tracking and auto-rotation; unlock restores both.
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
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The title is always hidden here, since no title is read from the intent.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        // The builder was already built once without a URL inside buildPlayerConfig; setting the
        // path and building again applies it before startPlayLogic begins playback.
        builder.setUrl(videoPath).build(videoPlayer);
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back just clicks the fullscreen button and keeps the activity open.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Playback is released at once and the activity finishes 500 ms later, with no transition
        // or custom animation, unlike PlayActivity.
        GSYVideoManager.releaseAllVideos();
        new Handler().postDelayed(() -> {
            finish();
        }, 500);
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
        // Pauses only while playing and resumes only from paused, leaving other player states
        // untouched.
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
        // Drops any window brightness override so the system setting applies after the screen is
        // hidden.
        resetScreenBrightness();
    }

    public void resetScreenBrightness() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        this.getWindow().setAttributes(lp);
    }

    /**
     * setShowType is static and affects every player; setupPlayer reuses the returned builder to
     * add the URL.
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
            // After resolveByClick, a getIsLand value of 0 picks the enlarge icon, and any other
            // value picks the quit icon.
            orientationUtils.resolveByClick();
            if (orientationUtils.getIsLand() == 0)
                standardVideoPlayer.getFullscreenButton().setImageResource(R.drawable.enlarge_full);
            else
                standardVideoPlayer.getFullscreenButton().setImageResource(R.drawable.quit_full);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
