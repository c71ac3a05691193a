/*
 * Shows the IM connection state as a text badge. When attached, it shows the connected label if
 * the network is ready. It then finds the MainActivity instance by class name and registers a
 * connection-state observer on it that maps each state to a label. A WeakReference remembers that
 * activity, so attaching again while the same activity lives does not add a second observer.
 * Tapping the badge while the network isn't ready shows a toast and calls stopConnection.
 */
package com.evmebex.chatroom.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.im.component.IMClient;
import com.evmebex.im.sdk.constant.ConnectionState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.im.connection.ConnectionStateObservable;
import app.im.subscribe.EventObserver;
import app.im.subscribe.LifecycleSubscriber;
import app.im.IMPushHelper;

public class IMMonitorLayout extends RelativeLayout {
    public TextView mImStatus;
    private WeakReference<AppCompatActivity> mObservedActivity;

    public IMMonitorLayout(Context context) {
        this(context, null);
    }

    public IMMonitorLayout(Context context, @Nullable AttributeSet attrs) {
        // The one- and two-argument constructors both end in the three-argument one, which passes
        // -1 as defStyleAttr.
        this(context, attrs, -1);
    }

    public IMMonitorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.im_monitor_layout, this, true);
        mImStatus = findViewById(R.id.tv_status);

        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Nothing happens when the network is ready. Otherwise the current connection is
                // stopped, and the toast text announces a reconnect.
                if (!IMPushHelper.isNetworkReady()) {
                    ToastUtil.s("不小心摸到我啦～ 正在发起重连呢...");
                    IMPushHelper.stopConnection();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void updateStatus(String status) {
        if (mImStatus != null) {
            mImStatus.setText(status);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (IMPushHelper.isNetworkReady()) {
            updateStatus("IM已连接");
        }
        // This lookup sits outside the try, so an exception from getObserver is not caught here.
        ConnectionStateObservable connectionStateObservable = IMClient.getObserver(ConnectionStateObservable.class);
        try {
            // The activity class is resolved by name at runtime, so this layout does not reference
            // MainActivity directly. A missing class falls into the catch and is only printed.
            Class mainActivityClazz = Class.forName("com.evmebex.android.main.activity.MainActivity");
            AppCompatActivity mainActivity = (AppCompatActivity) AppManager.getAppManager().getActivity(mainActivityClazz);
            if (mainActivity == null) return;
            // If the same activity is already observed, registration is skipped to avoid duplicate
            // callbacks. A new or garbage-collected instance gets a fresh observer.
            if (mObservedActivity != null && mObservedActivity.get() == mainActivity) return;
            mObservedActivity = new WeakReference<>(mainActivity);
            connectionStateObservable.observe(mainActivity, new EventObserver<ConnectionState>() {
                @Override
                public void onEvent(ConnectionState connectionState) {
                    // Connected counts as "connecting"; only Logined or Synced show the connected
                    // label. Any state not listed leaves the text unchanged.
                    if (connectionState == ConnectionState.Destroyed) {
                        updateStatus("进程结束～");
                    } else if (connectionState == ConnectionState.Invalid || connectionState == ConnectionState.UNLogin || connectionState == ConnectionState.Network) {
                        updateStatus("未连接哦～");
                    } else if (connectionState == ConnectionState.Connecting || connectionState == ConnectionState.Connected || connectionState == ConnectionState.Logining) {
                        updateStatus("正在连接中");
                    } else if (connectionState == ConnectionState.Syncing) {
                        updateStatus("正在接收离线消息...");
                    } else if (connectionState == ConnectionState.Logined || connectionState == ConnectionState.Synced) {
                        updateStatus("IM已连接");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // On detach, bind is called with the current MainActivity. mObservedActivity is not
            // cleared, so reattaching while that activity lives does not register again.
            LifecycleSubscriber lifecycleSubscriber = IMClient.getObserver(ConnectionStateObservable.class);
            Class mainActivityClazz = Class.forName("com.evmebex.android.main.activity.MainActivity");
            AppCompatActivity mainActivity = (AppCompatActivity) AppManager.getAppManager().getActivity(mainActivityClazz);
            if (mainActivity == null) return;
            lifecycleSubscriber.bind(mainActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
