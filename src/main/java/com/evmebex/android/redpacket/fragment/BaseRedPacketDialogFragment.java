/*
 * Shared base for red-packet dialogs. It plays animations on views supplied by a subclass and
 * opens itself full-screen with a custom window animation. Each animation starts from a bundled
 * asset and switches to a file named in redPacketResource only when that file exists on disk. An
 * APNG cover or rocket animation stops its view when it ends. The open animation hands over to the
 * subclass through onOpenAnimationFinished, or falls back to the static open icon if loading
 * fails.
 */
package com.evmebex.android.redpacket.fragment;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.redpacket.R;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.resource.ResourceRedPacket;

import apng.frame.FrameConfig;
import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import app.asset.ChatRoomResourceManager;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public abstract class BaseRedPacketDialogFragment extends BasicDialogFragment {
    /**
     * Set by subclasses; GlobalRedPacketDialogFragment waits until both the detail request and the
     * open animation have finished before moving on.
     */
    public boolean isRequestFinished;
    public boolean isAnimationFinished;

    /**
     * 红包资源配置
     */
    public ResourceRedPacket redPacketResource;

    /**
     * 播放动画
     * @param anim 动画view
     */
    public void playAnimation(ApngImageView anim, int type){
        // Any type other than 2 takes the coloured cover path, so type 1 and unknown values behave
        // the same.
        if (anim == null) {
            return ;
        }
        // type  1 播放彩色封面动画   2  打开红包动画
        String animPath = SourceWrapper.assets("red_packet_coloured_anim.png");
        if (type == 2) {
            animPath = SourceWrapper.assets("red_packet_open_rocket_anim.png");

            if (redPacketResource != null) {
                String filePath = redPacketResource == null ? null: ChatRoomResourceManager.getNullPath(redPacketResource.getColouredRocketAnim());
                // The downloaded file replaces the asset only if getNullPath returns a path and
                // that file exists; otherwise the bundled one is kept. For example, with no
                // resource config, animPath stays the red_packet_open_rocket_anim.png asset.
                if (filePath == null || !FileUtils.isFileExists(filePath)) {
                } else {
                    animPath = SourceWrapper.file(filePath);
                }
            }
        } else {
            if (redPacketResource != null) {
                String filePath = redPacketResource == null ? null: ChatRoomResourceManager.getNullPath(redPacketResource.getColouredAnim());
                if (filePath == null || !FileUtils.isFileExists(filePath)) {
                } else {
                    animPath = SourceWrapper.file(filePath);
                }
            }
        }

        // Kept final so the load-failure callback can clear the cache entry for the exact path
        // that was loaded.
        final String cachePath = animPath;
        try {
            if (anim != null && anim.getVisibility() != View.VISIBLE) {
                anim.setVisibility(View.VISIBLE);
            }
            ApngBuilder apngBuilder = ApngBuilder.create();
            apngBuilder.setPath(animPath);
            apngBuilder.setType(1);
            apngBuilder.showOn(anim, new AnimationListenerAdapter() {
                @Override
                public void onAnimationStop(FrameConfig frameConfig) {
                    super.onAnimationStop(frameConfig);
                    if (anim != null) {
                        stopAnimation(anim);
                    }
                }

                @Override
                public void onLoadFail(FrameConfig frameConfig) {
                    super.onLoadFail(frameConfig);
                    // On a failed load, the view is stopped and the cached frames for this path
                    // are dropped from ApngBuilder's cache.
                    stopAnimation(anim);
                    ApngBuilder.clearCache(cachePath);
                }
            });
        } catch (Exception e) {}
    }

    /**
     * Called from playOpenAnimation when the image loader reports its placeholder stage;
     * subclasses decide what follows the opened packet.
     */
    public abstract void onOpenAnimationFinished(ImageView view);

    /**
     * 展示红包打开动画
     */
    public void playOpenAnimation(ImageView openAnim) {
        if (openAnim == null) {
            return;
        }
        // Same lookup as playAnimation: the configured open animation file is used only when it
        // exists on disk, and otherwise this bundled webp is used.
        String animPath = SourceWrapper.assets("red_packet_open_anim.webp");

        if (redPacketResource != null) {
            String filePath = redPacketResource == null ? null: ChatRoomResourceManager.getNullPath(redPacketResource.getOpenAnim());
            if (filePath == null || !FileUtils.isFileExists(filePath)) {
            } else {
                animPath = SourceWrapper.file(filePath);
            }
        }

        try {
            if (openAnim != null && openAnim.getVisibility() != View.VISIBLE) {
                openAnim.setVisibility(View.VISIBLE);
            }
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(animPath).getStyleBuilder();
            requestBuilder.setPlaceholder(1);
            requestBuilder.build().load2(openAnim, new DrawableCallback() {
                @Override
                public void onPlaceholder(Drawable placeholder) {
                    super.onPlaceholder(placeholder);
                    onOpenAnimationFinished(openAnim);
                }

                @Override
                public void onLoadFailed(String errorReason) {
                    super.onLoadFailed(errorReason);
                    // If the animation cannot be loaded, the view goes back to the static open
                    // icon and onOpenAnimationFinished is not called.
                    resetOpenState(openAnim);
                }
            });
        } catch (Exception e) {}
    }

    /**
     * Puts back the static open icon and clears any running view Animation; openAnim must not be
     * null.
     */
    public void resetOpenState(ImageView openAnim) {
        openAnim.setImageResource(R.drawable.icon_red_packet_open);
        openAnim.clearAnimation();
    }

    public void stopAnimation(ApngImageView anim) {
        anim.stop();
    }

    /**
     * Subclasses call this from onStart, after the dialog window exists.
     */
    public void initDialogStyle(){
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.redPacketDialogFragmentAnim);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent so only the fragment's layout shows.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns without showing when given no manager; otherwise adds the fragment with
        // commitAllowingStateLoss, so a call after state saving does not throw.
        if (manager == null) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        if (ft == null) {
            return;
        }
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
