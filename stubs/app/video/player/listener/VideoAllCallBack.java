// Stands in for GSYVideoPlayer's VideoAllCallBack (not served), under the name the app imports
// (app.video.player.listener.VideoAllCallBack): what a player tells the screen that set it up. Each event
// passes the address, then the title and the player. Some players call three of them under their obfuscated
// names (e, b, p), which lead to the same events.
package app.video.player.listener;

public interface VideoAllCallBack {

    default void onPrepared(String url, Object... objects) {
    }

    default void onClickStartIcon(String url, Object... objects) {
    }

    default void onClickStartError(String url, Object... objects) {
    }

    default void onClickBlank(String url, Object... objects) {
    }

    default void onClickBlankFullscreen(String url, Object... objects) {
    }

    default void onAutoComplete(String url, Object... objects) {
    }

    default void onPlayError(String url, Object... objects) {
    }

    default void onEnterFullscreen(String url, Object... objects) {
    }

    default void onQuitFullscreen(String url, Object... objects) {
    }

    /** onClickStartError. */
    default void e(String url, Object... objects) {
        onClickStartError(url, objects);
    }

    /** onClickBlankFullscreen. */
    default void b(String url, Object... objects) {
        onClickBlankFullscreen(url, objects);
    }

    /** onClickBlank. */
    default void p(String url, Object... objects) {
        onClickBlank(url, objects);
    }
}
