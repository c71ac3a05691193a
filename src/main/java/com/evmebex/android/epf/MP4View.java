/*
 * Plays MP4 animations through an EPlayerView with a LUT filter, driven by an Mp4Player, and
 * forwards the player's start, last-frame, end and failure events to the listener from the latest
 * call. Three entry points resolve a source: a given string, a gift's file under
 * gift_manage/materials_<giftId>/, or a VIP resource cached by VipResourceHelper. Each passes its
 * source in a FrameConfig to play(Context, FrameConfig, listener), which releases any previous
 * player and view, builds new ones, sets the repeat mode and starts playback. Failures and
 * ordinary endings call destory, which releases everything and hides the view.
 */
package com.evmebex.android.epf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.epf.sdk.EPlayerView;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.JCTX;

import app.core.anim.mp4.Mp4AnimListener;
import app.render.lut.LutFilter;
import app.social.control.ModuleHolder;
import app.social.control.GiftModule;
import app.config2.StoragePaths;
import app.vip.display.VipResourceHelper;
import app.download.DownloadManager;
import apng.frame.FrameConfig;

import java.io.File;
import java.io.IOException;

public class MP4View extends FrameLayout implements Mp4AnimListener {
    /**
     * Created in refreshEPlayerView and set back to null by release, so each play builds a fresh
     * one.
     */
    public EPlayerView ePlayerView;

    public MP4View(@NonNull Context context) {
        super(context);
    }

    public MP4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MP4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MP4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Every entry point replaces this listener, so an earlier caller stops receiving events once a
     * new play starts.
     */
    public Mp4AnimListener mp4Listener;
    /**
     * Copied from config.fromAssets on each play; when true, the end of the animation pauses the
     * player instead of tearing it down.
     */
    public boolean stayAtEnd = false;

    public void play(Context context, int loopCount, String mp4, Mp4AnimListener listener) {
        play(context, loopCount, false, mp4, listener);
    }

    public void play(Context context, int loopCount, boolean isAssets, String mp4, Mp4AnimListener listener) {
        // In this method a missing context or source returns without notifying the listener.
        if (context == null || StringUtils.isEmptyOrNullStr(mp4)) return;
        mp4Listener = listener;
        FrameConfig config = new FrameConfig();
        config.loopCount = loopCount;
        config.source = mp4;
        // isAssets is stored in fromCache, which later decides whether the EPlayerView gets this
        // view as its listener; fromAssets keeps its FrameConfig default.
        config.fromCache = isAssets;
        play(context, config, listener);
    }

