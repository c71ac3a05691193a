/*
 * Shows incoming order pushes in one shared popup window and folds pushes that arrive close
 * together into the same display. showOrderPush drops a push when the stored status is 1, or when
 * an offline push is more than 120 seconds old. It then either opens the window afresh or updates
 * it, tracking per-type counts in static fields, and plays a sound for online pushes.
 * dismissOrderPush releases the window so that the next push builds a new one. isSpecialActivity
 * tests an Activity against a fixed set of classes.
 */
package app.homepage.godfall.push;

import android.app.Activity;
import android.content.Context;

import com.evmebex.android.wxapi.WXPayEntryActivity;
import com.evmebex.android.common.entity.OrderPushNewBean;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.replay.view.OrderDispatchNewPushWindow;
import com.evmebex.android.video.PlayActivity;
import com.evmebex.pay.PayDiaLogActivity;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import app.cache.MmkvHelper;
import app.voice.VoicePlayer;
import app.voice.VoiceSession;

public class OrderPushManager {
    /**
     * Lazily created singleton; the volatile field, together with the double check under the class
     * lock in getInstance, ensures only one instance is built and every thread sees it.
     */
    public volatile static OrderPushManager instance;
    public OrderDispatchNewPushWindow pushWindow;
    /**
     * Both counters are static and shared by all callers: pushCount counts pushes whose ST is not
     * "9026", and distributedCount counts those whose ST is "9026".
     */
    public static int pushCount = 0;
    public static int distributedCount = 0;
    /**
     * Time in ms of the last fresh show; starting at 0 means the first push always takes the
     * fresh-show branch.
     */
    public static long lastShowTime = 0;


    public static OrderPushManager getInstance() {
        if (instance == null) {
            synchronized (OrderPushManager.class) {
                if (instance == null) {
                    instance = new OrderPushManager();
                }
            }
        }
        return instance;
    }

    public void showOrderPush(Context activity, OrderPushNewBean bean) {
        // A stored value of 1 under this key suppresses every push, including its sound.
        int teenagerStatus = MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0);
        if (teenagerStatus == 1) {
            return;
        }
        if (bean.isOffline()) {
            long timestamp = bean.getMessageTimestamp();
            long time = System.currentTimeMillis();
            //离线时间过期了
            long offLineTime = (time - timestamp) / 1000;
            // Age is in whole seconds by integer division, with the bean timestamp treated as
            // milliseconds: an age of 120999 ms gives 120 and is still shown, while 121000 ms
            // gives 121 and is dropped.
            if (offLineTime > 120) {
                return;
            }
        }
        // st must be non-null, since equals is called on it below.
        String st = bean.getMessageST();

        //距离上次显示的时间超过10s，关闭正在显示的弹窗并重新显示，否则更新弹窗
        if (System.currentTimeMillis() - lastShowTime > 10000) {
            // The 10 s span is measured from the last fresh show, not from the last push, so a
            // steady stream still reopens the window every 10 s. An existing window is reused and
            // keeps the Context it was built with.
            if (pushWindow == null) {
                pushWindow = new OrderDispatchNewPushWindow(activity);
            } else {
                lastShowTime = 0;
                if (pushWindow != null && pushWindow.isShowing()) {
                    pushWindow.dismiss();
                }
            }
            //判断数字显示 记录下单和接单的数量
            if (st.equals("9026")) {
                // A fresh show resets only the counter of the arriving type to 1, and the other
                // counter keeps its earlier value; for example, a "9026" push after a burst of
                // three other pushes shows distributed 1 and num 3.
                distributedCount = 1;
                bean.setDistributedNum(distributedCount);
                bean.setNum(pushCount);
            } else {
                pushCount = 1;
                bean.setNum(pushCount);
                bean.setDistributedNum(distributedCount);
            }
            if (pushWindow != null)
                pushWindow.show(bean);
            lastShowTime = System.currentTimeMillis();
        } else {
            //弹出过
            if (st.equals("9026")) {
                // Inside the span the counter of the arriving type goes up by one: three
                // non-"9026" pushes within 10 s give num 1, then 2, then 3.
                distributedCount++;
                bean.setDistributedNum(distributedCount);
                bean.setNum(pushCount);
            } else {
                pushCount++;
                bean.setNum(pushCount);
                bean.setDistributedNum(distributedCount);
            }
            // If dismissOrderPush cleared the window inside the span, only the counters change
            // until the span ends.
            if (pushWindow != null)
                pushWindow.updateView(bean);
        }
        if (!bean.isOffline()) {
            // The sound plays for each online push on both branches, from the bundled asset file.
            VoiceSession session = VoiceSession.create(activity);
            session.setPath(SourceWrapper.assets("music_order_push.mp3"));
            session.play(new VoicePlayer.PlayerListener() {
                @Override
                public void onLoading(boolean isLoading) {
                }

                @Override
                public void onResult(boolean success) {
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
        if (st.equals("9091")) {
        } else if (st.equals("9092")) {
        }

    }

    /**
     * 隐藏
     */
    public void dismissOrderPush() {
        if (pushWindow != null) {
            // Clearing the field makes the next showOrderPush build a new window; lastShowTime is
            // left unchanged.
            pushWindow.releaseAndDismiss();
            pushWindow = null;
        }
    }


    /**
     * 是否是特殊的Activity，activity为空时也返回true
     */
    public static boolean isSpecialActivity(final Activity activity) {
        if (null == activity) {
            return true;
        }
        // Compares exact classes, so a subclass of any of these activities returns false.
        if (activity.getClass() == PayDiaLogActivity.class
                || activity.getClass() == PictureSelectorActivity.class
                || activity.getClass() == PicturePreviewActivity.class
                || activity.getClass() == WXPayEntryActivity.class
                || activity.getClass() == PlayActivity.class) {
            return true;
        } else {
            return false;
        }

    }
}
