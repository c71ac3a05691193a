package app.player;

/**
 * Receives player lifecycle events: prepared, progress, completion, and errors with kernel and
 * code.
 */
public interface VideoCallback2 {

    /**
     * 准备完成
     */
    void onPrepared();

    /**
     * 播放进度
     *
     * @param current 当前播放进度
     * @param total   视频总时长
     */
    void onProgress(int current, int total);

    /**
     * 播放结束
     */
    void onCompleted();

    /**
     * 播放错误时回调
     */
    void onError(int kernel, int error);

}
