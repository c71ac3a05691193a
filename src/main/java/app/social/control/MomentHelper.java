package app.social.control;

import android.app.Activity;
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

    /**
     * Opens the live room of an anchor (the React Native "openLive" call): the same as
     * openMomentWithParams.
     */
    public void openLiveRoom(Activity activity, long roomId, int godId, int mark, String id) {
        openMomentWithParams(activity, roomId, godId, mark, id);
    }

    /** Starts the anchor's own live room (the React Native "goLive" call). */
    public void goLiveRoom(Activity activity, long roomId, int godId, int mark, String id) {
        openMomentWithParams(activity, roomId, godId, mark, id);
    }

    /** The room settings of a live room: the same as openMoment. */
    public void openRoomSetUp(Activity activity, long roomId) {
        openMoment(activity, roomId);
    }

    /** The banned-users settings of a live room: the same as closeMoment. */
    public void openBannedSetUp(Activity activity, long roomId) {
        closeMoment(activity, roomId);
    }
}
