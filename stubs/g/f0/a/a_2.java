// Stands in for GSYVideoPlayer's keyed managers (not served), under the obfuscated name the app calls
// (g.f0.a.a_2): the manager of a key is the one app.video.player.VideoManager keeps for it.
package g.f0.a;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.video.player.VideoManager;

public class a_2 {

    public static GSYVideoManager a(String key) {
        return VideoManager.getInstance(key);
    }
}
