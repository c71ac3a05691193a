// Stands in for ijkplayer's IjkMediaPlayer (not served; its native engine is not here): it plays
// through the platform's MediaPlayer, and has no local cache to set up or clear.
package tv.danmaku.ijk.media.player;

/** The ijk player, playing through the platform player. */
public class IjkMediaPlayer extends AndroidMediaPlayer {

    public static void SetLocalCachePath(String path, int maxFiles) {
    }

    public static void DeleteLocalCache() {
    }
}
