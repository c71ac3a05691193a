package app.social.control;

import android.content.Context;

import com.evmebex.android.lib.app.SubscribedItemOnClick;

/**
 * 订阅辅助类
 *
 */
public interface SubscribeHelper {

    /**
     * 显示订阅提示
     *
     * @param context
     */
    @Deprecated
    void showSubscribeTip(Context context, String url, String gid);

    /**
     * 显示订阅弹窗
     *
     * @param context
     * @param subscribe
     */
    void showSubscribeDialog(Context context, long subscribe,
                             long time, int gid, String id);

    /**
     * 获取订阅标签
     *
     * @param subscribe
     */
    String[] getSubscribeLabels(int subscribe);

    /**
     * 订阅按钮点击事件
     *
     * @param id
     * @param gid
     * @param onClick
     */
    void bindSubscribeItem(String id, String gid, SubscribedItemOnClick onClick);
}
