package app.login.helper;

/**
 * 登录回调接口
 */
public interface LoginCallback {
    /**
     * 成功获取token回调
     */
    void onLoginTokenReceived(String token);
    /**
     * 登录失败回调
     */
    void onLoginFailed();
    /**
     * 切换其他账号登录
     */
    void onSwitchAccount();
}
