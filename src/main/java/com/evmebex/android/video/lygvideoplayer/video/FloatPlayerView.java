/*
 * Hosts a FloatingVideo that fills the frame and a small button pinned to the top-right, and
 * forwards clicks on either one to a single custom listener. setFloatingTag must come before init,
 * because init passes floatTag to the player when creating it. init must also come before onPause
 * and onResume, which dereference videoPlayer. init points the player at a fixed stream and turns
 * off its touch gestures.
 */
package com.evmebex.android.video.lygvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FloatPlayerView extends FrameLayout {

    public FloatingVideo videoPlayer;
    public String floatTag;


    public FloatPlayerView(Context context) {
        super(context);
    }

    public FloatPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init() {
        videoPlayer = new FloatingVideo(getContext());
        // The tags "videoPlayer" and "button" let the shared listener tell the two children apart
        // through v.getTag().
        videoPlayer.setTag("videoPlayer");
        videoPlayer.setFloatingTag(floatTag);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(videoPlayer, layoutParams);
        videoPlayer.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // When no custom listener is set, the click is only tracked.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        Button button = new Button(getContext());
        button.setTag("button");
        LayoutParams layoutParams1 = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.RIGHT | Gravity.TOP;
        addView(button, layoutParams1);
        button.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        videoPlayer.setUp("rtmp://live.hkstv.hk.lxdns.com/live/hks1", false, "测试视频");
        videoPlayer.setIsTouchWiget(false);
    }

    /**
     * One listener serves both children; it is set through setOnCusClickListener.
     */
    public OnClickListener mOnClickListener;

    public void setOnCusClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setFloatingTag(String floatingTag) {
        this.floatTag = floatingTag;
    }

    public void onPause() {
        // Acts on getCurrentPlayer, which is the instance now in use for playback rather than
        // always videoPlayer itself.
        videoPlayer.getCurrentPlayer().onVideoPause();
    }

    public void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume();
    }

}
