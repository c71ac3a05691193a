// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder (not served), under the name the app imports
// (app.video.player.builder.VideoPlayerBuilder): collects a player's settings and gives them to a player.
package app.video.player.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.video.player.listener.VideoAllCallBack;

/**
 * Chained setters keep player settings; build copies them onto a GSYBaseVideoPlayer, setting up
 * any address with no title.
 */
public class VideoPlayerBuilder {
    protected String url;
    protected View thumbImageView;
    protected boolean isTouchWiget = true;
    protected boolean thumbPlay;
    protected boolean setUpLazy;
    protected boolean cacheWithPlay;
    protected boolean showFullAnimation;
    protected boolean rotateViewAuto = true;
    protected boolean needShowWifiTip = true;
    protected boolean needLockFull;
    protected long playPosition;
    protected VideoAllCallBack videoAllCallBack;

    public VideoPlayerBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public VideoPlayerBuilder setThumbImageView(View thumbImageView) {
        this.thumbImageView = thumbImageView;
        return this;
    }

    public VideoPlayerBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public VideoPlayerBuilder setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
        return this;
    }

    public VideoPlayerBuilder setSetUpLazy(boolean setUpLazy) {
        this.setUpLazy = setUpLazy;
        return this;
    }

    public VideoPlayerBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public VideoPlayerBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public VideoPlayerBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public VideoPlayerBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
        return this;
    }

    public VideoPlayerBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public VideoPlayerBuilder setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public VideoPlayerBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    /** Gives the settings to the player; with an address set, the player is set up to play it. */
    public void build(GSYBaseVideoPlayer player) {
        player.setIsTouchWiget(isTouchWiget);
        player.setThumbImageView(thumbImageView);
        player.setThumbPlay(thumbPlay);
        player.setRotateViewAuto(rotateViewAuto);
        player.setNeedShowWifiTip(needShowWifiTip);
        player.setNeedLockFull(needLockFull);
        player.setSeekOnStart(playPosition);
        player.setVideoAllCallBack(videoAllCallBack);
        if (url != null) {
            // setUpLazy and showFullAnimation never reach the player here; GSYVideoOptionBuilder's
            // build passes showFullAnimation on and uses setUpLazy instead of setUp when that flag
            // is set.
            player.setUp(url, cacheWithPlay, (String) null);
        }
    }
}
