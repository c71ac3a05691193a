/*
 * Tracks one timed order offer and tells registered listeners each time its state changes. A home
 * page must be set first: setHomePage marks the manager active, and only while it is active does
 * handleHasGodOrder store the offer's counts and target and start a countdown of surplus seconds.
 * Each countdown tick rewrites countdownText and sends state 0. An offer result sends state 1.
 * Stopping sends state 2, whether it comes from a stop command, the timer running out or a null
 * home page. All state lives in public fields of the shared instance.
 */
package app.order.godorder;

import android.os.CountDownTimer;

import com.evmebex.android.common.entity.HomePageEntity;
import com.evmebex.android.quick.bean.CmdHasGodOrderBean;
import com.evmebex.android.quick.bean.CmdStopOrderBean;

import app.chatroom.listener.StateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class GodOrderManager {

    public static volatile GodOrderManager instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from each creating one. The constructor is public,
     * so other instances can still be made directly.
     */
    public static GodOrderManager getInstance() {
        if (instance == null) {
            synchronized (GodOrderManager.class) {
                if (instance == null) {
                    instance = new GodOrderManager();
                }
            }
        }
        return instance;
    }

    public GodOrderManager() {
        listeners = new ArrayList<>();
    }

    public List<StateChangeListener> listeners;

    public void addListener(StateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Calls each listener in insertion order on the caller's thread. Adding or removing a listener
     * from inside onStateChange would make the for-each iterator throw
     * ConcurrentModificationException.
     */
    public void dispatchState(int findState) {
        for (StateChangeListener listener : listeners) {
            listener.onStateChange(findState);
        }
    }

    /**
     * Does the same as dispatchState(0). The countdown calls it on every tick so listeners can
     * read the new countdownText.
     */
    public void notifyStateIdle() {
        for (StateChangeListener listener : listeners) {
            listener.onStateChange(0);
        }
    }

    public boolean active = false;
    public boolean hasGodOrder = false;
    public int orderState = -1;

    public int grabGodsCount;
    public int surplus;
    public HomePageEntity homePage;
    public CountDownTimer countDownTimer;
    public String countdownText;
    public String target;

    /**
     * A null page deactivates the manager and runs the stop path, which sends state 2, but the
     * previously stored homePage is kept.
     */
    public void setHomePage(HomePageEntity homePage) {
        if (homePage == null) {
            this.active = false;
            handleStopOrder(null);
        } else {
            this.homePage = homePage;
            this.active = true;
        }
    }

    /**
     * Cancelling the old timer first keeps only one running, so a repeated offer restarts the
     * countdown from its own surplus instead of ticking twice.
     */
    public void startCountdown() {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(surplus * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // remaining time formatted as mm:ss
                int second = (int) (l / 1000);
                // For example, l = 65000 gives 65 seconds, so minute 1 and second 5, and the text
                // "01:05s".
                int minute = second / 60;
                second = second % 60;
                StringBuilder builder = new StringBuilder();
                if (minute < 10) {
                    builder.append("0");
                }
                builder.append(minute + ":");
                if (second < 10) {
                    builder.append("0");
                }
                builder.append(second + "s");
                countdownText = builder.toString();
                notifyStateIdle();
            }

            @Override
            public void onFinish() {
                // Once the full surplus has elapsed, the offer ends through the same path as a
                // stop command.
                handleStopOrder(null);
            }
        };
        countDownTimer.start();
    }

    /**
     * When the manager is inactive or the bean is null, hasGodOrder becomes false, listeners still
     * get state 1 and no countdown starts; the earlier counts and target stay as they were. State
     * 1 goes out before the countdown starts, so listeners see the new fields before the first
     * tick.
     */
    public void handleHasGodOrder(CmdHasGodOrderBean hasGodOrder) {
        if (active && hasGodOrder != null) {
            this.grabGodsCount = hasGodOrder.getGrab_gods_count();
            this.surplus = hasGodOrder.getSurplus();
            this.hasGodOrder = true;
            this.target = hasGodOrder.getTarget();
        } else {
            this.hasGodOrder = false;
        }
        dispatchState(1);
        if (this.hasGodOrder) {
            startCountdown();
        }
    }

    /**
     * Only the counts, hasGodOrder and orderState are reset, and any running countdown is
     * cancelled. Active and target keep their values.
     */
    public void handleStopOrder(CmdStopOrderBean stoporderBean) {
        if (countDownTimer != null) countDownTimer.cancel();
        this.hasGodOrder = false;
        this.grabGodsCount = 0;
        this.surplus = 0;
        this.orderState = -1;
        dispatchState(2);
    }
}
