package app.social.control;

import android.content.Context;

/**
 * 弹窗辅助类
 *
 */
public abstract class DialogHelper {

    /**
     * 显示弹窗
     *
     * @param execute
     * @param o
     */
    public abstract void showDialog(Context execute, String o);

    /**
     * 关闭弹窗
     */
    public abstract void dismissDialog();

}
