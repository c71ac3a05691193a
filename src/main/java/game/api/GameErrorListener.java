/*
 * Per-request error callback; GameRequest.send passes -1 for its own failures.
 */
package game.api;

/**
 * 游戏请求错误监听
 */
public interface GameErrorListener {
    void onError(long code, String msg);
}
