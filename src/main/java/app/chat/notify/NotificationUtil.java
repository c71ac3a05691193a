/*
 * Posts status-bar notifications for chat messages and builds the intents they open. Both show
 * methods pick a launch intent and attach extras carrying the message id and title. They wrap the
 * intent in a PendingIntent with the request code and build the notification on the "default"
 * channel. They add sound and vibration when the per-user flag is set, then post under the request
 * code. createLaunchIntent and createPendingIntent each check whether the main process is running,
 * so the intent and its PendingIntent match when both checks give the same answer.
 */
package app.chat.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.evmebex.android.im.model.NotificationReceiver;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chat.R;
import com.evmebex.im.sdk.bean.ContentMessage;

import app.config.UserSession;
import app.cache.MmkvHelper;
import app.velnedor.SystemUtils;

/**
 * @Description 消息提醒
 */
public class NotificationUtil {
    /**
     * MessageNotifier posts and cancels under this fixed id, so each new chat notification
     * replaces the previous one.
     */
    public static final int ID_IM_NOTIFY = 341;

    /**
     * 显示状态栏通知
     *
     * @param message     消息，为空或不需展示时不通知；
     * @param tickerTitle 通知栏文本；
     * @param contentText 标题，为空时使用默认标题；
     * @param contentInfo 通知栏滚动提示；
     * @param extras      附带数据
     * @param requestCode 请求代码，-1 时随机生成
     */
    public static Intent showNotification(Context context, ContentMessage message, String tickerTitle, String contentText, String contentInfo, Bundle extras, int requestCode) {
        // Unlike showNotificationTitled, this method does not consult isPushNeedShow before
        // posting.
        Intent intent = createLaunchIntent(context);

        if (extras == null) {
            extras = new Bundle();
        }

        if (message != null) {
            extras.putString("pushMessageId", message.getUuid());
        }

        // pushMessageTitle prefers contentText, which is shown as the title, and falls back to
        // tickerTitle, which is shown as the body text.
        if (!TextUtils.isEmpty(contentText)) {
            extras.putString("pushMessageTitle", contentText);
        } else {
            extras.putString("pushMessageTitle", tickerTitle);
        }

        intent.putExtra("notification_bundle", extras);

        // -1 picks a random code: r from Math.random() in [0,1) gives 1 + r*9 in [1,10), which is
        // multiplied by 100000 and truncated to 100000..999999. For example, r = 0.5 gives 550000.
        // The same code serves as the PendingIntent request code and the notification id, so a
        // fixed code replaces the earlier notification with that id.
        requestCode = requestCode == -1 ? (int) ((1 + Math.random() * (9)) * 100000) : requestCode;
        PendingIntent pendingIntent = createPendingIntent(context, intent, requestCode);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default")
                .setWhen(System.currentTimeMillis())
                .setContentText(tickerTitle)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent);
        if (!StringUtils.isEmpty(contentInfo)) {
            builder.setTicker(contentInfo);
        }
        if(!StringUtils.isEmpty(contentText)){
            builder.setContentTitle(contentText);
        }else{
            builder.setContentTitle(context.getString(R.string.notify_default_title));
        }
        Notification notification = builder.build();
        // This is the same per-user key as MessageNotifier's enable check, but here an unset value
        // defaults to false. Sound and vibration are added only when the flag is stored as true.
        if (MmkvHelper.getBooleanOrDefault("set_silence_sp" + UserSession.getHxUserId(), false)) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification is not shown unless its channel exists, so the "default"
        // channel the builder names is created before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", ResUtil.getString(R.string.notification_name), NotificationManager.IMPORTANCE_DEFAULT);
            if(manager!=null)manager.createNotificationChannel(channel);
        }
        if(manager!=null)manager.notify(requestCode, notification);

        // Returns the launch intent with its extras attached, even when no manager was available
        // and nothing was posted.
        return intent;
    }
    /**
     * 显示状态栏通知 自带标题
     *
     * @param title       标题；
     * @param content     内容；
     * @param ticker      通知栏滚动提示；
     * @param requestCode 请求代码，-1 时随机生成
     */
    public static Intent showNotificationTitled(Context context, ContentMessage message, String title, String content, String ticker, Bundle extras, int requestCode) {
        // A message that reports no push display returns null before anything is built, and
        // callers must handle that null; a null message skips this check.
        if (message != null && !message.isPushNeedShow())
            return null;

        Intent intent = createLaunchIntent(context);

        requestCode = requestCode == -1 ? (int) ((1 + Math.random() * (9)) * 100000) : requestCode;
        if (extras == null) {
            extras = new Bundle();
        }
        if (message != null) {
            extras.putString("pushMessageId", message.getUuid());
        }

        // The extra title prefers the explicit title and falls back to content, the reverse roles
        // of showNotification's arguments.
        if (!TextUtils.isEmpty(title)) {
            extras.putString("pushMessageTitle", title);
        } else {
            extras.putString("pushMessageTitle", content);
        }
        intent.putExtra("notification_bundle", extras);
        PendingIntent pendingIntent = createPendingIntent(context, intent, requestCode);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"default")
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent);
        if (!StringUtils.isEmpty(ticker)) {
            builder.setTicker(ticker);
        }
        // This overrides the title passed to the builder above, so an empty title shows the
        // default; an empty content keeps the value already set.
        if(!StringUtils.isEmpty(title)){
            builder.setContentTitle(title);
        }else{
            builder.setContentTitle(context.getString(R.string.notify_default_title));
        }
        if (!StringUtils.isEmpty(content)) {
            builder.setContentText(content);
        }
        Notification notification = builder.build();
        if (MmkvHelper.getBooleanOrDefault("set_silence_sp" + UserSession.getHxUserId(), false)) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default",ResUtil.getString(R.string.notification_name), NotificationManager.IMPORTANCE_DEFAULT);
            if(manager!=null)manager.createNotificationChannel(channel);
        }
        if(manager!=null)manager.notify(requestCode, notification);
        return intent;
    }

    /**
     * 创建启动意图
     *
     * @param context 上下文
     * @return Intent
     */
    public static Intent createLaunchIntent(Context context) {
        Intent intent;
        // When the app process is running the intent opens MainActivity directly; otherwise it
        // targets NotificationReceiver as a broadcast.
        if (SystemUtils.isProcessRunning(context, "com.evmebex.android")) {
            intent = new Intent();
            intent.setClassName(context, "com.evmebex.android.main.activity.MainActivity");
        } else {
            intent = new Intent(context, NotificationReceiver.class);
        }
        return intent;
    }

    /**
     * 创建挂起意图
     *
     * @param context     上下文
     * @param intent      意图
     * @param requestCode 请求代码
     */
    public static PendingIntent createPendingIntent(Context context, Intent intent, int requestCode) {
        PendingIntent pendingIntent;
        // Repeats the process check from createLaunchIntent. An activity intent becomes a one-shot
        // activity PendingIntent. A receiver intent becomes a broadcast PendingIntent whose extras
        // are updated when the same request code is reused.
        if (SystemUtils.isProcessRunning(context, "com.evmebex.android")) {
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Maps notify_type codes, including those set by MessageNotifier.buildExtras, to labels. The
     * default case is written first but is reached only for unmatched codes such as 10006.
     */
    public static String getNotificationTypeName(int type) {
        switch (type) {
            default:
                return "未知";
            case 10004:
                return "朋友聊天";
            case 1001:
                return "系统消息";
            case 21:
                return "上分，玩，即时约";
            case 3001:
                return "接单中心-语音单";
            case 2004:
                return "定向单";
            case 10005:
                return "群聊";
            case 2001:
                return "下单页面";
            case 2002:
                return "订单中心";
            case 2003:
                return "订单被接";
            case 2000:
                return "接单中心-游戏单";
            case 10000002:
                return "客服中心-在线客服";
            case 1007:
                return "是否是好友";
            case 9001:
                return "聊天室开启提醒";
        }
    }


}
