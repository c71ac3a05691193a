/*
 * Plays a one-shot PK animation from an APNG asset and shows two participant avatars taken from a
 * CMD9034 message. updateAnimalLayout stores the message, reports onAnimationStart and starts
 * playback. A frame callback shows the avatars at frame 5 and hides them again from frame 14 on.
 * When playback stops or fails to load, the cached asset is cleared, onAnimationEnd is reported
 * and destroyView hides everything. A null message only tears down the view, and a missing
 * animation view reports start and end at once.
 */
package com.evmebex.chatroom.view.pk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.compare.CMD9034;
import com.evmebex.android.compare.PkInfo;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.R;

import apng.frame.FrameConfig;
import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.List;

public class PKViewAnimationLayout extends RelativeLayout {

    public ApngImageView pk_anim_view;
    public ImageView pk_icon_up;
    public ImageView pk_icon_down;
    /**
     * Last message passed to updateAnimalLayout. updateAnimalUserInfo reads its participant list,
     * so it is set before playback begins.
     */
    public CMD9034 bean = null;
    /**
     * Optional listener; every call on it is null-checked.
     */
    public PKAnimationListener onPKCallbackListenter = null;
    public PKAnimationListener getOnPKCallbackListenter() {
        return onPKCallbackListenter;
    }

    public void setOnPKCallbackListenter(PKAnimationListener onPKCallbackListenter) {
        this.onPKCallbackListenter = onPKCallbackListenter;
    }

    public PKViewAnimationLayout(Context context) {
        super(context);
        initContent(context);
    }

    public PKViewAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContent(context);
    }

    public PKViewAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContent(context);
    }

    public PKViewAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initContent(context);
    }

    /**
     * Inflates the layout with this view as parent and looks up the animation view and the two
     * avatar views. Each of these is null-checked before use.
     */
    private void initContent(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.pk_dialog_fragment_layout, this);
        pk_anim_view = (ApngImageView) findViewById(R.id.pk_anim_view);
        pk_icon_up = (ImageView)findViewById(R.id.pk_icon_up);
        pk_icon_down = (ImageView)findViewById(R.id.pk_icon_down);
    }

    /**
     * With true, loads the first participant's avatar into the upper icon and the second's into
     * the lower one, each as a circle with a width-3 border in its own color. With false, hides
     * both icons.
     */
    private void updateAnimalUserInfo(boolean isShowIcon) {

        if (isShowIcon) {
            List<PkInfo> pkInfos = bean.getPkInfos();
            // Needs at least two participants. With fewer, for example a list of one, it returns
            // and the icons keep their current state.
            if (pkInfos == null || pkInfos.isEmpty() || pkInfos.size() < 2) return;
            PkInfo infoUp = pkInfos.get(0);
            PkInfo infoDown = pkInfos.get(1);
            if (pk_icon_up != null) {
                pk_icon_up.setVisibility(VISIBLE);
                ImageRequestBuilder builder = ImageManager
                        .loadUrl(infoUp.getUserAvatar())
                        .getStyleBuilder();
                builder.asCircle();
                builder.setBorderWidth(3);
                builder.setBorderColor(Color.parseColor("#FFF56EC6"));
                builder.build().load3(pk_icon_up);
            }
            if (pk_icon_down != null) {
                pk_icon_down.setVisibility(VISIBLE);
                ImageRequestBuilder builder = ImageManager
                        .loadUrl(infoDown.getUserAvatar())
                        .getStyleBuilder();
                builder.asCircle();
                builder.setBorderWidth(3);
                builder.setBorderColor(Color.parseColor("#FF4AAEF3"));
                builder.build().load3(pk_icon_down);
            }
        } else {
            if (pk_icon_up != null) pk_icon_up.setVisibility(GONE);
            if (pk_icon_down != null) pk_icon_down.setVisibility(GONE);
        }
    }

    /**
     * Stops playback and hides the animation, both icons and this layout. It keeps bean and the
     * listener, so the layout can be played again with another message.
     */
    public void destroyView() {
        if (pk_anim_view != null) {
            pk_anim_view.stop();
            pk_anim_view.setVisibility(GONE);
        }
        if (pk_icon_up != null) pk_icon_up.setVisibility(GONE);
        if (pk_icon_down != null) pk_icon_down.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void updateAnimalLayout(CMD9034 cmd9034) {
        // A null message only tears the view down. The listener gets neither a start nor an end
        // call in this case.
        if (cmd9034 == null) {
            destroyView();
            return;
        }
        // Stored before playback starts because the frame callback reads it through
        // updateAnimalUserInfo.
        this.bean = cmd9034;
        if (onPKCallbackListenter != null) onPKCallbackListenter.onAnimationStart();

        // Without the animation view, start has already been reported, so end follows right away
        // and the view is hidden.
        if (pk_anim_view == null) {
            animationEndAnimal();
            return;
        }

        // Both this layout and the animation view are made visible because destroyView hides each
        // of them separately.
        setVisibility(VISIBLE);
        pk_anim_view.setVisibility(VISIBLE);
        // Final because the listener callbacks below use it to clear the cache.
        final String path = SourceWrapper.assets("compare_pk_animal.png");
        ApngBuilder builder=ApngBuilder.create();
        builder.setPath(path);
        builder.setType(1);
        builder.setDelay(0x07);
        builder.showOn(pk_anim_view, new AnimationListenerAdapter() {
            @Override
            public void onAnimationFrame(FrameConfig frame, int duration, int index) {
                super.onAnimationFrame(frame, duration, index);

                // Frames 0 to 4 show only the animation. Frame 5 reveals the avatars, and every
                // frame from 14 on hides them again, so the hide call repeats on each later frame.
                if (index == 5) {
                    updateAnimalUserInfo(true);
                } else if (index >= 14) {
                    updateAnimalUserInfo(false);
                }
            }

            @Override
            public void onAnimationStop(FrameConfig frame) {
                // The cache entry for this path is cleared on both stop and load failure before
                // the end is reported.
                ApngBuilder.clearCache(path);
                animationEndAnimal();
            }

            @Override
            public void onLoadFail(FrameConfig frame) {
                ApngBuilder.clearCache(path);
                animationEndAnimal();
            }
        });
    }


    /**
     * Reports the end before hiding, so the listener runs while the views are still in their last
     * state.
     */
    private void animationEndAnimal() {
        if (onPKCallbackListenter != null) onPKCallbackListenter.onAnimationEnd();
        destroyView();
    }

    /**
     * Callbacks around one play. Start fires when a non-null message arrives. End fires when
     * playback stops, fails to load, or cannot begin.
     */
    public interface PKAnimationListener {
        public void onAnimationStart();
        public void onAnimationEnd();
    }
}
