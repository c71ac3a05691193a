// Stands in for a keyed GSYVideoPlayer manager (not served), under the name the app imports
// (app.video.player.VideoManager): one manager, with its own media player, per key, so players of one kind
// share a player apart from the others. Its time-out reports a source not prepared in time as an error.
package app.video.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoManager extends GSYVideoManager {
    private static final Map<String, VideoManager> MANAGERS = new HashMap<>();

    private Context context;

    public static synchronized VideoManager getInstance(String key) {
        VideoManager manager = MANAGERS.get(key);
        if (manager == null) {
            manager = new VideoManager();
            MANAGERS.put(key, manager);
        }
        return manager;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** A source not prepared within timeOut ms is reported as an error when needTimeOutOther is set. */
    public void setTimeout(int timeOut, boolean needTimeOutOther) {
        this.timeOut = timeOut;
        this.needTimeOutOther = needTimeOutOther;
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setPaused(boolean paused) {
        if (paused) {
            pause();
        } else {
            start();
        }
    }
}
