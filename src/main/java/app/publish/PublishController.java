package app.publish;

/**
 * The interface Publish controller.
 */
public interface PublishController {

    /**
     * On publish start.
     */
    void onPublishStart();

    /**
     * On publish retry.
     *
     * @param retryCount the retry count
     */
    void onPublishRetry(int retryCount);

    /**
     * On publish queued.
     *
     * @param taskId   the task id
     * @param queuePos the queue pos
     */
    void onPublishQueued(String taskId, long queuePos);

    /**
     * On publish pause.
     */
    void onPublishPause();

    /**
     * 取消
     */
    void onPublishCancel();
}
