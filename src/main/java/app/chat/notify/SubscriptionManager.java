/*
 * Manages the two in-flight requests, the new-user dialog report and the follow-relation query,
 * through a lazily created singleton. Each kind keeps one ResultObserver that is reused and
 * cancelled before its next request, so only the latest request of each kind delivers results.
 * release cancels both and drops the singleton.
 */
package app.chat.notify;

import app.net.observer.ResultObserver;
import app.friends.focuson.model.FocusonModel;

public class SubscriptionManager {
    public static SubscriptionManager instance;

    public static SubscriptionManager getInstance() {
        if (null == instance) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    public ResultObserver subscription;
    public ResultObserver chatSubscription;

    /**
     * A previous request is cancelled before the new one starts; passing a null listener keeps the
     * listener already set.
     */
    public void subscribeNewUserDialog(String token, String formId, String fromType, ResultObserver.ResultListener listener) {
        if (null == subscription) {
            subscription = new ResultObserver<>();
        } else {
            subscription.cancel();
        }
        if (null != listener) {
            subscription.setListener(listener);
        }
        NewUserDialogModel.getInstance().fetchDialog(token, formId, fromType, subscription);
    }

    /**
     * After release, getInstance builds a fresh manager with no observers; a reference still held
     * to the old one keeps its cancelled observers.
     */
    public void release() {
        if (null != subscription) {
            subscription.cancel();
        }
        if (null != chatSubscription) {
            chatSubscription.cancel();
        }
        instance = null;
    }

    /**
     * Same reuse, cancel and listener rule as subscribeNewUserDialog, applied to the
     * follow-relation request.
     */
    public void subscribeChat(lifecycle.LifecycleProvider lifecycleProvider, String fid, ResultObserver.ResultListener listener) {
        if (null == chatSubscription) {
            chatSubscription = new ResultObserver<>();
        } else {
            chatSubscription.cancel();
        }
        if (null != listener) {
            chatSubscription.setListener(listener);
        }
        FocusonModel.getInstance().getFollowRelation(lifecycleProvider, fid, chatSubscription);
    }
}
