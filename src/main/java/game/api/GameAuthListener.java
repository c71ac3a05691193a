/*
 * Callback that CatManager and StareManager call on response code 40101.
 */
package game.api;

/**
 * 授权失败监听
 */
public interface GameAuthListener {
    void onAuthFailed();
}
