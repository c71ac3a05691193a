/*
 * Turns push popup events into one of two popup windows, keeps at most one window of each kind and
 * throttles both through a shared timestamp. handlePushPopup chooses the parser and the window
 * from the event's status code. Both show methods skip the popup when any earlier popup, of either
 * kind, appeared five seconds ago or less. An order-center popup whose order event key equals
 * TheOrder's also plays a bundled sound. dismissAll releases both windows, resets the throttle and
 * drops the singleton; isBlockedActivity is a separate static check of class names.
 */
package app.order.time;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.replay.bean.order.IMOrderDetail;
import com.evmebex.android.replay.bean.order.constants.IMOrderEventKey;
import com.evmebex.android.replay.bean.order.constants.IMPlayOrderResponse;
import com.evmebex.android.replay.bean.push.OrderPushBaseBean;
import com.evmebex.android.replay.bean.push.OrderPushChatBean;
import com.evmebex.android.replay.view.OrderCenterGamePushWindow;
import com.evmebex.android.replay.view.PlayOrderCenterPushWindow;
import com.evmebex.pay.events.EventPlayPushPopup;

import app.voice.VoicePlayer;
import app.voice.VoiceSession;

/**
 * Shows the order push popup windows.
 */
public class OrderPushManager {
    public static OrderPushManager instance;
    /**
     * Time in milliseconds of the last popup shown by either show method. The value 0 means none
     * has been shown, so the first popup always passes the five-second check.
     */
    public long lastShowTime = 0;
    public PlayOrderCenterPushWindow orderCenterWindow;
    public OrderCenterGamePushWindow orderCenterGameWindow;

    public static OrderPushManager getInstance() {
        if (null == instance) {
            // The second null check inside the lock ensures that two threads which both passed the
            // first check build only one instance.
            synchronized (OrderPushManager.class) {
                if (null == instance) {
                    instance = new OrderPushManager();
                }
            }
        }
        return instance;
    }

    public void handlePushPopup(Context cxt, EventPlayPushPopup model) {
        String push_code = model.status;
        String content = model.content;
        // push_code must not be null, because equals is called on it directly. For code 6003, the
        // content is parsed as a chat bean whose god id and user name are passed as the last two
        // arguments. Code 6031 goes to the order-center window, and every other code uses the base
        // bean with the game window.
        if (push_code.equals("6003")) {
            OrderPushChatBean bean = JSON.parseObject(content, OrderPushChatBean.class);
            showGameOrderWindowWithExtra(cxt, bean, push_code, bean.getContent(), bean.getGod_id(), bean.getUser_name());
        } else {

            if (push_code.equals("6031")) {
                // This path parses with the GSON wrapper instead of fastjson. When parsing yields
                // null, no window is shown and the timestamp is left unchanged.
                IMPlayOrderResponse mOrderResponse = GSON.create().data(content).callbackInUI().getSync(IMPlayOrderResponse.class);
                if (mOrderResponse != null) {
                    showOrderCenterWindow(cxt, mOrderResponse.getImOrderDetail());
                }
            } else {
                OrderPushBaseBean bean = JSON.parseObject(content, OrderPushBaseBean.class);
                showGameOrderWindow(cxt, bean, push_code, bean.getContent());
            }
        }
    }

    public final void showOrderCenterWindow(final Context context, final IMOrderDetail bean) {

        // Example: after a popup at t=10000 ms, any further popup is skipped until the clock
        // passes 15000 ms. A popup at exactly 15000 is still skipped, because the comparison is
        // strict.
        if (System.currentTimeMillis() - lastShowTime > 5 * 1000) {
            if (null != orderCenterWindow) {
                // The previous window is dismissed before it is replaced, so only one order-center
                // popup is on screen at a time.
                orderCenterWindow.dismiss();
                orderCenterWindow = null;
            }

            orderCenterWindow = new PlayOrderCenterPushWindow(context);

            orderCenterWindow.show(bean);
            // The timestamp is taken after show, so the five-second window counts from the moment
            // this popup appeared.
            lastShowTime = System.currentTimeMillis();
            // When bean is non-null, getOrder must also be non-null. The player listener ignores
            // every callback, so errors and results from playback have no effect.
            if (bean != null && bean.getOrder().getEventKey() == IMOrderEventKey.TheOrder.getEvent()) {
                final VoiceSession mPlayer = VoiceSession.create(context);
                mPlayer.setPath(SourceWrapper.assets("music_order_push.mp3"));

                mPlayer.play(new VoicePlayer.PlayerListener() {
                    @Override
                    public void onError(String err) {

                    }

                    @Override
                    public void onResult(boolean isOk) {

                    }

                    @Override
                    public void onLoading(boolean isloading) {

                    }
                });
            }
        }

    }

    public final void showGameOrderWindow(Context mContext, OrderPushBaseBean bean, String push_code, String content) {
        // Uses the same five-second throttle and shared timestamp as showOrderCenterWindow, so a
        // game popup can suppress an order-center popup and the reverse.
        if (System.currentTimeMillis() - lastShowTime > 5 * 1000) {
            if (null != orderCenterGameWindow) {
                orderCenterGameWindow.dismiss();
                orderCenterGameWindow = null;
            }

            orderCenterGameWindow = new OrderCenterGamePushWindow(mContext);

            orderCenterGameWindow.show(bean, push_code, content);
            lastShowTime = System.currentTimeMillis();
        }
    }

    public final void showGameOrderWindowWithExtra(Context mContext, OrderPushBaseBean bean, String push_code, String content, String targetId, String gameId) {
        showGameOrderWindow(mContext, bean, push_code, content);
        // The setters act on whatever window the field holds after the call. That is the new
        // window when it was shown, and the earlier one when the throttle skipped this call.
        if (null != orderCenterGameWindow) {
            orderCenterGameWindow.setTargetUserId(targetId);
            orderCenterGameWindow.setGameId(gameId);
        }

    }

    /**
     * Calls release on the windows rather than dismiss. After the instance is cleared, the next
     * getInstance starts with lastShowTime at 0 and no windows.
     */
    public void dismissAll() {
        if (null != orderCenterWindow) {
            orderCenterWindow.release();
            orderCenterWindow = null;
        }
        if (null != orderCenterGameWindow) {
            orderCenterGameWindow.release();
            orderCenterGameWindow = null;
        }
        lastShowTime = 0;
        instance = null;
    }


    /**
     * Compares the runtime class name of the activity with nine fixed names, so a subclass of a
     * listed activity does not match. The activity must be non-null.
     */
    public static boolean isBlockedActivity(Activity activity) {
        return activity.getClass().getName().equals("com.evmebex.android.regroup.activity.CreateGroupActivity")
                || activity.getClass().getName().equals("com.evmebex.android.replay.activity.TakeOrderActivity")
                || activity.getClass().getName().equals("com.evmebex.android.reyard.activity.YardNewMomentActivity")
                || activity.getClass().getName().equals("com.evmebex.pay.PayDiaLogActivity")
                || activity.getClass().getName().equals("com.evmebex.videolive.activity.LygVideoLiveActivity")
                || activity.getClass().getName().equals("com.evmebex.android.pay.activity.WalletActivity")
                || activity.getClass().getName().equals("com.luck.picture.lib.PictureSelectorActivity")
                || activity.getClass().getName().equals("com.luck.picture.lib.PicturePreviewActivity")
                || activity.getClass().getName().equals("com.evmebex.android.chat.activity.ShowSelectImage")
                ;
    }

}
