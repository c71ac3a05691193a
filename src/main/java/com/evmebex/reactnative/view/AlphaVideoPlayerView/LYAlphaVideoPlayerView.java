/*
 * Provides a React Native view manager, registered under REACT_CLASS, whose views are a full-size,
 * centered RelativeLayout holding one MP4View. createViewInstance builds that pair and stores both
 * in fields. The "source" prop finds the player as the layout's first child, sizes it from a
 * suffix on the uri, and starts playback with the given loop count. onDropViewInstance tears the
 * player down, through the fields for the newest instance or directly through the dropped layout
 * for older ones. The Mp4AnimListener callbacks are passed on to ImageLoadCallback together with
 * this manager.
 */
package com.evmebex.reactnative.view.AlphaVideoPlayerView;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.utils.LogUtils;

import media.player.mp4.callback.ImageLoadCallback;
import app.core.anim.mp4.Mp4AnimListener;
import apng.frame.FrameConfig;

import javax.annotation.Nonnull;

public class LYAlphaVideoPlayerView extends SimpleViewManager<RelativeLayout> implements Mp4AnimListener {

    /**
     * getName returns this string, so the JavaScript side must use the same name to reach this
     * manager.
     */
    public static final String REACT_CLASS = "RCTLYAlphaVideoPlayerView";

    /**
     * Set at construction and used, instead of the themed context given to createViewInstance, to
     * build both views and to start playback.
     */
    public ReactApplicationContext mCallerContext;

    public RelativeLayout relativeLayout = null;

    public MP4View mp4View = null;

    public LYAlphaVideoPlayerView(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    @Nonnull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Destroys and detaches the stored player, empties the stored layout, then nulls both fields.
     * Each step checks for null, so a second call does nothing.
     */
    private void clearView() {
       if (mp4View != null) {
           mp4View.destory();
           mp4View.removeAllViews();
           if(relativeLayout != null){
               relativeLayout.removeView(mp4View);
           }
           mp4View = null;
       }

       if(relativeLayout != null) {
           relativeLayout.removeAllViews();
           relativeLayout = null;
       }
    }

    /**
     * Sizes and plays the player held in the passed view. An empty
     * or null uri does nothing.
     */
    @ReactProp(name = "source")
    public void setSource(final RelativeLayout view, final ReadableMap source) {
        if (source == null) {
            return;
        }

        String uri = source.getString("uri");
        int loopCount = source.getInt("loopCount");

        if(!TextUtils.isEmpty(uri)) {
            // The cast depends on createViewInstance having added the MP4View as the layout's only
            // child.
            final MP4View mp4View = (MP4View) view.getChildAt(0);
            LogUtils.e("RCTLYAlphaVideoPlayerView===setSource","width = " + view.getWidth() + " height = " + view.getHeight() );
            // The existing params are changed in place, keeping the MATCH_PARENT sizes and rule
            // set at creation.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mp4View.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // the uri may carry a "&&type=" suffix that selects the layout size
            if (uri.contains("&&type=")) {
                // For "a.mp4&&type=3" this gives ["a.mp4", "3"], so the height is 150 pixels. For
                // "a.mp4&&type=" split drops the trailing empty string, so the length is 1 and the
                // width branch runs.
                String[] data = uri.split("&&type=");
                uri = data[0];
                if (data.length > 1 ) {
                    if (data[1].equals("1") || data[1].equals("2") || data[1].equals("3")  || data[1].equals("5")  || data[1].equals("6")) {
                        // Only the height changes, so the width stays MATCH_PARENT.
                        params.height = 150;
                    } else{
                        // Types such as "4" get a 350-pixel width and a 175-pixel right margin.
                        params.width = 350;
                        params.rightMargin = 175;
                    }
                } else {
                    params.width = 350;
                    params.rightMargin = 175;
                }
            } else {
                params.width = 350;
                params.rightMargin = 175;
            }

            mp4View.setLayoutParams(params);
            // Plays the uri with any "&&type=" suffix already removed.
            mp4View.play(mCallerContext, loopCount, true, uri, null);
        }
    }

    @Override
    public RelativeLayout createViewInstance(ThemedReactContext reactContext) {
        // The fields refer to the newest instance; earlier ones are released when dropped.
        relativeLayout = new RelativeLayout(mCallerContext);
        relativeLayout.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams relativeLayoutLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayoutLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.setLayoutParams(relativeLayoutLayoutParams);

        mp4View = new MP4View(mCallerContext);
        RelativeLayout.LayoutParams mp4ViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mp4ViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        mp4View.setLayoutParams(mp4ViewParams);
        relativeLayout.addView(mp4View);

        return relativeLayout;
    }

    @Override
    public void onDropViewInstance(@NonNull RelativeLayout view) {
        super.onDropViewInstance(view);
        // Only the newest instance is in the fields, so any other dropped layout has its player
        // found and destroyed through its first child.
        if (view == relativeLayout) {
            clearView();
        } else if (view.getChildAt(0) instanceof MP4View) {
            MP4View player = (MP4View) view.getChildAt(0);
            player.destory();
            player.removeAllViews();
            view.removeAllViews();
        }
    }

    @Override
    public void onMp4AnimationEnd() {
        // Each listener method forwards its event to ImageLoadCallback, passing this manager and
        // any arguments.
        ImageLoadCallback.onMp4AnimationEnd(this);
    }

    @Override
    public void onMp4AnimationStart() {
        ImageLoadCallback.onMp4AnimationStart(this);
    }

    @Override
    public void onMp4LoadFail(FrameConfig frameConfig) {
        ImageLoadCallback.onMp4LoadFail(this, frameConfig);
    }

    @Override
    public void onMp4NotifyOnLastFrame(int first, int second) {
        ImageLoadCallback.onMp4NotifyOnLastFrame(this, first, second);
    }

}
