/*
 * Reacts to system broadcasts by nudging the IM push service. Screen, boot, power,
 * package-restart, user-present and system-dialog actions, plus the app's activity-lifecycle
 * action, each queue a NORMAL-priority task through Dispatchers.dispatchHeartbeat. That task calls
 * start() on the remote push service only while its binder is alive. Connectivity changes go to
 * onNetworkChanged, which may schedule a delayed channel close and, while there is no network,
 * reports ConnectionState.Network to the DataSink service.
 */
package com.evmebex.im.sdk.network;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.im.component.IMClient;
import com.evmebex.im.sdk.constant.ConnectionState;
import com.evmebex.im.sdk.executor.Priority;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.log.IMLogger;

import app.im.connection.DataSink;
import app.push.PushServiceClient;
import executor.PriorityTask;

import im.scheduler.Dispatchers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class IMBroadcastReceiver extends BroadcastReceiver {

    /**
     * 两次网络改变之间触发的最小间隔时间（毫秒）
     */
    public static final int TIMESTAMP_UNIT = 1000;

    /**
     * Time of the last network change that scheduled a channel close. It starts at construction
     * time, so a change within the first second passes only if the network is connected. It is
     * volatile so that a write is seen by any thread that reads it.
     */
    public volatile long    mLastedChangedTimestamp = System.currentTimeMillis();

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Any action not listed reaches default and is ignored.
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
            case Intent.ACTION_SCREEN_ON:
            case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                sendHeartbeat(action);
                break;
            case Intent.ACTION_USER_PRESENT:
                sendHeartbeat(action);
                break;
            case Intent.ACTION_BOOT_COMPLETED:
                sendHeartbeat(action);
                break;
            case Intent.ACTION_PACKAGE_RESTARTED:
                sendHeartbeat(action);
                break;
            case Intent.ACTION_POWER_CONNECTED:
                sendHeartbeat(action);
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                onNetworkChanged();
                break;
            case "com.evmebex.im.ACTIVITY_LIFECYCLE":
                sendHeartbeat(action);
                break;
            default:
                break;
        }
    }

    /**
     * 发送心跳
     *
     * @param action action
     */
    private void sendHeartbeat(@NonNull final String action) {
        PriorityTask priorityTask = new PriorityTask(
                Priority.NORMAL,
                () -> {
                    try {
                        LogUtils.e("IMBroadcastReceiver sendHeartbeat, broadcast action = " + action);
                        // The remote service is looked up again for each check, so start() is only
                        // sent over a binder that is present and alive; otherwise the heartbeat
                        // does nothing.
                        if(PushServiceClient.getInstance().getRemoteService()!=null&&PushServiceClient.getInstance().getRemoteService().asBinder()!=null&&PushServiceClient.getInstance().getRemoteService().asBinder().isBinderAlive()){
                            String msg = "IMBroadcastReceiver sendHeartbeat, broadcast action = "+action;
                            IMLogger.i("HEARTBEAT_PREFIX: ",msg);
                            FileLogUtils.add("IM_SERVER",msg);
                            PushServiceClient.getInstance().getRemoteService().start();
                        }

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
        );
        Dispatchers.dispatchHeartbeat(priorityTask);
    }


    /**
     * 网络改变时触发
     */
    @SuppressLint("CheckResult")
    private void onNetworkChanged() {
        long currentTimestamp = System.currentTimeMillis();
        long lastTimestamp = mLastedChangedTimestamp;
        IMLogger.d("IM_OUTER_PREFIX: ", "trigger happened onNetworkChanged. lasted millis : " + lastTimestamp);
        // Example: a change 500 ms after the previous one passes only if the network is connected,
        // while one 1500 ms later passes even when disconnected.
        if (currentTimestamp - lastTimestamp > TIMESTAMP_UNIT || IMUtil.isNetworkConnected()) {

            mLastedChangedTimestamp = currentTimestamp;
            // Closes the channel 2000 ms later on the main thread. The returned Disposable is not
            // kept, which is why CheckResult is suppressed.
            Observable.just(currentTimestamp)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        try {
                            IMLogger.d("IM_OUTER_PREFIX: ", "trigger really onNetworkChanged. current millis : " + String.valueOf(aLong));
                            // closeChannel is called only when a stub exists at the moment the
                            // delay ends, not when the change was seen.
                            if (PushServiceClient.getInstance().getStub() != null) {
                                PushServiceClient.getInstance().getStub().closeChannel();
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    });

        }

        //网络断开
        if (!IMUtil.isNetworkConnected()) {
            ((DataSink) IMClient.getService(DataSink.class)).dispatch(ConnectionState.Network);
        }
    }
}
