package app.chatroom.im;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.google.gson.GsonBuilder;
import com.evmebex.android.common.MyApplication;
import com.evmebex.android.common.entity.OrderPushDispatchBean;
import com.evmebex.android.common.entity.OrderPushNewBean;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.events.replay.EventPlayPushCmd;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.push.OrderPushBaseBean;
import com.evmebex.android.replay.bean.push.OrderPushTimeoutBean;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.oss.R;
import com.evmebex.pay.events.EventPlayPushPopup;

import app.chat.support.TagHelper;
import app.chat.notify.NotificationUtil;
import app.chat.order.OrderChatMessages;
import app.config.UserSession;
import analytics.SensorsTracker;
import app.db.DaoProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 上岸接单流程的push 通知
 */
public class OrderPushNotifier {

    /**
     * Time in ms of the last ringtone played by playRingtone. Starting at 0 means the first call
     * always passes the 5-second check.
     */
    public static long lastRingTime = 0;

    //订单通知标题
    public static String orderTitle = "";
    //订单通知描述
    public static String orderDesc = "";

    /**
     * Runs in this order: side effects for every code, then a popup dispatch when the app is in
     * the foreground, otherwise a notification. Synchronized on the class, shared with
     * handleOrderAction and dispatchOrderPush.
     */
    public static synchronized void handleOrderPush(Context context,ContentMessage message, boolean isOffline, String code) {

        // Runs before the background check, so tags and EventBus posts happen whether or not a
        // notification is shown.
        handleOrderAction(context, message,isOffline, code);

        if(!MyApplication.getInstance().isAppBackground()){
            dispatchOrderPush(message,isOffline, code);
            return;
        }

        // From here on the app is in the background.
        if (! message.isPushNeedShow()) {
            return;
        }
        // Null for codes that have no notification, and for a 6012 timeout that carries a god_id.
        Bundle bundle = buildOrderBundle(message, code);
        if (bundle == null) {
            return;
        }

        Intent launchIntent = null;

        // With a description, the description is passed as the text argument and the title as the
        // title. Without one, only the title is shown.
        if (!StringUtils.isEmptyOrNullStr(orderDesc)) {
            launchIntent = NotificationUtil.showNotification(context, message, orderDesc, orderTitle, null, bundle, -1);
        } else {
            launchIntent = NotificationUtil.showNotification(context,message,orderTitle, null, null,bundle,-1);
        }

        // A null intent means nothing was shown, so the ringtone plays only alongside a real
        // notification.
        if(launchIntent != null){
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            playRingtone();
        }

    }

