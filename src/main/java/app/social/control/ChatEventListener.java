package app.social.control;

/**
 * 聊天事件监听器
 *
 */
public interface ChatEventListener {

    /**
     * 通知消息
     *
     * @param cmd
     */
    void onNotice(String cmd);

    /**
     * 通知消息
     *
     * @param cmd
     * @param data
     */
    void onNoticeWithExtra(String cmd, String data);

    /**
     * IM连接状态变更
     *
     * @param isConnected
     */
    void onStateChanged(boolean isConnected);
}
