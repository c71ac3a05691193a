/*
 * Callbacks for publish progress by task id, errors by level, and completion.
 */
package app.publish;

public interface PublishListener {

    void onPublishProgress(String taskId, double progress);

    void onPublishError(int level, String msg);

    void onPublishComplete(String desc, String detail);

}