    /**
     * 处理特殊的系统消息
     */
    public static synchronized void handleOrderAction(Context context,ContentMessage message, boolean isOffline, String code) {
        // Switching on a String throws NullPointerException when code is null.
        switch (code) {
            case "9026"://派单
                // Pushes sent by the current user are ignored.
                if (String.valueOf(message.getSenderId()).equals(UserSession.getHxUserId())) {
                    return;
                }
                // A payload that fails to parse is printed and dropped, so handleOrderPush still
                // continues.
                try {
                    OrderPushDispatchBean orderPushDispatchBean = JSON.parseObject(message.getPayload().getContent(), OrderPushDispatchBean.class);
                    DaoProvider.getUserDao().increaseUnread("lyg_take_order");
                    TagHelper.addSystemTag(TagType.TAKE_ORDER, orderPushDispatchBean.getTitle(), message.getTimestamp(), context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "6001":
            case "9095":
                if (String.valueOf(message.getSenderId()).equals(UserSession.getHxUserId())) {
                    return;
                }
                try {
                    OrderPushBaseBean orderPushDispatchBean = JSON.parseObject(message.getPayload().getContent(), OrderPushBaseBean.class);
                    DaoProvider.getUserDao().increaseUnread("lyg_take_order");
                    TagHelper.addSystemTag(TagType.TAKE_ORDER, orderPushDispatchBean.getTitle(), message.getTimestamp(), context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "6012":
                    // 6012, 6003 and 6015 only forward the code. The payload is not parsed here.
                    EventBus.getDefault().post(new EventPlayPushCmd("6012"));
                break;
            case "6003":
            case "6015":
                    EventBus.getDefault().post(new EventPlayPushCmd(code));
                break;
            default:
                break;
        }
    }

    /**
     * notify_type is 2000 for order pushes and 2001 for the timeout. Any code not listed, such as
     * 9095, 6003 or 6015, yields null and no notification. Also assigns orderTitle, and clears
     * orderDesc, which only 9091 to 9093 set again.
     */
    public static Bundle buildOrderBundle(ContentMessage message, String code) {

        String orgContent = message.getPayload().getContent();

        Bundle bundle = new Bundle();
        orderDesc = "";
        switch (code) {
            case "9026":
                OrderPushDispatchBean orderPushDispatchBean = JSON.parseObject(orgContent,OrderPushDispatchBean.class);
                // A null parse result keeps the previous title.
                if (orderPushDispatchBean != null) {
                    orderTitle = orderPushDispatchBean.getTitle();
                }
                bundle.putInt("notify_type",2000);
                break;
            case "6001":
                OrderPushBaseBean orderPushTakeBean = JSON.parseObject(orgContent,OrderPushBaseBean.class);
                if(orderPushTakeBean != null){
                    orderTitle = orderPushTakeBean.getTitle();
                }
                bundle.putInt("notify_type",2000);
                break;
            case "6012":
                OrderPushTimeoutBean orderPushTimeoutBean = JSON.parseObject(orgContent,OrderPushTimeoutBean.class);
                if(orderPushTimeoutBean != null){
                    // A timeout addressed to a god produces no notification.
                    if(!StringUtils.isEmptyOrNullStr(orderPushTimeoutBean.getGod_id())){
                        return null;
                    }
                    orderTitle = orderPushTimeoutBean.getContent();
                }

                bundle.putInt("notify_type",2001);
                break;
            case "9091":
            case "9092":
            case "9093":
                OrderPushNewBean orderPushNewBean = JSON.parseObject(orgContent,OrderPushNewBean.class);
                if(orderPushNewBean != null){
                    // Only this branch sets orderDesc to a description.
                    orderTitle = orderPushNewBean.getTitle();
                    orderDesc = orderPushNewBean.getDesc();
                }

                bundle.putInt("notify_type",2000);
                break;

            default:
                return null;
        }
        return bundle;
    }

    /**
     * Turns foreground pushes into popup events or order broadcasts. Codes not listed do nothing.
     */
    public static synchronized void dispatchOrderPush(ContentMessage message,boolean isOffline, String code){

        switch (code) {
            // Unless sent by the current user, 6001 falls through and is posted exactly like 6003.
            case "6001":
                if (String.valueOf(message.getSenderId()).equals(UserSession.getHxUserId())) {
                    return;
                }
            case "6003": {
                String orgContent = message.getPayload().getContent();
                EventPlayPushPopup pushPopupEvent = new EventPlayPushPopup(code, orgContent);
                EventBus.getDefault().post(pushPopupEvent);
                break;
            }
            case "6012": {
                String orgContent = message.getPayload().getContent();
                OrderPushTimeoutBean orderPushTimeoutBean = JSON.parseObject(orgContent,OrderPushTimeoutBean.class);
                if(orderPushTimeoutBean != null){
                    // The popup is posted when a god_id is present or the timeout is for the
                    // current user.
                    if(StringUtils.isEmptyOrNullStr(orderPushTimeoutBean.getGod_id()) && !orderPushTimeoutBean.getUser_id().equals(UserSession.getHxUserId())){
                        break;
                    }
                    EventPlayPushPopup timeoutEvent = new EventPlayPushPopup(code, orgContent);
                    EventBus.getDefault().post(timeoutEvent);
                }
                break;
            }
            // Unless sent by the current user, 9026 falls through into the 9091 to 9093 handling.
            case "9026":
                if (String.valueOf(message.getSenderId()).equals(UserSession.getHxUserId())) {
                    return;
                }
            case "9093":
            case "9091":
            case "9092":
                // If the app has gone to the background, nothing is broadcast or tracked.
                if (AppMaster.getInstance().isAppBackground()) {
                    return;
                }
                OrderPushNewBean realPO;
                // The dispatch payload is mapped onto OrderPushNewBean, so receivers of
                // ACTION_ORDER_SPEED get a single bean type.
                if (code.equals("9026")) {
                    //转化server 接口内容
                    OrderPushDispatchBean dispatchPO = new GsonBuilder().create().fromJson(message.getContent(), OrderPushDispatchBean.class);
                    realPO = new OrderPushNewBean();
                    realPO.setGame_id(dispatchPO.getGame_id());
                    realPO.setGender(dispatchPO.getGender());
                    realPO.setDesc(dispatchPO.getDesc());
                    realPO.setRoomId(dispatchPO.getRoom_id());
                    realPO.setPd_id(dispatchPO.getPd_id());
                } else {
                    realPO = new GsonBuilder().create().fromJson(message.getContent(), OrderPushNewBean.class);
                    if (realPO == null) {
                        return;
                    }
                }
                // Lets receivers tell which code, delivery mode and time produced the bean.
                realPO.setMessageST(code);
                realPO.setOffline(message.isOffline());
                realPO.setMessageTimestamp(message.getTimestamp());

                Intent intent = new Intent();

                intent.putExtra("orderPushBean", realPO);

                BroadcastCenter.getInstance().intent(intent).action("ACTION_ORDER_SPEED").broadcast();

                // Only 9093 with a non-empty user id syncs the order and sends that user the text
                // message.
                if (code.equals("9093")) {
                    String userId = "";
                    if (realPO.getUser() != null) {
                        userId = realPO.getUser().getUserId();
                    }
                    if (!StringUtils.isEmptyOrNullStr(userId)) {
                        OrderChatManager.getInstance().syncOrderById(realPO.getOrderId(), ValueOf.toLong(userId));
                        OrderChatMessages.sendTextMessage(AppMaster.getInstance().getAppContext(), ResUtil.getString(R.string.a_1792), userId , true);
                    }
                }

                // ordertype stays empty when the payload has no game.
                String ordertype = "";
                if (realPO.getGame() != null) {
                    ordertype = realPO.getGame().getName();
                }

                // 9026 passes through here but sends no tracking event.
                if (code.equals("9091")) {//手动抢单
                    SensorsTracker sensorsTracker = new SensorsTracker();
                    sensorsTracker.setEventName("GrabChat");
                    sensorsTracker.addProperty("source", "手动抢单");
                    sensorsTracker.addProperty("ordertype", ordertype);
                    sensorsTracker.track();
                } else if (code.equals("9092") || code.equals("9093")) {//抢单成功
                    SensorsTracker sensorsTracker = new SensorsTracker();
                    sensorsTracker.setEventName("GrabChat");
                    sensorsTracker.addProperty("source", "抢单成功");
                    sensorsTracker.addProperty("ordertype", ordertype);
                    sensorsTracker.track();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Plays at most once per 5 seconds. For example, with the last ring at 10000 ms, a call at
     * 14999 is skipped and one at 15000 plays. The time is stored before the ringtone is looked
     * up, so a missing ringtone still uses up the window.
     */
    public static void playRingtone() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastRingTime < 5000) {
            //5秒内只播放一次提示音。
            return;
        }
        lastRingTime = currentTimeMillis;

        //播放系统通知音
        Uri notification = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final Ringtone ringtone = RingtoneManager.getRingtone(
                AppMaster.getInstance().getAppContext(), notification);

        if (ringtone == null) {
            return;
        }

        // A ringtone that is already sounding is not restarted.
        if (! ringtone.isPlaying()) {
            String vendor = Build.MANUFACTURER;

            ringtone.play();
            //三星机型上3秒后停止播放
            if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                // The wait runs on its own thread so the caller is not blocked for 3 seconds. An
                // interrupt or failure is swallowed, and the tone then plays to its end.
                Thread ctlThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);
                            if (ringtone.isPlaying()) {
                                ringtone.stop();
                            }
                        } catch (Exception e) {
                        }
                    }
                };
                ctlThread.start();
            }
        }
    }

}
