package app.social.control;

import android.content.Context;

/**
 * 广场辅助类
 *
 */
public abstract class MomentHelper {

    /**
     * 广场开关状态
     *
     * @return
     */
    public abstract boolean isMomentEnabled();

    /**
     * 关闭广场中指定游戏中的行为
     *
     * @param context
     * @param gid     游戏id
     */
    public abstract void closeMoment(Context context, long gid);


    /**
     * 开启广场中指定游戏中的行为
     *
     * @param context
     * @param gid     游戏id
     */
    public abstract void openMoment(Context context, long gid);

    /**
     * @param context
     * @param mGid
     * @param gid
     * @param mark
     * @param id
     */
    public abstract void openMomentWithParams(Context context, long mGid,
                                              int gid, int mark, String id);

    /**
     * @param context
     * @param mGid
     * @param gid
     * @param mark
     * @param id
     */
    public abstract void closeMomentWithParams(Context context, long mGid,
                                               int gid, int mark, String id);
}
