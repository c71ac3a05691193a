/*
 * Runs one shared 15-minute countdown and writes the seconds into a TextView. start subtracts the
 * seconds already elapsed. Message 1 then reschedules itself every second, posts the remaining
 * time it captured through UIHandler and subtracts 1000 ms. At zero the posted task shows 0s and
 * calls reset, which removes the pending tick. release drops the TextView and the singleton, so
 * the next getInstance builds a fresh handler.
 */
package app.chatroom.countdown;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.utils.UIHandler;

public class CountDownHandler extends Handler {
    public static volatile CountDownHandler instance;
    public TextView countText;
    /**
     * Remaining time in milliseconds; 15 * 60 * 1000 = 900000 is the full countdown that each
     * reset restores.
     */
    public long remainingMillis = 15 * 60 * 1000;//毫秒

    public static void release() {
        if (instance != null) {
            // Stops pending ticks before the TextView reference is dropped.
            instance.reset();
            instance.countText = null;
        }
        instance = null;
    }

    /**
     * The default Handler constructor binds this handler to the Looper of the thread that first
     * calls getInstance.
     */
    public static CountDownHandler getInstance() {
        if (instance == null) {
            synchronized (CountDownHandler.class) {
                if (instance == null) {
                    instance = new CountDownHandler();
                }
            }
        }
        return instance;
    }

    /**
     * @param timeSecond 已经过去的时间(秒)
     */
    public void start(long timeSecond) {
        // A negative elapsed time is clamped to 0, which starts the full 900 seconds.
        if (timeSecond < 0) timeSecond = 0;
        // Removes any pending tick, so a restart does not leave an earlier tick chain running
        // beside the new one.
        reset();
        // Example: start(60) gives 900000 - 60000 = 840000 ms, so the first tick shows 840s. More
        // than 900 elapsed seconds makes the value negative, and the first tick shows 0s.
        remainingMillis = 15 * 60 * 1000 - timeSecond * 1000;
        Message message = obtainMessage(1);
        sendMessage(message);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg == null) return;
        // 1: 每秒刷新一次倒计时；2: 停止并重置
        switch (msg.what) {
            case 1:
                Message message = obtainMessage(1);
                // Rescheduled before the display, so ticks keep coming every second until
                // something removes message 1.
                sendMessageDelayed(message, 1000);
                final long shownMillis = remainingMillis;
                UIHandler.get().post(new Runnable() {
                    @Override
                    public void run() {
                        if (countText != null) {
                            // Zero or below shows 0s and calls reset, which removes the tick
                            // already queued above.
                            if (shownMillis <= 0) {
                                countText.setVisibility(View.VISIBLE);
                                countText.setText("0s");
                                reset();
                            } else {
                                countText.setVisibility(View.VISIBLE);
                                // Whole seconds by integer division; 840000 ms shows 840s.
                                countText.setText((shownMillis / 1000) + "s");
                            }
                        }
                    }
                });
                // The posted Runnable shows the value captured when it was posted.
                remainingMillis -= 1000;
                break;
            case 2:
                // Message 2 stops the ticks and restores the full time without touching the text.
                removeMessages(1);
                remainingMillis = 15 * 60 * 1000;
                break;
            default:
                break;
        }
    }

    public void reset() {
        removeMessages(1);
        remainingMillis = 15 * 60 * 1000;
    }

    public void setCountText(TextView countText) {
        this.countText = countText;
    }
}
