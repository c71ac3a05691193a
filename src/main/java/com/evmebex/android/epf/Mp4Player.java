/*
 * Wraps an ExoPlayer that plays one or more MP4 urls joined into one concatenated source, and
 * reports start, end, progress and load failure to an Mp4AnimListener held weakly. The constructor
 * builds the player only when a live context is given. After that, setSource or setPlaylist
 * prepares it, play and pause toggle play-when-ready and start or stop a polling timer, and
 * release tears everything down. A separate static path keeps the last created object for screens
 * that only store a path and repeat mode and hand playback to an MP4View.
 */
package com.evmebex.android.epf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxTimer;

import app.core.anim.mp4.Mp4AnimListener;
import apng.frame.FrameConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Mp4Player {

    /**
     * Null when no context was given to the constructor, and after release(); getDuration and
     * getCurrentPosition then return 0.
     */
    public SimpleExoPlayer player;

    /**
     * Holds each source of the current playlist in order; setPlaylist clears and refills it, and
     * it exists only when player does.
     */
    public ConcatenatingMediaSource concatenatingSource;

    /**
     * Holds the object most recently built by create().
     */
    public static Mp4Player instance;

    /**
     * Held weakly so this object does not keep the caller alive; each use checks get() for null
     * because the referent may already be collected.
     */
    public WeakReference<Context> contextRef = null;

    /**
     * Non-null only while the progress poll started by play() runs; cancelTimer resets it to null.
     */
    public RxTimer timer = null;

    /**
     * Weak for the same reason as contextRef, so every callback below checks both the reference
     * and its referent before calling.
     */
    public WeakReference<Mp4AnimListener> listenerRef = null;

    public static final String TAG = Mp4Player.class.getName();

    /**
     * Without a live context no player or playlist source is created, which leaves an object that
     * can only carry path and mode for play(MP4View, listener).
     */
    public Mp4Player(Context context, Mp4AnimListener listener) {
        if(contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        if(context != null) {
            contextRef = new WeakReference<>(context);
        }

        if (null != this.listenerRef) {
            this.listenerRef.clear();
            this.listenerRef = null;
        }
        this.listenerRef = new WeakReference<>(listener);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        if(contextRef != null && contextRef.get() != null){
            player = ExoPlayerFactory.newSimpleInstance(contextRef.get(), trackSelector);
            // The listener is attached before any source is prepared, so the first ready and ended
            // transitions are seen.
            player.addListener(eventListener);
            player.setVideoScalingMode(1);
            concatenatingSource = new ConcatenatingMediaSource();
        }
    }

    public Player.EventListener eventListener = new Player.DefaultEventListener() {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            LogUtils.e(TAG,"onTimelineChanged:" + timeline.toString() + "+manifest:" + manifest + "+reason:" + reason);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState){
                // buffering
                case  2:
                    break;
                // ready
                case  3:
                    // Ready counts as a start only while play-when-ready is set, so reaching ready
                    // while paused stays silent.
                    if(playWhenReady){
                        if(listenerRef != null && listenerRef.get() != null)
                            listenerRef.get().onMp4AnimationStart();
                    }
                    break;
                // ended
                case  4:
                    if(listenerRef != null && listenerRef.get() != null)
                        listenerRef.get().onMp4AnimationEnd();
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Every playback error is reported as a load failure carrying a fresh FrameConfig.
            if(listenerRef != null && listenerRef.get() != null)
                listenerRef.get().onMp4LoadFail(new FrameConfig());
        }
    };

    public SimpleExoPlayer getPlayer() {
        return this.player;
    }

    public void pause() {
        // Acts only while playing, so repeated pause calls change nothing; stopping the timer
        // keeps progress callbacks from firing while paused.
        if (getPlayer().getPlayWhenReady()) {
            getPlayer().setPlayWhenReady(false);
            cancelTimer();
        }
    }

    public void release() {
        // The timer is cancelled first so no tick reads position or duration from a player that is
        // being released.
        cancelTimer();
        try{
            if(player != null){
                // Removing the event listener before stopping keeps teardown state changes from
                // reaching the animation listener.
                player.removeListener(eventListener);
                if (player.z()) {
                    player.stop();
                }
                player.release();
                // Nulling the player makes later getDuration and getCurrentPosition calls return
                // 0.
                player = null;
            }
            if (null != this.listenerRef) {
                this.listenerRef.clear();
                this.listenerRef = null;
            }
            if(contextRef != null){
                contextRef.clear();
                contextRef = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void startTimer() {
        // Cancelling first keeps at most one poll running when play is called again.
        cancelTimer();
        timer = new RxTimer();
        timer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void next(long number) {

                long mCurrentPosition = getCurrentPosition();
                long mDuration = getDuration();
                if (null != listenerRef && null != listenerRef.get()) {
                    // The cast binds before the division, so times are whole seconds truncated
                    // down: a duration of 5400 ms and a position of 3999 ms are reported as 5 and
                    // 3.
                    listenerRef.get().onMp4NotifyOnLastFrame((int) mDuration / 1000, (int) mCurrentPosition / 1000);
                }
                // The positive-duration check keeps a zero duration, as with no player, from
                // ending at once, because position 0 would otherwise satisfy 0 >= 0.
                if(mDuration > 0 && mCurrentPosition >= mDuration){
                    if (null != listenerRef && null != listenerRef.get()) {
                        // The timer is cancelled before the end callback so the next tick cannot
                        // report the end again; if the listener is gone, the poll keeps running.
                        cancelTimer();
                        listenerRef.get().onMp4AnimationEnd();
                    }
                }
            }

            @Override
            public void complete() {
            }
        });
    }




    public  void play() {
        // Starts only from a paused state, so a second play call neither restarts the timer nor
        // resets its tick count.
        if(!getPlayer().getPlayWhenReady()){
            getPlayer().setPlayWhenReady(true);
            startTimer();
        }
    }

    public final void cancelTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }



    public static Mp4Player create(Context context, Mp4AnimListener listener) {
        // Each call replaces the shared instance, and the previous object is not released here.
        instance = new Mp4Player(context, listener);
        return instance;
    }

    /** Path and repeat mode of the next play(view, listener). */
    public String path;
    public int mode = RepeatMode.REPEAT_MODE_OFF.getMode();

    /**
     * The shared player of the screens that play one MP4 at a time into an MP4View: the last one
     * created, or one with no engine of its own (the view brings its player).
     */
    public static Mp4Player getInstance() {
        // Built lazily with no context or listener, so this instance has no ExoPlayer of its own.
        if (instance == null) {
            instance = new Mp4Player(null, null);
        }
        return instance;
    }

    public Mp4Player setPath(String path) {
        this.path = path;
        return this;
    }

    public Mp4Player setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /** Plays the path set last into the view, once, or looping for a repeat mode other than off. */
    public void play(MP4View view, Mp4AnimListener listener) {
        // REPEAT_MODE_OFF maps to 1, and both other modes, e.g. REPEAT_MODE_ONE (1), map to -1;
        // path and mode are read at call time.
        view.play(view.getContext(), mode == RepeatMode.REPEAT_MODE_OFF.getMode() ? 1 : -1, path, listener);
    }

    public static Mp4Player create() {
        return getInstance();
    }

    public long getDuration() {
        if (null == getPlayer()) {
            return 0;
        }
        return getPlayer().getDuration();
    }

    /**
     * Shorthand for a playlist that holds one url; it is also the path that play(MP4View, listener)
     * plays.
     */
    public Mp4Player setSource(String url) {
        // The path is stored first, so an instance without a context still remembers the url for
        // play(MP4View, listener).
        setPath(url);
        if (player == null) {
            return this;
        }
        List<String> playlist = new ArrayList<>();
        playlist.add(url);
        setPlaylist(playlist);
        return this;
    }

    public long getCurrentPosition() {
        if (null == getPlayer()) {
            return 0;
        }
        long mCurrentPosition = getPlayer().getCurrentPosition();
        return mCurrentPosition;
    }

    /**
     * The numbers match ExoPlayer's Player.REPEAT_MODE_OFF, ONE and ALL constants, so
     * setRepeatMode passes them straight through.
     */
    public enum RepeatMode {
        /**
         * "Repeat All" mode to repeat the entire timeline infinitely during playback.
         */
        REPEAT_MODE_ALL(2),
        /**
         * "Repeat One" mode to repeat the currently playing window infinitely during playback.
         */
        REPEAT_MODE_ONE(1),
        /**
         * Normal playback without repetition.
         */
        REPEAT_MODE_OFF(0);
        public int mMode;
        RepeatMode(int mode) {
            mMode = mode;
        }

        public int getMode() {
            return mMode;
        }

        /**
         * Enum constants are shared across the process, so changing mMode here changes the mode
         * every caller sees for that constant.
         */
        public void setMode(int mMode) {
            this.mMode = mMode;
        }
    }


    public final MediaSource createMediaSource(String url) {


        return buildMediaSource(url);
    }

    public final MediaSource buildMediaSource(String url) {

        // A null or empty url yields null instead of a source.
        if(url == null || TextUtils.isEmpty(url))
            return null;
        Uri uri = Uri.parse(url);
        if(uri == null)
            return null;
        DefaultDataSourceFactory dataSourceFactory = null;
        // The data source factory needs a context for its user agent; without a context it stays
        // null.
        if(contextRef != null && contextRef.get() != null){
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            dataSourceFactory = new DefaultDataSourceFactory(
                    contextRef.get(),Util.getUserAgent(contextRef.get(), "useExoplayer"), bandwidthMeter);
        }
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    public Mp4Player setPlaylist(List<String> playlist) {

        // Clearing first replaces the playlist instead of appending to it; an empty list leaves an
        // empty source to prepare.
        concatenatingSource.clear();
        MediaSource mediaSource;
        for (String item : playlist) {
            mediaSource = createMediaSource(item);
            concatenatingSource.addMediaSource(mediaSource);
        }
        // Preparing with the concatenated source starts playback over from its first item.
        getPlayer().prepare(concatenatingSource);
        return this;
    }

    /**
     * The lint suppression is needed because a plain int from the enum is passed where ExoPlayer
     * expects its annotated repeat-mode constant.
     */
    @SuppressLint("WrongConstant")
    public Mp4Player setRepeatMode(RepeatMode format) {

        getPlayer().setRepeatMode(format.getMode());
        return this;
    }

}
