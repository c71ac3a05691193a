/*
 * Lazily created singleton that binds the main process to IMPushService and keeps the service's
 * IIMActivity proxy in remoteService. bind starts and binds the service unless the user-stopped
 * flag is set. When the binding arrives, onServiceConnected links a death recipient, registers
 * defaultStub as a listener and asks the service to connect. unbind and binderDied undo that
 * registration; unbind also unbinds, stops the service and clears the fields. bound records
 * whether bindService accepted the request, and it is what makes a repeated bind or unbind do
 * nothing.
 */
package app.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.im.sdk.aidl.IIMPushServiceStub;
import com.evmebex.im.sdk.service.IMPushService;
import com.evmebex.im.sdk.util.IMConfigKey;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.log.IMLogger;

import app.im.IIMActivity;
import app.im.IMPushService2;

/**
 * 绑定IMPushService的客户端封装
 */
public class PushServiceClient {
    /**
     * Set from the return value of bindService and cleared only in unbind.
     */
    public boolean bound;
    public IIMActivity remoteService;
    /**
     * Listener handed to the remote service. The same instance must be passed to removeListener to
     * undo addListener.
     */
    public IMPushService2 defaultStub = new IIMPushServiceStub();
    public static PushServiceClient instance;


    public static PushServiceClient getInstance() {
        if (null == instance) {
            instance = new PushServiceClient();
        }
        return instance;
    }

    public void unbind() {
        if (bound) {
            if (remoteService != null) {
                try {
                    // removeListener is a remote call, so it is made only while the binder is
                    // alive. unlinkToDeath is a local call and runs either way.
                    if (remoteService.asBinder().isBinderAlive()) {
                        remoteService.removeListener(defaultStub);
                    }
                    remoteService.asBinder().unlinkToDeath(deathRecipient, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }
            // Both unbind and stop are needed. bind also called startService, and a started
            // service keeps running after unbindService until stopService.
            AppMaster.getInstance().getAppContext().unbindService(serviceConnection);
            Intent i = new Intent(AppMaster.getInstance().getAppContext(), IMPushService.class);
            AppMaster.getInstance().getAppContext().stopService(i);
            bound = false;
            remoteService = null;
            // In debug builds this logs the main thread's current stack, copied into an Exception
            // only to reuse its trace array.
            if (AppUtils.isDebugable()) {
                StringBuilder sb = new StringBuilder();
                final Thread t = Looper.getMainLooper().getThread();
                final Exception e = new Exception();
                e.setStackTrace(t.getStackTrace());
                for (StackTraceElement element : e.getStackTrace()) {
                    sb.append(element.toString()).append("\r\n");
                }
                IMLogger.d("PUSH_SERVICE_PREFIX: ", sb.toString());
                FileLogUtils.add("IM_SERVER", sb.toString());
            }
        }
    }

    public void bind() {
        // A stored user-stopped flag blocks binding entirely. When the key is absent the default
        // is false, so binding goes ahead.
        if (IMConfigToolkit.getBoolean(IMConfigKey.IS_USER_STOPED, false)) {
            return;
        }
        LogUtils.e("[[IMKIT]] startIMService=================>" + bound);
        if (bound) return;
        Context context = AppMaster.getInstance().getAppContext();
        Intent intent = new Intent(context, IMPushService.class);
        // BIND_AUTO_CREATE creates the service if needed. The startService call that follows marks
        // the service as started.
        bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        AppMaster.getInstance().getAppContext().startService(intent);
    }

    @Deprecated
    public IMPushService2 getStub() {
        return defaultStub;
    }

    public IIMActivity getRemoteService() {
        return remoteService;
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder remote) {
            try {
                LogUtils.e("[[IMKIT]] IMPushService onServiceConnected=================>");
                IMLogger.d("PUSH_SERVICE_PREFIX: ",
                        "IMPushService onServiceConnected");
                FileLogUtils.add("IM_SERVER",
                        "IMPushService onServiceConnected");
                // A null or already dead binder is ignored, leaving remoteService unchanged. The
                // death link is set before any remote call, so a crash during addListener or
                // connection still reaches binderDied.
                if (remote != null && remote.isBinderAlive()) {
                    remote.linkToDeath(deathRecipient, 0);
                    remoteService = IIMActivity.IIMActivityStub.asInterface(remote);
                    remoteService.addListener(defaultStub);
                    remoteService.connection();
                }
            } catch (RemoteException e) {
                LogUtils.showException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.e("[[IMKIT]] IMPushService onServiceDisconnected=================>");
            bind();
        }
    };

    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            LogUtils.e("[[IMKIT]] IMPushService binderDied=================>");
            IMLogger.d("PUSH_SERVICE_PREFIX: ",
                    "IMPushService binderDied");
            FileLogUtils.add("IM_SERVER",
                    "IMPushService binderDied");
            if (remoteService != null) {
                try {
                    if (remoteService.asBinder().isBinderAlive()) {
                        remoteService.removeListener(defaultStub);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                remoteService.asBinder().unlinkToDeath(deathRecipient, 0);
            }
        }
    };
}