    /**
     * Returns the app files path plus gift_manage/, creating that directory with a single-level
     * mkdir and adding an empty .nomedia file so media scanners skip it. An IOException while
     * creating that file is only printed, and the path is still returned.
     */
    public static String getNewVersionFileDir() {
        final String dir = StoragePaths.getAppFilesDirPath(AppMaster.getInstance().getAppContext()) + "gift_manage" + File.separator;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        try {
            File f = new File(dir + ".nomedia");
            if (!f.exists()) {
                f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dir;
    }

    /**
     * Each missing input reports onMp4LoadFail(null), except a missing GiftModule, which returns
     * without notifying anyone.
     */
    public void playGiftAnimation(Context context, int loopCount, String giftId, Mp4AnimListener listener) {
        mp4Listener = listener;
        if (context == null || StringUtils.isEmptyOrNullStr(giftId)) {
            if (mp4Listener != null) {
                mp4Listener.onMp4LoadFail(null);
            }
            return;
        }
        GiftModule module = ModuleHolder.getInstance().getGiftModule();
        if (null == module) return;
        GiftEntity giftEntity = module.getGiftEntity(giftId);
        if (null == giftEntity) {
            if (mp4Listener != null) {
                mp4Listener.onMp4LoadFail(null);
            }
            return;
        }
        String mp4 = giftEntity.getMp4();
        if (StringUtils.isEmptyOrNullStr(mp4)) {
            if (mp4Listener != null) {
                mp4Listener.onMp4LoadFail(null);
            }
            return;
        }
        try {
            // For example, gift 12 with mp4 "a.mp4" resolves to
            // .../gift_manage/materials_12/a.mp4.
            String materialsDir = getNewVersionFileDir() + "materials_" + giftId + File.separator;
            String mp4Path = materialsDir + mp4;
            File mp4File = new File(mp4Path);
            // A zero-length file is treated like a missing one and reported as a failure.
            if (!mp4File.exists() || mp4File.length() == 0) {
                if (mp4Listener != null) {
                    mp4Listener.onMp4LoadFail(null);
                }
                return;
            }
            mp4Path = SourceWrapper.file(mp4File.getPath());
            LogUtils.d("mp4>>>:path>>>:" + mp4Path);
            FrameConfig config = new FrameConfig();
            config.loopCount = loopCount;
            config.source = mp4Path;
            play(context, config, listener);
        } catch (Exception e) {
            if (mp4Listener != null) {
                mp4Listener.onMp4LoadFail(null);
            }
            e.printStackTrace();
        }
    }

    /**
     * A non-positive VIP type ID fails at once. Otherwise the source is resolved in the
     * loadContent callback, which reads mp4Listener when it runs, so a play started in between
     * changes who is notified.
     */
    public void playVipEnter(final Context context, final int loopCount, final long vipTypeID, final Mp4AnimListener listener) {
        this.mp4Listener = listener;
        if (context == null || vipTypeID <= 0) {
            if (mp4Listener != null) {
                mp4Listener.onMp4LoadFail(null);
            }
            return;
        }
        VipResourceHelper.loadContent(vipTypeID, (Callback<JCTX>) jctx -> {
            LogUtils.e("jctx------>", jctx);
            if (jctx == null) {
                if (mp4Listener != null) {
                    mp4Listener.onMp4LoadFail(null);
                }
                return;
            }
            LogUtils.e("jctx------>", jctx.toString());
            String mp4 = jctx.getMp4();
            if (StringUtils.isEmptyOrNullStr(mp4)) {
                if (mp4Listener != null) {
                    mp4Listener.onMp4LoadFail(null);
                }
                return;
            }
            // VipResourceHelper derives the cache location from the resource's mp4 value, and only
            // a file that already exists there is played.
            final String mp4CachePath = VipResourceHelper.getCachePath(mp4);
            // not cached yet: start the download and report failure for now
            if (!StringUtils.isEmptyOrNullStr(mp4) && !FileUtils.isFileExists(mp4CachePath)) {
                DownloadManager.getInstance().downloadSingle(mp4CachePath, mp4);
                if (mp4Listener != null) {
                    mp4Listener.onMp4LoadFail(null);
                }
                return;
            }
            FrameConfig config = new FrameConfig();
            config.loopCount = loopCount;
            config.source = mp4CachePath;
            play(context, config, listener);
        });
    }

    /**
     * EPlayerView 一般初始化一次即可
     */
    private void refreshEPlayerView(Context context, int width, int height, boolean isAssets) {
        // The existing view is reused only if release was skipped; on the play path
        // initPlayerAndView releases first, so a new EPlayerView is built every time.
        if (ePlayerView == null) {
            ePlayerView = new EPlayerView(context);
            // This view receives player events from the EPlayerView only when the source was
            // flagged as cached.
            if (isAssets) ePlayerView.setmPlayerListener(this);
            // initPlayerAndView creates the player before calling here, so the new view is tied to
            // the current player.
            if (exoPlayerHelper != null) {
                ePlayerView.setSimpleExoPlayer(exoPlayerHelper.getPlayer());
            }
            LayoutParams layoutParams = new LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER;
            ePlayerView.setLayoutParams(layoutParams);
            ePlayerView.setGlFilter(new LutFilter());
            // The view is resumed as soon as it is built, and release pauses it before dropping
            // it.
            ePlayerView.onResume();
        }
        // addView needs ePlayerView to have no parent; release removes it beforehand, so the view
        // is added once per play.
        attachMp4View();
    }

    /**
     * 绑定mp4View
     */
    public void attachMp4View() {
        if (ePlayerView != null) {
            addView(ePlayerView);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Does a full teardown: release, remove every child and hide; exceptions are only printed.
     */
    public void destory() {
        try {
            release();
            removeAllViews();
            setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解绑mp4View
     */
    public void detachMp4View() {
        if (ePlayerView != null) {
            removeView(ePlayerView);
        }
        // Removes every child, not just the player view, and then hides this layout.
        removeAllViews();
        setVisibility(GONE);
    }

    public Mp4Player exoPlayerHelper;

    public void initPlayerAndView(Context context, boolean isAssets) {
        // Releasing first ensures the old player and view are gone. The player is created before
        // refreshEPlayerView so it can be handed to the new view.
        release();
        if (exoPlayerHelper == null) {
            exoPlayerHelper = Mp4Player.create(context, this);
        }
        refreshEPlayerView(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, isAssets);
    }

    public void play(Context context, FrameConfig config, Mp4AnimListener listener) {
        mp4Listener = listener;
        String mp4 = config.source;
        // A missing context or source tears down any running animation and reports failure with
        // the config.
        if (context == null || StringUtils.isEmptyOrNullStr(mp4)) {
            destory();
            if (mp4Listener != null) {
                mp4Listener.onMp4LoadFail(config);
            }
            return;
        }
        try {
            initPlayerAndView(context, config.fromCache);
            if (exoPlayerHelper != null) {
                // Only -1 loops forever; every other value, whether 1 or 5, turns repeat off, and
                // the count itself is never passed to the player.
                if (config.loopCount == -1) {
                    exoPlayerHelper.setRepeatMode(Mp4Player.RepeatMode.REPEAT_MODE_ALL);
                } else {
                    exoPlayerHelper.setRepeatMode(Mp4Player.RepeatMode.REPEAT_MODE_OFF);
                }
                stayAtEnd = config.fromAssets;
                // Everything from the first "&&type=" onward is dropped, so "a.mp4&&type=2"
                // becomes "a.mp4".
                if (mp4.contains("&&type=")) {
                    mp4 = mp4.split("&&type=")[0];
                }
                exoPlayerHelper.setSource(mp4);
                exoPlayerHelper.play();
            }
        } catch (Exception e) {
            // Any exception during setup or playback tears everything down and reports failure
            // with the same config.
            e.printStackTrace();
            destory();
            if (mp4Listener != null) {
                mp4Listener.onMp4LoadFail(config);
            }
        }
    }

    public void release() {
        // Pauses and removes the view, then releases the player and nulls both so the next
        // initPlayerAndView rebuilds them. detachMp4View then clears the children and hides this
        // layout; errors are only printed.
        try {
            if (ePlayerView != null) {
                ePlayerView.onPause();
                removeView(ePlayerView);
                ePlayerView = null;
            }
            if (exoPlayerHelper != null) {
                exoPlayerHelper.release();
                exoPlayerHelper = null;
            }
            detachMp4View();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMp4AnimationStart() {
        if (mp4Listener != null) {
            mp4Listener.onMp4AnimationStart();
        }
    }

    @Override
    public void onMp4AnimationEnd() {
        // With stayAtEnd set and a live player, the animation pauses and stays on screen;
        // otherwise everything is torn down. In both cases the listener hears of the end after
        // that step.
        if (stayAtEnd && exoPlayerHelper != null) {
            exoPlayerHelper.pause();
        } else {
            destory();
        }
        if (mp4Listener != null) {
            mp4Listener.onMp4AnimationEnd();
        }
    }

    @Override
    public void onMp4NotifyOnLastFrame(int current, int duration) {
        if (mp4Listener != null) {
            mp4Listener.onMp4NotifyOnLastFrame(current, duration);
        }
    }

    @Override
    public void onMp4LoadFail(FrameConfig frameConfig) {
        // A load failure from the player tears everything down before the listener is told.
        destory();
        if (mp4Listener != null) {
            mp4Listener.onMp4LoadFail(frameConfig);
        }
    }
}
