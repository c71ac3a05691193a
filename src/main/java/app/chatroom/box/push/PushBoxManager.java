/*
 * Queues incoming treasure-box key pushes and shows them one at a time as PushBoxSurprisedFragment
 * dialogs on the top activity. enqueue and addToQueue put the bean on the queue and then try
 * showNextFragment. That call does nothing while a dialog is open, when no activity is on top, or
 * when the queue is empty. Each dialog's dismiss listener clears currentFragment and calls
 * showNextFragment again, so queued keys come out in arrival order.
 */
package app.chatroom.box.push;

import android.app.Activity;
import android.os.Bundle;

import com.evmebex.android.boxbeans.TreasureBoxAcceptKeysBean;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.chatroom.bbox.push.PushBoxSurprisedFragment;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PushBoxManager {
    /**
     * Lazily created singleton, double-checked under the class lock.
     */
    public static volatile PushBoxManager instance;

    public Queue<TreasureBoxAcceptKeysBean> pendingKeys;
    /**
     * Non-null while a dialog from this manager is on screen; it is the gate for one-at-a-time
     * display.
     */
    public volatile PushBoxSurprisedFragment currentFragment;

    public PushBoxManager() {
        pendingKeys = new ConcurrentLinkedQueue<>();
        currentFragment = null;
    }

    public static PushBoxManager getInstance() {
        if (instance == null) {
            synchronized (PushBoxManager.class) {
                if (instance == null) {
                    instance = new PushBoxManager();
                }
            }
        }
        return instance;
    }

    public TreasureBoxAcceptKeysBean pollKeys() {
        TreasureBoxAcceptKeysBean keys = null;
        // Returns null when the queue is empty, which makes showNextFragment stop.
        if (this.pendingKeys != null && this.pendingKeys.size() > 0) {
            keys = this.pendingKeys.poll();
        }
        return keys;
    }

    public void enqueue(TreasureBoxAcceptKeysBean keysBean) {
        this.addToQueue(keysBean);
    }

    public final void showNextFragment() {
        if (this.currentFragment != null) {
            // 当前弹窗仍在显示，关闭后再显示下一个
            return;
        }
        Activity attachedActivity = AppManager.getAppManager().topActivity();
        // With no activity on top, the key stays queued and is shown on the next enqueue or
        // dismiss, oldest first.
        if (attachedActivity == null) {
            return;
        }
        TreasureBoxAcceptKeysBean keys = this.pollKeys();
        if (keys == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("KEY_EXTRA_ACCEPT_KEYS_BEAN", keys);
        PushBoxSurprisedFragment fragment = new PushBoxSurprisedFragment();
        fragment.setArguments(args);
        fragment.setDismissListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Clears the slot only if it still holds this dialog, so a late dismiss of an
                // older dialog cannot clear a newer one that is showing.
                if (PushBoxManager.this.currentFragment == fragment) {
                    PushBoxManager.this.currentFragment = null;
                }
                // Chains to the next queued key, if there is one.
                PushBoxManager.this.showNextFragment();
                return null;
            }
        });
        fragment.show(attachedActivity, PushBoxSurprisedFragment.class.getSimpleName());
        // Stored after show and cleared on dismiss. The check above uses it to block a second dialog.
        this.currentFragment = fragment;
    }

    public final void addToQueue(TreasureBoxAcceptKeysBean keysBean) {
        // ConcurrentLinkedQueue rejects null, so a null bean throws here before anything is shown.
        this.pendingKeys.offer(keysBean);
        this.showNextFragment();
    }

}
