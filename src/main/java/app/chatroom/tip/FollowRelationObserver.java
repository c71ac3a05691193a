/*
 * Receives the follow relation between the current user and the host and shows the follow dialog
 * with the task's fragment and tipKey unless the relation is 2. A null relation also shows the
 * dialog; errors are ignored, so no dialog appears then.
 */
package app.chatroom.tip;

import com.evmebex.android.friends.bean.FollowRelation;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FollowRelationObserver implements Observer<FollowRelation> {

    public final FollowTipTask task;

    public FollowRelationObserver(FollowTipTask task) {
        this.task = task;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(FollowRelation followRelation) {
        if (followRelation != null) {
            if (followRelation.getRelation() != 2) {
                task.manager.showFollowTip(task.fragment, task.tipKey);
            }
        } else {
            task.manager.showFollowTip(task.fragment, task.tipKey);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
