/*
 * Obtains the device identifiers through MdidSdkHelper and passes them on as one text block. init
 * stores the callback and then starts the SDK with this object as the listener. The SDK reports
 * back through OnSupport, which formats the ids, initializes SensorsTracker and then calls the
 * stored callback. One shared instance is kept, so the callback passed to the most recent init
 * call is the one that fires.
 */
package app.chat.support;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.evmebex.android.lib.app.AppMaster;

import analytics.SensorsTracker;

/**
 * 设备标识（OAID/VAID/AAID）初始化
 */
public class DeviceIdHelper implements IIdentifierListener {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile DeviceIdHelper instance = null;
    public IdCallback callback;

    public interface IdCallback {
        void onIdsReceived(@NonNull String ids);
    }

    public static DeviceIdHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceIdHelper.class) {
                if (instance == null) {
                    instance = new DeviceIdHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void OnSupport(boolean support, IdSupplier idSupplier) {
        if (idSupplier == null) {
            return;
        }
        try {
            String oaid = idSupplier.getOAID();
            String vaid = idSupplier.getVAID();
            String aaid = idSupplier.getAAID();

            String ids = "support: " + (support ? "true" : "false") + "\n" +
                    "OAID: " + oaid + "\n" +
                    "VAID: " + vaid + "\n" +
                    "AAID: " + aaid + "\n";
            // Analytics start only after the ids arrive, and only when a non-null supplier was
            // given.
            SensorsTracker.init(AppMaster.getInstance().getAppContext());
            if (callback != null) {
                callback.onIdsReceived(ids);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(Context context, IdCallback callback) {
        this.callback = callback;
        initSdk(context);
    }

    public final int initSdk(Context context) {
        try {
            return MdidSdkHelper.InitSdk(context, true, this);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
