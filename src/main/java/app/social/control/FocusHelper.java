package app.social.control;

import android.content.Context;

/**
 * 关注辅助类
 *
 */
public abstract class FocusHelper {

    /**
     * 跳转到关注详情页
     *
     * @param context
     * @param position
     * @param hementry
     */
    public abstract void openFocus(Context context, String position, String hementry);
}
