/*
 * Runs the IM push connection as a sticky service and exposes it to clients through an
 * IMServiceStub binder. onStart posts an ongoing, low-importance notification under
 * NOTIFICATION_ID and then starts WakeService. WakeService calls startForeground with the same id,
 * cancels that notification and stops itself. The login and connection flags kept in
 * IMConfigToolkit are cleared on create, on unbind and on destroy. Destroy also tears down
 * IMControlManager and CallbackManager before leaving the foreground.
 */
package com.evmebex.im.sdk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.im.sdk.R;
import com.evmebex.im.sdk.core.manager.IMControlManager;
import com.evmebex.im.sdk.util.IMConfigKey;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.log.IMLogger;

import app.im.ipc.IMServiceStub;
import listener.CallbackManager;

public class IMPushService extends Service {

    /**
     * start on foreground by update same notification id
     */
    public static class WakeService extends Service {

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        /**
         * This uses the same NOTIFICATION_ID as IMPushService's foreground notification, so the
         * cancel below removes that same notification.
         */
        @Override
        public int onStartCommand(final Intent intent,final int flags,final int startId) {
            LogUtils.e("[[IMKIT]] onStartCommand in WakeService=================>");
            IMLogger.d("WAKE_SERVICE_PREFIX: ", "onStartCommand in WakeService");

            startForeground(NOTIFICATION_ID, getNotification2());
            NotificationManager manager = (NotificationManager) AppMaster.getInstance().getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if(manager != null) {
                manager.cancel(NOTIFICATION_ID);
            }

            // The service stops right away because its only work is the startForeground and cancel
            // steps above.
            stopSelf();

            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            IMLogger.d("WAKE_SERVICE_PREFIX: ", "onDestroy in WakeService");
        }
    }


    /**
     * The same id is used to create the channel and to build the notification. On Android O and
     * later the two must match, or the notification is not shown.
     */
    private static final String IM_CHANNEL_ID ="im";

    public static Notification getNotification2() {
        return buildNotification();
    }

    public static Notification buildNotification() {
        IMLogger.d("PUSH_SERVICE_PREFIX: ", "Build IM Notification");

        NotificationCompat.Builder baseBuilder;
        // Notification channels exist only from Android O. Creating the channel again on each
        // build does not duplicate it.
        if (android.os.Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) AppMaster.getInstance().getAppContext().getSystemService(
                    Context.NOTIFICATION_SERVICE);

            if(notificationManager!=null) {
                NotificationChannel channel = new NotificationChannel(IM_CHANNEL_ID, ResUtil.getString(R.string.im_name),
                        NotificationManager.IMPORTANCE_LOW);//IMPORTANCE_LOW 无声模式
                channel.setDescription(ResUtil.getString(R.string.im_name));
                channel.enableLights(false);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }

        }

        // setOngoing keeps the notification from being swiped away, and setOnlyAlertOnce stops new
        // alerts when it is posted again under the same id.
        baseBuilder = new NotificationCompat.Builder(AppMaster.getInstance().getAppContext(),IM_CHANNEL_ID).setSmallIcon(R.drawable.ic_notification_im).setAutoCancel(true).setOngoing(true).setOnlyAlertOnce(true).setContentTitle(ResUtil.getString(R.string.im_name)).setContentText(ResUtil.getString(R.string.im_running));
        return baseBuilder.build();
    }

    /**
     * Shared by IMPushService and WakeService, so both post and cancel one and the same
     * notification.
     */
    private static final int     NOTIFICATION_ID = 2457;


    /**
     * Removes the stored login, connection, conflict and message-sequence flags, so the next
     * connection starts without stale state.
     */
    public final void clearLoginState() {
        IMConfigToolkit.remove(IMConfigKey.UserLoginMessageSeq);
        IMConfigToolkit.remove(IMConfigKey.LoggedIn);
        IMConfigToolkit.remove(IMConfigKey.Connecting);
        IMConfigToolkit.remove(IMConfigKey.Connected);
        IMConfigToolkit.remove(IMConfigKey.Destroyed);
        IMConfigToolkit.remove(IMConfigKey.Stopped);
        IMConfigToolkit.remove(IMConfigKey.Conflicted);
        IMConfigToolkit.remove(IMConfigKey.LastMessageSeq);
    }

    /**
     * start WakeService
     */
    public final void startWakeService(){
        Intent intent = new Intent(IMPushService.this,WakeService.class);
        startService(intent);
    }

    /**
     * Returns a new IMServiceStub on each call; no stub is cached on the service.
     */
    @Override
    public IBinder onBind(Intent intent) {

        // 返回Remote服务对象
        return new IMServiceStub();
    }

    @Override
    public void onCreate() {
        IMLogger.d("PUSH_SERVICE_PREFIX: ", "IMPushService onCreate");
        FileLogUtils.add("IM_SERVER","IMPushService onCreate");
        clearLoginState();
    }


    @Override
    public void onDestroy() {
        IMLogger.d("PUSH_SERVICE_PREFIX: ", "IMPushService onDestroy");
        FileLogUtils.add("IM_SERVER","IMPushService onDestroy");
        clearLoginState();
        // Runs after the stored flags are cleared and before the foreground notification is
        // removed.
        IMControlManager.newInstance().destroy();
        CallbackManager.getInstance().release();
        // Guarded so that an exception from stopForeground cannot skip super.onDestroy.
        try{
            stopForeground(true);
        }catch (Exception e){
            e.printStackTrace();
        }
        LogUtils.e("[[IMKIT]] IMPushService onDestroy=================>");
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);

    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        startForeground(NOTIFICATION_ID, buildNotification());
        LogUtils.e("startForeground(NOTIFICATION_ID, getNotification());=================>");
        startWakeService();
    }

    /**
     * 所有Client connection断开的时候回调
     */
    @Override
    public boolean onUnbind(Intent intent) {
        clearLoginState();
        // The base implementation returns false, so later binds go through onBind again rather
        // than onRebind.
        return super.onUnbind(intent);


    }

    /**
     * @return START_STICKY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent.
        return START_STICKY;
    }


}
