/*
 * Keeps one process-wide controller that shows order push popups and numbers incoming voice call
 * commands. showCallPush picks one of three paths: update an open dispatch window, show the call
 * window with the count reset to 1, or raise the count on the call window already shown. callNum
 * and the window fields persist between calls on the shared instance, while lastShowTime is
 * static. dismissAll releases both windows and drops them, so later calls build new ones.
 * isExcludedActivity is a separate check on the current activity's class name.
 */
package app.comment.popup;

import android.app.Activity;
import android.content.Context;

import com.evmebex.android.common.entity.OrderPushDispatchBean;
import com.evmebex.android.replay.view.OrderCenterCallPushWindow;
import com.evmebex.android.replay.view.OrderDispatchPushWindow;
import com.evmebex.android.voicecall.VoiceCallCMDBean;

public class OrderPushController {
    /**
     * Number stamped onto each command. It is reset to 1 on a full show and raised by one
     * otherwise, including while the dispatch window is visible.
     */
    public int callNum = 0;
    public static long lastShowTime = 0;

    /**
     * Volatile so the double-checked locking in getInstance cannot hand out a partly built
     * instance to another thread.
     */
    public static volatile OrderPushController instance;
    public VoiceCallCMDBean callCmd;
    public OrderPushDispatchBean dispatchBean;
    public OrderCenterCallPushWindow callPushWindow;
    public OrderDispatchPushWindow dispatchPushWindow;

    public static OrderPushController getInstance() {
        if (instance == null) {
            synchronized (OrderPushController.class) {
                if (instance == null) {
                    instance = new OrderPushController();
                }
            }
        }
        return instance;
    }

    public OrderPushController() {
    }

    public void showCallPush(Context context, VoiceCallCMDBean cmd) {
        // While the dispatch window is visible, the call window is left alone. The command only
        // takes the next number, the dispatch window is redrawn from the stored dispatchBean, and
        // callCmd keeps its older value.
        if(dispatchPushWindow!=null&&dispatchPushWindow.isShowing()) {
            cmd.setNum(++callNum);
            dispatchPushWindow.updateView(dispatchBean);
        }else{
            this.callCmd = cmd;
            // A call more than 10000 ms after the last full show restarts the count and reshows;
            // closer calls raise the number and restart auto-dismiss, or show a new window when
            // dismissAll dropped it. Calls at 0 s, 4 s and 12 s get numbers 1, 2 and 1, because
            // only full shows move lastShowTime.
            if (System.currentTimeMillis() - lastShowTime > 10000) {
                if (callPushWindow == null) {
                    callPushWindow = new OrderCenterCallPushWindow(context);
                }else{
                    // An existing call window is dismissed and the same instance is shown again
                    // rather than rebuilt. lastShowTime is set afresh once that show returns.
                    lastShowTime = 0;
                    callPushWindow.dismiss();
                }
                callNum = 1;
                cmd.setNum(callNum);
                callPushWindow.show(cmd);
                lastShowTime = System.currentTimeMillis();
            } else {
                cmd.setNum(++callNum);
                if (callPushWindow != null) {
                    callPushWindow.bindMoreNum(cmd);
                    callPushWindow.scheduleAutoDismiss();
                } else {
                    callPushWindow = new OrderCenterCallPushWindow(context);
                    callPushWindow.show(cmd);
                }
            }
        }
    }
    public void onCallNum(int num){}

    /**
     * Matches the exact runtime class name against nine fixed names. A subclass of one of these
     * activities therefore does not match.
     */
    public static boolean isExcludedActivity(Activity activity) {
        return activity.getClass().getName().equals("com.evmebex.android.regroup.activity.CreateGroupActivity")
                || activity.getClass().getName().equals("com.evmebex.android.replay.activity.TakeOrderActivity")
                || activity.getClass().getName().equals("com.evmebex.android.reyard.activity.YardNewMomentActivity")
                || activity.getClass().getName().equals("com.evmebex.pay.PayDiaLogActivity")
                || activity.getClass().getName().equals("com.evmebex.videolive.activity.LygVideoLiveActivity")
                || activity.getClass().getName().equals("com.evmebex.android.pay.activity.WalletActivity")
                || activity.getClass().getName().equals("com.luck.picture.lib.PictureSelectorActivity")
                || activity.getClass().getName().equals("com.luck.picture.lib.PicturePreviewActivity")
                || activity.getClass().getName().equals("com.evmebex.android.chat.activity.ShowSelectImage");
    }

    /**
     * The dispatch window is released through cancelAndRelease and the call window through
     * release. Nulling both fields makes showCallPush construct a new call window on its next
     * call.
     */
    public void dismissAll() {
        if (dispatchPushWindow != null) {
            dispatchPushWindow.cancelAndRelease();
            dispatchPushWindow = null;
        }
        if (callPushWindow != null) {
            callPushWindow.release();
            callPushWindow = null;
        }
    }

}
