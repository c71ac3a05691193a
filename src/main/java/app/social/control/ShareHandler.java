package app.social.control;

import android.content.Context;

/**
 * 分享辅助类
 *
 */
public abstract class ShareHandler {
    /**
     * 分享数据到目标平台
     *
     * @param context
     * @param shareData
     */
    public abstract void shareContent(Context context, String shareData);
}
