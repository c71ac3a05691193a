/*
 * Full-screen activity that plays either a video URL or a material MP4 animation, chosen from the
 * data in its launch intent. onCreate reads video_url, material_id and material_type, builds the
 * layout, then starts VideoSurfaceView playback when a URL is present and otherwise hands the
 * material to MP4View. Every ending path goes through releaseAndFinish, which hides and tears down
 * both players before finishing: video completion, animation end or load failure, an unknown type,
 * or the "WebViewVideoActivity_finished" broadcast. onDestroy unregisters the receiver and
 * releases the players again.
 */
package com.evmebex.webview.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;

import apng.frame.FrameConfig;
import app.config.CancelablePresenter;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.webview.R;

import app.core.anim.mp4.Mp4AnimListener;

/**
 * 播放视频的Activity
 */
public class WebViewVideoActivity extends BaseMvpActivity {

    public View rootView;
    public MP4View mp4View;
    public VideoSurfaceView videoSurfaceView;

    public String videoUrl = "";
    public String materialId = "";
    public String materialType = "";

    /**
     * Lets other components close this screen by sending the "WebViewVideoActivity_finished"
     * broadcast. It is registered in onCreate with the application context and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            releaseAndFinish();
        }
    };

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, 0, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation), true);
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new CancelablePresenter();
    }

    @Override
    public int getResourceId() {
        return R.layout.video_base_layout;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is locked to portrait on every API level except 26, and the request is made
        // before super.onCreate runs.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // The three values are cast straight to String, so a missing key leaves null in that
        // field. When there is no intent data at all, the fields keep their "" defaults.
        if (IntentManager.get().getData(getIntent()) != null) {
            videoUrl = (String) IntentManager.get().getData(getIntent()).get("video_url");
            materialId = (String) IntentManager.get().getData(getIntent()).get("material_id");
            materialType = (String) IntentManager.get().getData(getIntent()).get("material_type");
        }
        ProcessBroadcastCenter.getInstance().registerReceiver(AppMaster.getInstance().getAppContext(),
                finishReceiver, "WebViewVideoActivity_finished");
        setTranslucent2(true);
        //与activity视图绑定
        setContentView(getResourceId());
        rootView = findViewById(R.id.rootLayout);
        mp4View = findViewById(R.id.video_mp4);
        videoSurfaceView = findViewById(R.id.video_View);
        videoSurfaceView.setVideoSurfaceViewListener(new VideoSurfaceView.VideoCompletionListener() {
            @Override
            public void onCompletion() {
                releaseAndFinish();
            }
        });
        // A non-empty video URL takes precedence. The material animation is tried only when there
        // is no URL. With neither value, the activity stays open with nothing playing.
        if(!StringUtils.isEmptyOrNullStr(videoUrl)){
            playVideo(videoUrl);
        }else{
            if(!StringUtils.isEmptyOrNullStr(materialId)){
                //播放素材动画(mp4动画)
                playMaterialAnimation(materialId, materialType);
            }
        }

    }


    /**
     * 播放视频
     */
    public final void playVideo(String videoUrl){
       // Finishes at once on an empty URL; otherwise hides the MP4 view so only the surface video
       // shows.
       if(StringUtils.isEmptyOrNullStr(videoUrl)){
           releaseAndFinish();
           return;
       }
        if(mp4View != null){
            mp4View.setVisibility(View.GONE);
        }
        if(videoSurfaceView != null){
            videoSurfaceView.setDataPath(videoUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProcessBroadcastCenter.getInstance().unregisterReceiver(AppMaster.getInstance().getAppContext(), finishReceiver);
        // releaseAndFinish may already have torn these down. VideoSurfaceView.onDestroy checks its
        // player for null, so a second call does nothing there.
        if(videoSurfaceView != null){
            videoSurfaceView.onDestroy();
        }
        if(mp4View != null){
            mp4View.destory();
        }
    }

    /**
     * Posted to the main looper, so it runs after the current message, once onCreate has set the
     * content view. When fullscreen is true, the decor view's listener keeps the default inset
     * handling but zeroes the top system-window inset, so content can draw under the status bar.
     * For example, insets of left 0, top 63, right 0, bottom 126 become 0, 0, 0, 126. Passing
     * false removes the listener, and requestApplyInsets makes either change take effect.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTranslucent2(final boolean fullscreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Activity activity = this;

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    View decorView = activity.getWindow().getDecorView();
                    if (fullscreen) {
                        decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                                return defaultInsets.replaceSystemWindowInsets(
                                        defaultInsets.getSystemWindowInsetLeft(),
                                        0,
                                        defaultInsets.getSystemWindowInsetRight(),
                                        defaultInsets.getSystemWindowInsetBottom());
                            }
                        });
                    } else {
                        decorView.setOnApplyWindowInsetsListener(null);
                    }
                    ViewCompat.requestApplyInsets(decorView);
                }
            });
        }
    }

    /**
     * Hides and releases both players before calling finish(), so playback stops without waiting
     * for onDestroy.
     */
    public final void releaseAndFinish(){
        if(videoSurfaceView != null){
            videoSurfaceView.setVisibility(View.GONE);
            videoSurfaceView.onDestroy();
        }
        if(mp4View != null){
            mp4View.setVisibility(View.GONE);
            mp4View.destory();
        }
        finish();
    }

    //播放素材的mp4动画---Start------------------------------------------------------------
    public final void playMaterialAnimation(String materialId, String materialType) {

        // Hides the video surface first, then finishes at once if the MP4 view is missing or
        // either argument is empty. Type "1" converts the id with ValueOf.toLong for playVipEnter.
        // Type "2" passes the id string to playGiftAnimation. Any other type finishes. Both calls
        // use the top activity from AppManager and report to mp4Listener.
        if(videoSurfaceView != null){
            videoSurfaceView.setVisibility(View.GONE);
        }
        if(mp4View == null || StringUtils.isEmptyOrNullStr(materialType) || StringUtils.isEmptyOrNullStr(materialId)){
            releaseAndFinish();
            return;
        }
        if (materialType .equals("1")) {//会员进场
            mp4View.playVipEnter(AppManager.getAppManager().topActivity(), 1, ValueOf.toLong(materialId), mp4Listener);
        } else if (materialType.equals("2")) {
            mp4View.playGiftAnimation(AppManager.getAppManager().topActivity(), 1, materialId, mp4Listener);
        }else{
            releaseAndFinish();
        }
    }

    /**
     * The MP4 view is made visible only once the animation actually starts. A load failure or the
     * end of the animation closes the screen, and last-frame progress is ignored.
     */
    public Mp4AnimListener mp4Listener = new Mp4AnimListener() {
        @Override
        public void onMp4AnimationStart() {
            if(mp4View != null){
                mp4View.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onMp4LoadFail(FrameConfig config) {
            releaseAndFinish();
        }

        @Override
        public void onMp4AnimationEnd() {
            releaseAndFinish();
        }

        @Override
        public void onMp4NotifyOnLastFrame(int index, int total) {
        }
    };
    //播放素材的mp4动画---End------------------------------------------------------------


}
