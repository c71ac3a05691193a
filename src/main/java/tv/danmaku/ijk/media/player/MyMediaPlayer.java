package tv.danmaku.ijk.media.player;

/**
 * GetMediaInfo is static and native, so the native library must be loaded before the first call.
 */
public class MyMediaPlayer {
  /**
   * For getting media info including timestamp.
   *
   * @return MyMediaInfo: Information obtained during playback
   */

  public static native MyMediaInfo GetMediaInfo();
}
