/*
 * Shared video-player settings. Two option lists are built lazily and kept in static fields: the
 * default list is applied to the object returned by a_2.a(LiveVideo.TAG), and the live list goes
 * to GSYVideoManager's shared instance. A static orientation helper is used when leaving
 * fullscreen, and shareVideo prepares a share entity before opening the share screen.
 */
package app.player;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.video.lygvideoplayer.video.LiveVideo;
import com.evmebex.share.entity.ShareEntity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.share.ShareCallback;
import app.share.ShareHelper;

import g.f0.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class PlayerConfig {
    /**
     * Built on the first initDefaultOptions call and reused afterwards, so later edits to the
     * entries below take effect only in a fresh process.
     */
    public static List<VideoOptionModel> defaultOptions;

    /**
     * Must be assigned by the caller; exitFullscreen skips it when null.
     */
    public static OrientationUtils orientationUtils;//全屏幕帮助类


    public static List<VideoOptionModel> liveOptions;


    public static void initDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new ArrayList<>();
            // In ijkplayer, category 1 is format, 2 is codec and 4 is player; the same key under
            // two categories, such as protocol_whitelist, sets two separate options.
            defaultOptions.add(new VideoOptionModel(1, "safe", 0));
            defaultOptions.add(new VideoOptionModel(4, "protocol_whitelist", "ffconcat,file,http,https,rtmp"));
            defaultOptions.add(new VideoOptionModel(4, "opensles", 0));
            defaultOptions.add(new VideoOptionModel(4, "http-detect-range-support", 0));
            defaultOptions.add(new VideoOptionModel(4, "mediacodec-handle-resolution-change", 0));
            defaultOptions.add(new VideoOptionModel(4, "mediacodec-auto-rotate", 0));
            // mediacodec 0 keeps hardware decoding off in ijkplayer, so video is decoded in
            // software.
            defaultOptions.add(new VideoOptionModel(4, "mediacodec", 0));
            defaultOptions.add(new VideoOptionModel(4, "start-on-prepared", 0));
            defaultOptions.add(new VideoOptionModel(2, "skip_loop_filter", 48));
            defaultOptions.add(new VideoOptionModel(1, "dns_cache_clear", 1));
            defaultOptions.add(new VideoOptionModel(1, "protocol_whitelist", "concat,http,tcp,https,tls,file,m3u8,m3u,rtmp"));
            defaultOptions.add(new VideoOptionModel(1, "analyzemaxduration", 100));
            defaultOptions.add(new VideoOptionModel(1, "analyzeduration", 1));
            // Caps ffmpeg's stream probing at 10240 bytes together with the short analyze
            // durations above, so playback can start before much data arrives.
            defaultOptions.add(new VideoOptionModel(1, "probesize", 10240));
            defaultOptions.add(new VideoOptionModel(1, "flush_packets", 1));
            defaultOptions.add(new VideoOptionModel(4, "packet-buffering", 0));
            defaultOptions.add(new VideoOptionModel(4, "reconnect", 5));
            defaultOptions.add(new VideoOptionModel(4, "framedrop", 1));
        }
        // Runs on every call, even when the list already existed.
        a_2.a(LiveVideo.TAG).setOptionModelList(defaultOptions);
    }

    public static void initLiveOptions() {
        // Unlike the default list, this adds reconnect under the format category and sets no
        // probing, analyze or packet-flush limits.
        if (liveOptions == null) {
            liveOptions = new ArrayList<>();
            liveOptions.add(new VideoOptionModel(1, "safe", 0));
            liveOptions.add(new VideoOptionModel(1, "reconnect", 1));
            liveOptions.add(new VideoOptionModel(4, "protocol_whitelist", "ffconcat,file,http,https,rtmp"));
            liveOptions.add(new VideoOptionModel(4, "opensles", 0));
            liveOptions.add(new VideoOptionModel(4, "http-detect-range-support", 0));
            liveOptions.add(new VideoOptionModel(4, "mediacodec-handle-resolution-change", 0));
            liveOptions.add(new VideoOptionModel(4, "mediacodec-auto-rotate", 0));
            liveOptions.add(new VideoOptionModel(4, "mediacodec", 0));
            liveOptions.add(new VideoOptionModel(4, "packet-buffering", 0));
            liveOptions.add(new VideoOptionModel(4, "framedrop", 1));
            liveOptions.add(new VideoOptionModel(4, "start-on-prepared", 0));
            liveOptions.add(new VideoOptionModel(2, "skip_loop_filter", 48));
            liveOptions.add(new VideoOptionModel(1, "dns_cache_clear", 1));
            liveOptions.add(new VideoOptionModel(1, "protocol_whitelist", "concat,http,tcp,https,tls,file,m3u8,m3u,rtmp"));
        }
        // Runs on every call, even when the list already existed.
        GSYVideoManager.instance().setOptionModelList(liveOptions);
        IjkPlayerManager.setLogLevel(8);
    }

    /**
     * Returns the result of GSYVideoManager.backFromWindowFull; only when it is true is the orientation helper, if set,
     * disabled and backToProtVideo called.
     */
    public static boolean exitFullscreen(Context context) {
        if (GSYVideoManager.backFromWindowFull(context)) {
            if (orientationUtils != null) {
                orientationUtils.setEnable(false);
                orientationUtils.backToProtVideo();
            }
            return true;
        }
        return false;
    }

    public static void shareVideo(Context context, ShareEntity entity) {
        if (entity == null) return;
        // Fields are set before serializing, so the JSON stored in ext includes click type 3 and
        // the previous ext, but not the share type set after it.
        entity.setClick_type(3);
        entity.setExt(JSON.toJSONString(entity));
        entity.setShareType("内容");
        // The cast selects the ShareCallback overload while passing no callback.
        ShareHelper.startShareActivity(context, entity, (ShareCallback) null);
    }

}
