/*
 * Runs one delayed retry of a share-image download by calling ShareHelper.shareRemotePic again
 * with every field copied from the owning RetryShareCallback.
 */
package app.share;

public class RetryRunnable implements Runnable {
    public final RetryShareCallback owner;

    public RetryRunnable(RetryShareCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RetryShareCallback retry = owner;
        // Passing the incremented count is what lets the owner stop retrying once the count
        // reaches 10.
        ShareHelper.shareRemotePic(
                retry.context,
                retry.handler,
                retry.entity,
                retry.url,
                retry.path,
                retry.isBigPic,
                retry.retryCount + 1,
                retry.platform,
                retry.callback
        );
    }
}
